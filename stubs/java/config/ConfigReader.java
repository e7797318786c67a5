// Replacement for the OpenVPN profile library's config parser: OpenVPN config text into a profile.
package config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import profile.TunnelProfile;

public class ConfigReader {
    private final List<String[]> remotes = new ArrayList<>();
    private final StringBuilder options = new StringBuilder();
    private String proto;
    private String port;

    public static class ParseError extends Exception {
        public ParseError(String message) {
            super(message);
        }
    }

    public void parse(Reader reader) throws IOException, ParseError {
        BufferedReader lines = new BufferedReader(reader);
        for (String line; (line = lines.readLine()) != null; ) {
            String[] args = line.trim().split("\\s+");
            if (args[0].equals("remote")) {
                if (args.length < 2) {
                    throw new ParseError("remote without a host: " + line);
                }
                remotes.add(args);
            } else if (args[0].equals("proto") && args.length > 1) {
                proto = args[1];
            } else if (args[0].equals("port") && args.length > 1) {
                port = args[1];
            } else if (!args[0].isEmpty()) {
                // Any other non-blank line is kept in options, including lines starting with # or
                // ;, which OpenVPN reads as comments.
                options.append(line.trim()).append('\n');
            }
        }
        if (remotes.isEmpty()) {
            throw new ParseError("no remote in the config");
        }
    }

    public TunnelProfile toProfile() {
        TunnelProfile profile = new TunnelProfile();
        profile.connections = new TunnelProfile.Connection[remotes.size()];
        for (int i = 0; i < remotes.size(); i++) {
            String[] remote = remotes.get(i);
            TunnelProfile.Connection connection = new TunnelProfile.Connection();
            connection.serverName = remote[1];
            connection.serverPort = remote.length > 2 ? remote[2] : port != null ? port : "1194";
            connection.useUdp = (remote.length > 3 ? remote[3] : proto != null ? proto : "udp").startsWith("udp");
            profile.connections[i] = connection;
        }
        profile.options = options.toString();
        return profile;
    }
}
