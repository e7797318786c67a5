// Stand-in for the app store's review service: connects only when the store app is installed.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.ServiceLogger;
import tasks.ResultSource;

public class ReviewService {
    public static ServiceLogger logger = new ServiceLogger("ReviewService");
    public final String packageName;
    public Connection connection;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new Connection();
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    public static class Connection {
        public void post(ReviewRequest request, ResultSource source) {
            request.run();
        }
    }
}
