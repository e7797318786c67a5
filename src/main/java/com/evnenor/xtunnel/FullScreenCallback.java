/*
 * Forwards full-screen ad outcomes to an AdLoadListener: a failure to show passes on its error,
 * and a dismissal also ends in onLoadFailed, with null in place of an error.
 */
package com.evnenor.xtunnel;

import adrequest.AdLoadError;
import ads.AdLoadListener;
import ads.FullScreenContentCallback;

public class FullScreenCallback extends FullScreenContentCallback {
    final AdLoadListener listener;

    public FullScreenCallback(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismissed() {
        listener.onLoadFailed(null);
    }

    @Override
    public void onFailedToShow(AdLoadError error) {
        listener.onLoadFailed(error);
    }
}
