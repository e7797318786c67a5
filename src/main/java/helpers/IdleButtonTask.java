/*
 * Restores the disconnected look through ActiveButtonTask.show: the button reads CONNECT and all
 * choice controls are enabled again.
 */
package helpers;

import com.evnenor.xtunnel.MainActivity;

public class IdleButtonTask implements Runnable {
    private final MainActivity activity;

    public IdleButtonTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActiveButtonTask.show(activity, "CONNECT", true);
    }
}
