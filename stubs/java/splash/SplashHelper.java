// Stand-in for the splash screen library: holds the first draw while the keep condition holds.
package splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.function.BooleanSupplier;

public class SplashHelper {
    private final Activity activity;
    private BooleanSupplier keepCondition = () -> false;

    public SplashHelper(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (keepCondition.getAsBoolean()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    public void setKeepCondition(BooleanSupplier keepCondition) {
        this.keepCondition = keepCondition;
    }
}
