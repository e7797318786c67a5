// Stand-in for the ad service's interstitial ad: loads a blank ad, showing it has no UI.
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdRequestInfo;

public class FullScreenAd {
    FullScreenContentCallback callback;

    /**
     * Always succeeds and ignores unitId and request; a real load can fail and report
     * onLoadFailed.
     */
    public static void load(Context context, String unitId, AdRequestInfo request, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(new FullScreenAd()));
    }

    public void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onShown();
        callback.onDismissed();
    }
}
