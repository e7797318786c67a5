// Stand-in for the app store's review manager: the flow has no UI here, it just completes.
package review;

import android.app.Activity;

import tasks.PendingResult;
import tasks.ResultSource;

public class ReviewClient {
    public final ReviewService service;
    public boolean launched;

    public ReviewClient(ReviewService service) {
        this.service = service;
    }

    public PendingResult launchReviewFlow(Activity activity, Object reviewInfo) {
        launched = true;
        ResultSource source = new ResultSource();
        source.setResult(null);
        return source.result;
    }
}
