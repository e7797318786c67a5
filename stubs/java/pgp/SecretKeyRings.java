// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgp;

import java.io.IOException;
import java.io.InputStream;
import org.bouncycastle.openpgp.*;
import org.bouncycastle.openpgp.operator.KeyFingerPrintCalculator;

public class SecretKeyRings {
    private final PGPSecretKeyRingCollection rings;

    public SecretKeyRings(InputStream in, KeyFingerPrintCalculator calculator) throws IOException, PgpError {
        try {
            rings = new PGPSecretKeyRingCollection(in, calculator);
        } catch (PGPException e) {
            throw new PgpError(e);
        }
    }

    public DecryptionKey privateKey(long keyId, char[] pass) throws PgpError {
        try {
            PGPSecretKey key = rings.getSecretKey(keyId);
            return key == null ? null : new DecryptionKey(key, pass);
        } catch (PGPException e) {
            throw new PgpError(e);
        }
    }
}
