// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgp;

public class EncryptedData {
}
