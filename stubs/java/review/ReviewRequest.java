// Stand-in for the app store's review request: answers with a review info object.
package review;

import tasks.ResultSource;

public class ReviewRequest implements Runnable {
    final ResultSource source;

    public ReviewRequest(ReviewService service, ResultSource source, ResultSource done) {
        this.source = source;
    }

    public void run() {
        source.setResult(new Object());
    }
}
