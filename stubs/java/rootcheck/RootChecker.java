// Replacement for the root check library's checker, handing on to com.scottyab:rootbeer-lib where it does the work.
package rootcheck;

import android.content.Context;
import android.content.pm.PackageManager;

import com.scottyab.rootbeer.RootBeer;

import java.util.List;

public class RootChecker {
    private final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    public boolean isAnyPackageInstalled(List<String> packages) {
        for (String packageName : packages) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public boolean hasBinary(String name) {
        return new RootBeer(context).checkForBinary(name);
    }
}
