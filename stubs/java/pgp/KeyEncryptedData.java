// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgp;

import java.io.IOException;
import java.io.InputStream;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import pgpdecrypt.KeyDecryptorFactory;
import pgppackets.IntegrityPacket;
import pgppackets.KeyPacket;

public class KeyEncryptedData extends EncryptedData {
    private final PGPPublicKeyEncryptedData data;
    public final KeyPacket keyPacket;
    public final Object dataPacket;

    KeyEncryptedData(PGPPublicKeyEncryptedData data) {
        this.data = data;
        keyPacket = new KeyPacket(data.getKeyIdentifier().getKeyId());
        dataPacket = data.isIntegrityProtected() ? new IntegrityPacket() : null;
    }

    public InputStream openStream(KeyDecryptorFactory factory) throws PgpError {
        try {
            return data.getDataStream(factory);
        } catch (PGPException e) {
            throw new PgpError(e);
        }
    }

    public boolean verify() throws PgpError, IOException {
        try {
            return data.verify();
        } catch (PGPException e) {
            throw new PgpError(e);
        }
    }
}
