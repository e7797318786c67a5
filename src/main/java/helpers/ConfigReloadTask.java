/*
 * Refills the server and payload spinners from the stored lists. Each adapter is cleared before
 * addAll, so a reload replaces its entries instead of appending duplicates.
 */
package helpers;

import com.evnenor.xtunnel.MainActivity;

public class ConfigReloadTask implements Runnable {
    private final MainActivity activity;

    public ConfigReloadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.serverAdapter.clear();
        activity.serverAdapter.addAll(activity.loadServers());
        activity.payloadAdapter.clear();
        activity.payloadAdapter.addAll(activity.loadPayloads());
    }
}
