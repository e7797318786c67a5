// Stand-in for the app store's in-app update service: its setup module.
package appupdate;

import android.content.Context;

public class UpdateModule {
    public UpdateModule(Context context) {
    }
}
