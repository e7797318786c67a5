// Stand-in for the splash screen library's Android 12+ variant; the hold works the same way here.
package splash;

import android.app.Activity;

public class SplashHelperApi31 extends SplashHelper {
    public SplashHelperApi31(Activity activity) {
        super(activity);
    }
}
