/*
 * Keeps the splash screen up while payloadAdapter is still null, so the splash lasts until the
 * screen has built its payload list.
 */
package splashwait;

import com.evnenor.xtunnel.MainActivity;

import java.util.function.BooleanSupplier;

public class KeepSplashCondition implements BooleanSupplier {
    private final MainActivity activity;

    public KeepSplashCondition(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean getAsBoolean() {
        return activity.payloadAdapter == null;
    }
}
