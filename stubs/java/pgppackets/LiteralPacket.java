// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgppackets;

public class LiteralPacket {
    public final PacketStream stream;

    public LiteralPacket(PacketStream stream) {
        this.stream = stream;
    }
}
