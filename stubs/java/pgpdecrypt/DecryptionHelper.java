// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgpdecrypt;

public class DecryptionHelper {
}
