/*
 * Starts the OpenVPN service with the UUID of the current vpnConfig as an extra. vpnConfig must
 * therefore be set before this runs, and ConnectTest finds this intent by that extra.
 */
package helpers;

import android.content.Intent;

import com.evnenor.xtunnel.MainActivity;

import de.blinkt.openvpn.core.OpenVPNService;

public class StartVpnTask implements Runnable {
    private final MainActivity activity;

    public StartVpnTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, OpenVPNService.class);
        intent.putExtra(OpenVPNService.EXTRA_PROFILE_UUID, activity.vpnConfig.uuid.toString());
        activity.startService(intent);
    }
}
