/*
 * Drives the main screen under Robolectric to check what each protocol, DNS and payload choice
 * writes into the stored tunnel profile. It also checks how connect failures, the engine's status
 * and traffic, and disconnecting show on screen. Each test starts from the sample config stored in
 * preferences, with a real OpenVPNService instance bound to the screen. Helpers pick spinner items
 * by text, press connect and read the profile back by the UUID the screen holds, and waitFor polls
 * while letting main-thread tasks run.
 */
package com.evnenor.xtunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Spinner;

import config.ProfileStore;

import de.blinkt.openvpn.core.OpenVPNService;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import profile.TunnelProfile;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * Service built by Robolectric; the screen gets its binder when binding, and the tests call
     * onStartCommand on it by hand.
     */
    OpenVPNService engine;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The config goes into preferences before start so the screen loads two servers and two
        // payloads.
        ScreenTest.storeSampleConfig();
        engine = Robolectric.buildService(OpenVPNService.class).create().get();
        // Registers the engine's binder for the OpenVPNService component, so the activity's
        // bindService reaches this same instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVPNService.class), engine.onBind(null));
        activity = ScreenTest.start();
    }

    /**
     * Selects every item whose text matches, so a later duplicate wins and an unknown text leaves
     * the selection unchanged. Idling the main looper then delivers the selection callbacks.
     */
    static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) spinner.setSelection(i);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the profile stored under the screen's current vpnConfig UUID; if connect did not set
     * vpnConfig, this throws.
     */
    TunnelProfile connect(String protocol, String dns) {
        choose(activity.protocolSpinner, protocol);
        choose(activity.dnsSpinner, dns);
        activity.connectButton.performClick();
        return ProfileStore.get(activity, activity.vpnConfig.uuid.toString());
    }

    @Test
    public void udpTcpAndHttpFillTheProfile() {
        // The first server and first payload are the defaults; the Host line shows the payload
        // text placed into the config.
        TunnelProfile udp = connect("udp", "Cloudfare");
        assertTrue(udp.connections[0].useUdp);
        assertEquals("1194", udp.connections[0].serverPort);
        assertTrue(udp.connections[0].customConfiguration.contains("Host m.example.com"));
        assertEquals("1.1.1.1 1.0.0.1", udp.dns1 + " " + udp.dns2);
        assertTrue(udp.excludedApps.contains("com.example.blocked"));

        TunnelProfile tcp = connect("tcp", "Quad9");
        assertFalse(tcp.connections[0].useUdp);
        assertEquals("443", tcp.connections[0].serverPort);
        assertEquals("9.9.9.9 149.112.112.112", tcp.dns1 + " " + tcp.dns2);

        // The second payload supplies the custom header checked below.
        activity.payloadSpinner.setSelection(1);
        TunnelProfile http = connect("http", "OpenDNS");
        assertEquals(2, http.connections[0].proxyType);
        assertEquals("sg1.vpn.example:8080", http.connections[0].proxyName + ":" + http.connections[0].proxyPort);
        // The server name is loopback while the real server is reached as the HTTP proxy.
        assertEquals("127.0.0.1", http.connections[0].serverName);
        assertEquals("http-proxy-option CUSTOM-HEADER Host free.example.net\n", http.connections[0].customConfiguration);
        assertEquals("208.67.222.222", http.dns1);
    }

    @Test
    public void aTorrentServerKeepsBlockedAppsInTheVpn() {
        // With the second server selected, excludedApps is expected to be empty, unlike the first
        // server's, which held com.example.blocked.
        activity.serverSpinner.setSelection(1);
        assertTrue(connect("udp", "Google").excludedApps.isEmpty());
    }

    @Test
    public void aServerNameThatDoesNotResolveEndsInAToast() {
        activity.serverSpinner.setSelection(1); // us1.vpn.example is in no hosts file
        // Each of these protocols needs the server name resolved, and each failure must reach the
        // toast with the host name as the message.
        for (String protocol : new String[] {"http", "tls", "ws", "wss"}) {
            choose(activity.protocolSpinner, protocol);
            activity.connectButton.performClick();
            assertEquals("Could not connect: us1.vpn.example", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aConfigNotEncryptedToTheAppsKeyEndsInAToast() throws Exception {
        // a plain config: no OpenPGP message at all
        activity.serverAdapter.clear();
        // Positional fields: id, country, server, flag 0, a plain-text config, six empty port
        // strings and all six transports available.
        activity.serverAdapter.add(new ServerItem("x", "X", "x", 0, "remote sg1.vpn.example 1194", "", "", "", "",
                "", "", true, true, true, true, true, true));
        ShadowLooper.idleMainLooper();
        activity.connectButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not connect"));
        // A failed connect leaves no vpnConfig behind.
        assertNull(activity.vpnConfig);
    }

    @Test
    public void theEngineShowsStateAndTrafficAndDisconnectStopsIt() throws Exception {
        // Listens on 8080, the first server's proxy port, so the engine's proxy connection lands
        // on this socket.
        try (ServerSocket proxy = new ServerSocket(8080)) {
            TunnelProfile profile = connect("http", "Google");
            // Lets delayed main-thread work from connect run for up to one second.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent started; // the first is the screen's bindService
            // Skips started intents until the one carrying the profile UUID, which is the one
            // StartVpnTask sends.
            do started = shadowOf(activity).getNextStartedService(); while (!started.hasExtra(OpenVPNService.EXTRA_PROFILE_UUID));
            // Robolectric does not run a started service on its own, so the command is handed to
            // the engine directly.
            engine.onStartCommand(started, 0, 1);
            Socket link = proxy.accept();
            // The reply is 19 bytes: 17 for the status line with its CRLF and 2 for the blank
            // line, which gives the expected " 19.0 B".
            link.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n".getBytes());
            waitFor(() -> activity.downloadTextView.getText().toString().endsWith(" 19.0 B"));
            assertEquals("CONNECTED", activity.statusTextView.getText().toString());
            assertEquals("DISCONNECT", activity.connectButton.getText().toString());
            assertEquals(R.drawable.ic_button_green,
                    shadowOf(activity.connectButton.getBackground()).getCreatedFromResId());

            // The VPN is now active, so the same button disconnects.
            activity.connectButton.performClick();
            waitFor(() -> activity.statusTextView.getText().toString().equals("DISCONNECTED"));
            assertEquals("CONNECT", activity.connectButton.getText().toString());
            // readAllBytes returns only once the engine closes the link, so this also checks that
            // the connection ended. The request must name the CONNECT target and carry the first
            // payload's Host line.
            assertTrue(new String(link.getInputStream().readAllBytes()).startsWith("CONNECT 127.0.0.1:443 HTTP/1.0\r\nHost: m.example.com\r\n"));
            // Disconnecting removes the stored profile.
            assertNull(ProfileStore.get(activity, profile.uuid.toString()));
        }
    }

    @Test
    public void tlsAndWsRunTheirTunnelsUntilDisconnect() throws Exception {
        // tls goes through a local proxy on 8989 and ws through a local server on 8888; opening a
        // socket to each checks that it is listening.
        TunnelProfile tls = connect("tls", "Google");
        assertEquals("127.0.0.1:8989", tls.connections[0].proxyName + ":" + tls.connections[0].proxyPort);
        new Socket("127.0.0.1", 8989).close();
        TunnelProfile ws = connect("ws", "Google");
        assertEquals("127.0.0.1:8888", ws.connections[0].serverName + ":" + ws.connections[0].serverPort);
        new Socket("127.0.0.1", 8888).close();
        activity.disconnect();
        // A single disconnect must stop both local listeners.
        waitFor(() -> !listening(8989) && !listening(8888));
    }

    /**
     * True when a TCP connection to the local port succeeds; the socket is closed right away.
     */
    static boolean listening(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, and idles the main looper each
     * round so posted UI tasks run. The final assert fails the test if the condition never held.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
