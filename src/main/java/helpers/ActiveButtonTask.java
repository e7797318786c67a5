/*
 * Switches the screen to its connected look: the button reads DISCONNECT and every choice control
 * is disabled while the tunnel runs.
 */
package helpers;

import com.evnenor.xtunnel.MainActivity;

public class ActiveButtonTask implements Runnable {
    private final MainActivity activity;

    public ActiveButtonTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        show(activity, "DISCONNECT", false);
    }

    /**
     * Shared with IdleButtonTask, which passes CONNECT and true. Keeping both looks in one method
     * keeps the set of toggled controls identical in both directions.
     */
    static void show(MainActivity activity, String word, boolean choicesEnabled) {
        activity.connectButton.setText(word);
        activity.serverSpinner.setEnabled(choicesEnabled);
        activity.protocolSpinner.setEnabled(choicesEnabled);
        activity.dnsSpinner.setEnabled(choicesEnabled);
        activity.payloadSpinner.setEnabled(choicesEnabled);
        activity.payloadSwitch.setEnabled(choicesEnabled);
        activity.payloadEditText.setEnabled(choicesEnabled);
        activity.updateConfigButton.setEnabled(choicesEnabled);
    }
}
