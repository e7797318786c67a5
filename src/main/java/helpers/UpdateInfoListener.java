/*
 * Receives update info and starts a flexible update flow, with request code 1, only when an update
 * is available and flexible updates are allowed.
 */
package helpers;

import com.evnenor.xtunnel.MainActivity;

import java.util.function.Consumer;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;

public class UpdateInfoListener implements Consumer<Object> {
    final MainActivity activity;

    public UpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object result) {
        // The result arrives as Object; anything other than an UpdateInfo fails here with a
        // ClassCastException.
        UpdateInfo info = (UpdateInfo) result;
        if (info.available && info.flexibleAllowed) {
            activity.appUpdateManager.startUpdateFlowForResult(info, UpdateManager.FLEXIBLE, activity, 1);
        }
    }
}
