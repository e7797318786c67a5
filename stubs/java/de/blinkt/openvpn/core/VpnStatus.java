// Stand-in for the VPN engine's status hub: hands states and byte counts to the registered listeners.
package de.blinkt.openvpn.core;

import android.content.Intent;

import config.ConnectionLevel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static ConnectionLevel level = ConnectionLevel.LEVEL_NOTCONNECTED;
    private static long lastIn;
    private static long lastOut;

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionLevel level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static boolean isVPNActive() {
        return level != ConnectionLevel.LEVEL_NOTCONNECTED;
    }

    /**
     * Listeners get the state string as the log message, resource id 0 and a null intent; the
     * engine passes a localized message id for each state.
     */
    public static void updateState(String state, ConnectionLevel newLevel) {
        level = newLevel;
        for (StateListener listener : stateListeners) {
            listener.updateState(state, state, 0, newLevel, null);
        }
    }

    public static void updateByteCount(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
