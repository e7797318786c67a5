/*
 * Checks ConfigReader from parse through toProfile, including the error for a config with no
 * remote line.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.junit.Test;

import profile.TunnelProfile;

public class ConfigReaderTest {
    @Test
    public void aRemotesOwnPortAndProtoWinOverTheGlobalOnes() throws Exception {
        ConfigReader reader = new ConfigReader();
        // The port and proto lines come after both remotes, yet they still reach b.example,
        // because toProfile applies them only once parsing is done; those lines are also kept out
        // of options.
        reader.parse(new StringReader("client\nremote a.example 443 tcp\nremote b.example\nport 53\nproto udp\n"));
        TunnelProfile profile = reader.toProfile();
        assertEquals("443", profile.connections[0].serverPort);
        assertFalse(profile.connections[0].useUdp);
        assertEquals("b.example:53", profile.connections[1].serverName + ":" + profile.connections[1].serverPort);
        assertTrue(profile.connections[1].useUdp);
        assertEquals("client\n", profile.options);
    }

    @Test
    public void aConfigWithoutARemoteIsAParseError() {
        // Parse throws only after the last line is read, by which time dev tun is already in
        // options.
        assertThrows(ConfigReader.ParseError.class, () -> new ConfigReader().parse(new StringReader("client\ndev tun\n")));
    }
}
