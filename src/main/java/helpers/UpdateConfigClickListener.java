/*
 * Turns a press of the update-config button into checkForUpdates; ScreenTest reads the resulting
 * toast to learn whether a newer config was stored.
 */
package helpers;

import android.view.View;

import com.evnenor.xtunnel.MainActivity;

public class UpdateConfigClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public UpdateConfigClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkForUpdates();
    }
}
