// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgp;

import java.io.InputStream;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPException;

public class CompressedData {
    private final PGPCompressedData data;

    public CompressedData(PGPCompressedData data) {
        this.data = data;
    }

    public InputStream openStream() throws PgpError {
        try {
            return data.getDataStream();
        } catch (PGPException e) {
            throw new PgpError(e);
        }
    }
}
