// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgp;

import java.io.IOException;
import java.io.InputStream;
import org.bouncycastle.openpgp.PGPUtil;

public class PgpStreams {
    public static InputStream decoderStream(InputStream in) throws IOException {
        return PGPUtil.getDecoderStream(in);
    }
}
