/*
 * Runs the app against the stub config server and prints what the screen shows after one
 * update-config press. The output covers the status, each spinner's items with the selected one in
 * brackets, the custom payload state and the button text. The server process is destroyed in
 * finally, even when a step throws.
 */
package com.evnenor.xtunnel;

import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// Starts the app under Robolectric, the host (not part of the test run): README's start command.
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Process server = ScreenTest.startConfigServer("stubs/server/data");
        try {
            MainActivity activity = ScreenTest.start();
            System.out.println("update config: " + ScreenTest.pressUpdateConfig(activity));
            // Gives the config download three seconds of main-looper time to reach the spinners.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            System.out.println("status: " + activity.statusTextView.getText());
            System.out.println("server: " + show(activity.serverSpinner));
            System.out.println("protocol: " + show(activity.protocolSpinner));
            System.out.println("DNS: " + show(activity.dnsSpinner));
            System.out.println("payload: " + show(activity.payloadSpinner));
            System.out.println("custom payload: " + (activity.payloadSwitch.isChecked() ? "on " : "off ")
                    + activity.payloadEditText.getText());
            System.out.println("button: " + activity.connectButton.getText());
        } finally {
            server.destroy();
        }
    }

    /**
     * Renders each row through the adapter's getView, so the text is what the spinner displays,
     * such as a server's country name, rather than toString. The selected row is bracketed, for
     * example [Singapore] when the first server is chosen.
     */
    static List<String> show(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            String text = ((TextView) spinner.getAdapter().getView(i, null, spinner)).getText().toString();
            items.add(i == spinner.getSelectedItemPosition() ? "[" + text + "]" : text);
        }
        return items;
    }
}
