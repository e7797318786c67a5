// Stand-in for the app store's review error.
package review;

public class ReviewError extends Exception {
    public ReviewError(int code) {
        super("Review error " + code);
    }
}
