// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgpread;

import java.io.IOException;
import java.io.InputStream;
import org.bouncycastle.openpgp.*;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;
import pgp.*;

public class StreamObjectSource implements PgpObjectSource {
    private final BcPGPObjectFactory factory;

    public StreamObjectSource(InputStream in) {
        factory = new BcPGPObjectFactory(in);
    }

    public Object nextObject() throws IOException {
        Object o = factory.nextObject();
        return o instanceof PGPEncryptedDataList l ? new EncryptedDataList(l)
                : o instanceof PGPCompressedData c ? new CompressedData(c)
                : o instanceof PGPLiteralData d ? new LiteralData(d)
                : o instanceof PGPSignatureList || o instanceof PGPOnePassSignatureList ? new SignatureList() : o;
    }
}
