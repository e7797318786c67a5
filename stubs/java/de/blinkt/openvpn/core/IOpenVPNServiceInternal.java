// Stand-in for the VPN engine's service interface, bound in-process.
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;

public interface IOpenVPNServiceInternal {
    boolean stopVPN(boolean replaceConnection);

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            // A plain cast; real AIDL proxies remote binders.
            return (IOpenVPNServiceInternal) binder;
        }
    }
}
