// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgpdecrypt;

import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;
import pgp.DecryptionKey;

public class KeyDecryptorFactory extends BcPublicKeyDataDecryptorFactory {
    public KeyDecryptorFactory(DecryptionHelper helper, DecryptionKey key) {
        super(key);
    }
}
