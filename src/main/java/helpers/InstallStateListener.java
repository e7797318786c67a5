/*
 * Receives app-update install states and reacts only to DOWNLOADED, by offering a restart; every
 * other state is ignored.
 */
package helpers;

import android.app.AlertDialog;

import com.evnenor.xtunnel.MainActivity;

import java.util.function.IntConsumer;

import appupdate.UpdateManager;

public class InstallStateListener implements IntConsumer {
    final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(int state) {
        if (state == UpdateManager.DOWNLOADED) {
            // The dialog has only a positive button, so completeUpdate runs only when RESTART is
            // pressed.
            new AlertDialog.Builder(activity)
                    .setMessage("An update has just been downloaded.")
                    .setPositiveButton("RESTART", (dialog, which) -> activity.appUpdateManager.completeUpdate())
                    .show();
        }
    }
}
