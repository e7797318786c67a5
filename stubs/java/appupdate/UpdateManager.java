// Stand-in for the app store's in-app update service: a test sets `latest` and reports install states.
package appupdate;

import android.app.Activity;

import java.util.function.IntConsumer;

import tasks.PendingResult;
import tasks.ResultSource;

public class UpdateManager {
    public static final int FLEXIBLE = 0;
    public static final int DOWNLOADED = 11;
    public static UpdateInfo latest = new UpdateInfo(false, false);
    public IntConsumer listener;
    public int startedFlow = -1;
    public boolean completed;

    public PendingResult getUpdateInfo() {
        ResultSource source = new ResultSource();
        source.setResult(latest);
        return source.result;
    }

    public void registerListener(IntConsumer listener) {
        this.listener = listener;
    }

    public void unregisterListener(IntConsumer listener) {
        if (this.listener == listener) this.listener = null;
    }

    /**
     * Only records the type; the store's update dialog never appears, so no activity result
     * follows.
     */
    public void startUpdateFlowForResult(UpdateInfo info, int type, Activity activity, int requestCode) {
        startedFlow = type;
    }

    public void reportState(int state) {
        listener.accept(state);
    }

    public void completeUpdate() {
        completed = true;
    }
}
