/*
 * Shape of the downloaded config.json: a version number, the server, payload and blocked-app
 * lists, and timeVIP. There are no setters; ScreenTest fills it with Gson, which sets fields
 * reflectively, so field names must match the JSON keys.
 */
package com.evnenor.xtunnel;

import helpers.BlockedAppItem;

import java.io.Serializable;
import java.util.ArrayList;

public class ServerPayloadItem implements Serializable {
    private int version;
    private ArrayList<ServerItem> servers;
    private ArrayList<PayloadItem> payloads;
    private ArrayList<BlockedAppItem> blockedApps;
    private long timeVIP;

    public int getVersion() { return version; }
    public ArrayList<ServerItem> getServerItems() { return servers; }
    public ArrayList<PayloadItem> getPayloadItems() { return payloads; }
    public ArrayList<BlockedAppItem> getBlockedAppsItems() { return blockedApps; }
    public long getTimeVIP() { return timeVIP; }
}
