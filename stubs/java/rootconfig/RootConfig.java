// Replacement for the root check library's lists of root apps, dangerous apps and system paths.
package rootconfig;

public class RootConfig {
    public static final String[] rootAppPackages = {"com.noshufou.android.su", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.topjohnwu.magisk", "com.kingroot.kinguser"};
    public static final String[] dangerousAppPackages = {"com.dimonvideo.luckypatcher", "com.chelpus.luckypatcher",
            "de.robv.android.xposed.installer", "com.saurik.substrate", "com.devadvance.rootcloak"};
    public static final String[] readOnlyPaths = {"/system", "/system/bin", "/system/sbin", "/system/xbin",
            "/vendor/bin", "/sbin", "/etc"};

    public static String[] getBinaryPaths() {
        return new String[]{"/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
                "/system/bin/", "/system/sbin/", "/system/xbin/", "/system/bin/failsafe/", "/vendor/bin/"};
    }
}
