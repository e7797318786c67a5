/*
 * Stores the custom-payload switch under the isCustomPayload preference on every change. This is
 * how ScreenTest finds the switch restored after a restart.
 */
package helpers;

import android.widget.CompoundButton;

import com.evnenor.xtunnel.MainActivity;

public class PayloadSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final MainActivity activity;

    public PayloadSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Utils.putBoolean(activity, "isCustomPayload", isChecked);
    }
}
