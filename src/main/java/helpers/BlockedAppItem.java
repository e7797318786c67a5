/*
 * Serializable holder of one package name from the config's blocked-app list.
 */
package helpers;

import java.io.Serializable;

public class BlockedAppItem implements Serializable {
    public String packageName;

    public BlockedAppItem(String packageName) {
        this.packageName = packageName;
    }
}
