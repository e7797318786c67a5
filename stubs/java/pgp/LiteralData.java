// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgp;

import org.bouncycastle.openpgp.PGPLiteralData;
import pgppackets.LiteralPacket;
import pgppackets.PacketStream;

public class LiteralData {
    public final LiteralPacket packet;

    public LiteralData(PGPLiteralData data) {
        packet = new LiteralPacket(new PacketStream(data.getInputStream()));
    }
}
