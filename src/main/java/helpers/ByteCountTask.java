/*
 * Runnable that carries already-formatted download and upload texts into the two traffic views.
 * ConnectTest waits for a download text ending in " 19.0 B".
 */
package helpers;

import com.evnenor.xtunnel.MainActivity;

public class ByteCountTask implements Runnable {
    private final MainActivity activity;
    private final String download;
    private final String upload;

    public ByteCountTask(MainActivity activity, String download, String upload) {
        this.activity = activity;
        this.download = download;
        this.upload = upload;
    }

    @Override
    public void run() {
        activity.downloadTextView.setText(download);
        activity.uploadTextView.setText(upload);
    }
}
