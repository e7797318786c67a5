// Replacement for the OpenVPN profile library's connection level.
package config;

public enum ConnectionLevel {
    LEVEL_CONNECTED, LEVEL_CONNECTING, LEVEL_NOTCONNECTED
}
