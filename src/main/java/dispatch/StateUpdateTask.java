/*
 * Runnable that writes a connection state string into the status text view. Because it touches a
 * view, it has to run on the main thread.
 */
package dispatch;

import com.evnenor.xtunnel.MainActivity;

public class StateUpdateTask implements Runnable {
    private final MainActivity activity;
    private final String state;

    public StateUpdateTask(MainActivity activity, String state, int kind) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        activity.statusTextView.setText(state);
    }
}
