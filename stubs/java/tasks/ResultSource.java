// Stand-in for the app store's task completion source.
package tasks;

public class ResultSource {
    public final PendingResult result = new PendingResult();

    /**
     * Completing again overwrites; library throws.
     */
    public void setResult(Object r) {
        result.complete(r, null);
    }

    public void setException(Exception e) {
        result.complete(null, e);
    }
}
