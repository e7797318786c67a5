/*
 * Static helpers. The main part is typed access to one private preferences file named after the
 * package; the rest are thin wrappers for finding a decryption key, reading a packet stream as
 * text, inserting a payload into config text, resolving a host and removing a stored profile.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import config.ProfileStore;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;

import pgp.DecryptionKey;
import pgp.PgpError;
import pgp.SecretKeyRings;

import pgppackets.PacketStream;

import profile.TunnelProfile;

public class Utils {
    /**
     * The file name must stay the same as the one ScreenTest.storeSampleConfig writes, or the
     * screen starts with empty lists.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_defaultPreference", Context.MODE_PRIVATE);
    }

    /**
     * Absent keys read as 0 here and in getInt, and as false in getBoolean.
     */
    public static long getLong(Context context, String key) {
        return preferences(context).getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Delegates to the key rings; a wrong key id or passphrase surfaces as PgpError.
     */
    public static DecryptionKey findSecretKey(SecretKeyRings rings, long keyId, char[] pass) throws PgpError {
        return rings.privateKey(keyId, pass);
    }

    /**
     * Reads the stream to its end and decodes it as UTF-8.
     */
    public static String readFully(PacketStream stream) throws IOException {
        return new String(stream.input.readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Replaces every exact, case-sensitive occurrence of serverpayload. For example, "Host
     * serverpayload" with payload "m.example.com" becomes "Host m.example.com".
     */
    public static String applyPayload(String text, String payload) {
        return text.replace("serverpayload", payload);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * The lookup runs on a new thread, but get blocks the caller until it ends. A lookup failure
     * such as UnknownHostException comes out wrapped in ExecutionException.
     */
    public static InetAddress resolveAddress(String host) throws Exception {
        FutureTask<InetAddress> lookup = new FutureTask<>(() -> InetAddress.getByName(host));
        new Thread(lookup).start();
        return lookup.get();
    }

    public static void removeProfile(Context context, ProfileStore store, TunnelProfile profile) {
        // A null store or profile makes this a no-op.
        if (store == null || profile == null) {
            return;
        }
        store.removeProfile(context, profile);
    }
}
