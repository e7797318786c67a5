// Stand-in for the wstunnel library: holds the tunnel's work folder in the app's files dir.
package wstunnel;

import android.content.Context;

import java.io.File;

public class WsTunnelManager {
    final File workDir;

    public WsTunnelManager(Context context) {
        workDir = new File(context.getFilesDir(), "wstunnel");
    }

    public File getWorkDir() {
        workDir.mkdirs();
        return workDir;
    }
}
