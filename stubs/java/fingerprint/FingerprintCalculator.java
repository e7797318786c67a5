// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package fingerprint;

import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;

public class FingerprintCalculator extends BcKeyFingerprintCalculator {
}
