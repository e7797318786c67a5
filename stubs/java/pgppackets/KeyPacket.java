// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgppackets;

public class KeyPacket {
    public final long keyId;

    public KeyPacket(long keyId) {
        this.keyId = keyId;
    }
}
