// Thin replacement over BouncyCastle's OpenPGP of the outside library this code was written against.
package pgp;

public class PgpError extends Exception {
    public final Exception underlying;

    public PgpError(String message) {
        super(message);
        underlying = null;
    }

    public PgpError(Exception e) {
        super(e.getMessage(), e);
        underlying = e;
    }
}
