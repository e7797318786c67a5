/*
 * Immutable, serializable description of one tunnel server: its country name for the spinner, its
 * address and config text, one optional port string per transport, and one flag per transport
 * saying whether that transport is offered. All values are fixed at construction and read back
 * through getters, so a changed server means a new item.
 */
package com.evnenor.xtunnel;

import java.io.Serializable;

public class ServerItem implements Serializable {
    private final String id;
    private final String countryName;
    private final String server;
    private final int flag;
    /**
     * Tunnel configuration text; ConnectTest expects connecting to fail when this is plain text
     * rather than an OpenPGP message.
     */
    private final String configFile;
    /**
     * The custom ports are strings, not numbers, and ConnectTest builds an item with all six set
     * to the empty string.
     */
    private final String customUDPPort;
    private final String customTCPPort;
    private final String customTLSPort;
    private final String customProxyPort;
    private final String customWSPort;
    private final String customWSSPort;
    /**
     * Availability flags, one per transport, read through the get…Availability methods below.
     */
    private final boolean tls;
    private final boolean http;
    private final boolean udp;
    private final boolean tcp;
    private final boolean ws;
    private final boolean wss;

    /**
     * Seventeen positional arguments: id, country, server, flag, config, then ports in the order
     * UDP, TCP, TLS, proxy, WS, WSS, then flags in the order TLS, HTTP, UDP, TCP, WS, WSS. The two
     * orders differ, so check positions when adding a field.
     */
    public ServerItem(String id, String countryName, String server, int flag, String configFile,
                      String customUDPPort, String customTCPPort, String customTLSPort, String customProxyPort,
                      String customWSPort, String customWSSPort, boolean tls, boolean http, boolean udp,
                      boolean tcp, boolean ws, boolean wss) {
        this.id = id;
        this.countryName = countryName;
        this.server = server;
        this.flag = flag;
        this.configFile = configFile;
        this.customUDPPort = customUDPPort;
        this.customTCPPort = customTCPPort;
        this.customTLSPort = customTLSPort;
        this.customProxyPort = customProxyPort;
        this.customWSPort = customWSPort;
        this.customWSSPort = customWSSPort;
        this.tls = tls;
        this.http = http;
        this.udp = udp;
        this.tcp = tcp;
        this.ws = ws;
        this.wss = wss;
    }

    public String getID() { return id; }
    public String getCountryName() { return countryName; }
    public String getServer() { return server; }
    public String getConfigFile() { return configFile; }
    public String getCustomUDPPort() { return customUDPPort; }
    public String getCustomTCPPort() { return customTCPPort; }
    public String getCustomTLSPort() { return customTLSPort; }
    public String getCustomProxyPort() { return customProxyPort; }
    public String getCustomWSPort() { return customWSPort; }
    public String getCustomWSSPort() { return customWSSPort; }
    public boolean getTLSAvailability() { return tls; }
    public boolean getHTTPAvailability() { return http; }
    public boolean getUDPAvailability() { return udp; }
    public boolean getTCPAvailability() { return tcp; }
    public boolean getWSAvailability() { return ws; }
    public boolean getWSSAvailability() { return wss; }
}
