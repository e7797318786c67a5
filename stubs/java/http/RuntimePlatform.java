// Small replacement of the REST library this code was written against.
package http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class RuntimePlatform {
    public static final RuntimePlatform current = new RuntimePlatform();
    public final boolean hasJava8Types = true;

    public Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
