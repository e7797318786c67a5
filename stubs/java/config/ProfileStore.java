// Replacement for the OpenVPN profile library's profile store: profiles kept in the app's private storage.
package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;

import profile.TunnelProfile;

public class ProfileStore {
    private static ProfileStore instance;
    public final HashMap<String, TunnelProfile> profiles = new HashMap<>();

    public static synchronized ProfileStore getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileStore();
            for (String uuid : preferences(context).getStringSet("profiles", new HashSet<>())) {
                TunnelProfile profile = get(context, uuid);
                if (profile != null) instance.profiles.put(uuid, profile);
            }
        }
        return instance;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("VPNList", Context.MODE_PRIVATE);
    }

    private static File file(Context context, String uuid) {
        return new File(context.getFilesDir(), uuid + ".vp");
    }

    public void saveList(Context context) {
        preferences(context).edit().putStringSet("profiles", new HashSet<>(profiles.keySet())).apply();
    }

    public static void saveProfile(Context context, TunnelProfile profile) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context, profile.uuid.toString())))) {
            out.writeObject(profile);
        }
    }

    public static TunnelProfile get(Context context, String uuid) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(context, uuid)))) {
            return (TunnelProfile) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static void setConnected(Context context, String uuid) {
        preferences(context).edit().putString("lastConnectedProfile", uuid).apply();
    }

    public static void setDisconnected(Context context) {
        preferences(context).edit().remove("lastConnectedProfile").apply();
    }

    public void removeProfile(Context context, TunnelProfile profile) {
        String uuid = profile.uuid.toString();
        profiles.remove(uuid);
        saveList(context);
        file(context, uuid).delete();
    }
}
