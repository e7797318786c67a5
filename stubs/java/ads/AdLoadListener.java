// Stand-in for the ad service's load listener.
package ads;

import adrequest.AdLoadError;

public interface AdLoadListener {
    void onLoaded(Object ad);

    void onLoadFailed(AdLoadError error);
}
