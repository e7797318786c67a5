// Stand-in for the VPN engine (a native OpenVPN and a tun device can't run here): it loads the saved
// profile, opens a TCP connection (or sends a UDP datagram) to the first hop, reports the states and
// counts the bytes that move on it until stopVPN closes it.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;

import config.ConnectionLevel;
import config.ProfileStore;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import profile.TunnelProfile;

public class OpenVPNService extends Service {
    public static final String EXTRA_PROFILE_UUID = "de.blinkt.openvpn.profileUUID";
    private Closeable link;
    private boolean connected;

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return stop("DISCONNECTED");
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String uuid = intent.getStringExtra(EXTRA_PROFILE_UUID);
        TunnelProfile profile = ProfileStore.get(this, uuid);
        ProfileStore.setConnected(this, uuid);
        VpnStatus.updateState("CONNECTING", ConnectionLevel.LEVEL_CONNECTING);
        new Thread(() -> run(profile.connections[0])).start();
        return START_NOT_STICKY;
    }

    private void run(TunnelProfile.Connection connection) {
        long in = 0;
        long out = 0;
        try {
            byte[] buffer = new byte[4096];
            if (connection.useUdp) {
                DatagramSocket socket = new DatagramSocket();
                link = socket;
                byte[] hello = connection.customConfiguration.getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(hello, hello.length,
                        new InetSocketAddress(connection.serverName, Integer.parseInt(connection.serverPort))));
                out = hello.length;
                connected(in, out);
                for (DatagramPacket packet = new DatagramPacket(buffer, buffer.length); ; ) {
                    socket.receive(packet);
                    in += packet.getLength();
                    VpnStatus.updateByteCount(in, out);
                }
            }
            boolean viaProxy = connection.proxyType == 2;
            Socket socket = new Socket();
            link = socket;
            socket.connect(new InetSocketAddress(viaProxy ? connection.proxyName : connection.serverName,
                    Integer.parseInt(viaProxy ? connection.proxyPort : connection.serverPort)), 10000);
            if (viaProxy) {
                StringBuilder request = new StringBuilder("CONNECT " + connection.serverName + ":"
                        + connection.serverPort + " HTTP/1.0\r\n");
                for (String line : connection.customConfiguration.split("\n")) {
                    String[] option = line.trim().split(" ", 4);
                    if (option.length == 4 && option[1].equals("CUSTOM-HEADER") && !option[2].equals("CONNECT")) {
                        request.append(option[2]).append(": ").append(option[3]).append("\r\n");
                    }
                }
                byte[] bytes = request.append("\r\n").toString().getBytes(StandardCharsets.UTF_8);
                socket.getOutputStream().write(bytes);
                out = bytes.length;
            }
            connected(in, out);
            InputStream input = socket.getInputStream();
            for (int read; (read = input.read(buffer)) > 0; ) {
                in += read;
                VpnStatus.updateByteCount(in, out);
            }
            stop("DISCONNECTED");
        } catch (IOException e) {
            stop(connected ? "DISCONNECTED" : "NONETWORK");
        }
    }

    private void connected(long in, long out) {
        connected = true;
        VpnStatus.updateState("CONNECTED", ConnectionLevel.LEVEL_CONNECTED);
        VpnStatus.updateByteCount(in, out);
    }

    private synchronized boolean stop(String state) {
        if (link == null) {
            return false;
        }
        try {
            link.close();
        } catch (IOException ignored) {
        }
        link = null;
        connected = false;
        ProfileStore.setDisconnected(this);
        VpnStatus.updateState(state, ConnectionLevel.LEVEL_NOTCONNECTED);
        return true;
    }

    /**
     * res is ignored: the labels are fixed English units in 1024 steps, formatted in a US locale,
     * so 1536 gives 1.5 kB; the engine takes its labels from res.
     */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        int exp = bytes < 1024 ? 0 : (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %s%s", bytes / Math.pow(1024, exp),
                new String[]{"B", "kB", "MB", "GB", "TB"}[exp], speed ? "/s" : "");
    }
}
