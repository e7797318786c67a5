// Stand-in for the VPN engine's status hub: hands states and byte counts to the registered listeners.
package de.blinkt.openvpn.core;

import android.content.Intent;

import config.ConnectionLevel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    private static final List<c_2> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<a_2> byteCountListeners = new CopyOnWriteArrayList<>();
    private static ConnectionLevel level = ConnectionLevel.LEVEL_NOTCONNECTED;
    private static long lastIn;
    private static long lastOut;

    public interface c_2 {
        void updateState(String state, String logmessage, int localizedResId, ConnectionLevel level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    public interface a_2 {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    public static void c(c_2 listener) {
        stateListeners.add(listener);
    }

    public static void a(a_2 listener) {
        byteCountListeners.add(listener);
    }

    public static void v(c_2 listener) {
        stateListeners.remove(listener);
    }

    public static void u(a_2 listener) {
        byteCountListeners.remove(listener);
    }

    public static boolean f() {
        return level != ConnectionLevel.LEVEL_NOTCONNECTED;
    }

    public static void updateState(String state, ConnectionLevel newLevel) {
        level = newLevel;
        for (c_2 listener : stateListeners) {
            listener.updateState(state, state, 0, newLevel, null);
        }
    }

    public static void updateByteCount(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (a_2 listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
