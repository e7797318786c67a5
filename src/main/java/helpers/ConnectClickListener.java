/*
 * Makes the connect button a toggle: an active VPN is disconnected, and otherwise a connection is
 * started.
 */
package helpers;

import android.view.View;
import android.widget.Toast;

import com.evnenor.xtunnel.MainActivity;

import de.blinkt.openvpn.core.VpnStatus;

public class ConnectClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ConnectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (VpnStatus.isVPNActive()) {
            activity.disconnect();
            return;
        }
        // Any exception from connect, such as a host that does not resolve, becomes a long toast
        // showing its message, and the ad is then not shown.
        try {
            activity.connect();
            // The interstitial is shown only after connect has returned, and only if one is
            // loaded.
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Could not connect: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
