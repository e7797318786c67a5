// Stand-in for the app store's service logger.
package logging;

import android.util.Log;

public class ServiceLogger {
    final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
