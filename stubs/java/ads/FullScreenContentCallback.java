// Stand-in for the ad service's full screen content callback.
package ads;

import adrequest.AdLoadError;

public abstract class FullScreenContentCallback {
    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onFailedToShow(AdLoadError error) {
    }
}
