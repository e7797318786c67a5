/*
 * Launches the in-app review flow with the request's result once the review request succeeds; a
 * failed request is dropped without any message.
 */
package rating;

import com.evnenor.xtunnel.MainActivity;

import java.util.function.Consumer;

import tasks.PendingResult;

public class ReviewFlowListener implements Consumer<PendingResult> {
    final MainActivity activity;

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(PendingResult request) {
        if (request.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, request.result);
        }
    }
}
