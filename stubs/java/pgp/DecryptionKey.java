// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgp;

import org.bouncycastle.openpgp.*;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;

public class DecryptionKey extends PGPKeyPair {
    DecryptionKey(PGPSecretKey key, char[] pass) throws PGPException {
        super(key.getPublicKey(), key.extractPrivateKey(
                new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(pass)));
    }
}
