// Replacement for the OpenVPN profile library's profile: what the app sets and the engine stand-in reads.
package profile;

import java.io.Serializable;
import java.util.HashSet;
import java.util.UUID;

public class TunnelProfile implements Serializable {
    public UUID uuid = UUID.randomUUID();
    public String name;
    public String dns1;
    public String dns2;
    public String excludedRoutes;
    public boolean extraOptionEnabled;
    public int extraOptionValue;
    public HashSet<String> excludedApps = new HashSet<>();
    public Connection[] connections;
    public String options = "";

    public static class Connection implements Serializable {
        public String serverName;
        public String serverPort;
        public boolean useUdp;
        public boolean useCustomConfig;
        public String customConfiguration;
        public int proxyType;
        public String proxyName;
        public String proxyPort;
        public boolean useProxyAuth;
        public String proxyAuthUser;
        public String proxyAuthPassword;
    }
}
