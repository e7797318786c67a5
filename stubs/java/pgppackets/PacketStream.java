// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgppackets;

import java.io.InputStream;

public class PacketStream {
    public final InputStream input;

    public PacketStream(InputStream input) {
        this.input = input;
    }
}
