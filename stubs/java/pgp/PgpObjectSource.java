// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgp;

import java.io.IOException;

public interface PgpObjectSource {
    Object nextObject() throws IOException;
}
