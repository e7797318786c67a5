// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgp;

import java.util.ArrayList;
import java.util.List;
import org.bouncycastle.openpgp.*;

public class EncryptedDataList {
    public final List<EncryptedData> items = new ArrayList<>();

    public EncryptedDataList(PGPEncryptedDataList list) {
        for (PGPEncryptedData d : list) {
            items.add(d instanceof PGPPublicKeyEncryptedData k ? new KeyEncryptedData(k) : new EncryptedData());
        }
    }
}
