// Replacement for the root check library's log, handing on to rootbeer's QLog.
package support;

import com.scottyab.rootbeer.util.QLog;

public class DebugLog {
    public static void info(Object message) {
        QLog.i(message);
    }

    public static void error(Object message) {
        QLog.e(message);
    }
}
