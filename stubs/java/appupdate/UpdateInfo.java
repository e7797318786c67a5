// Stand-in for the app store's in-app update service: what the store says about an update.
package appupdate;

public class UpdateInfo {
    public final boolean available;
    public final boolean flexibleAllowed;

    public UpdateInfo(boolean available, boolean flexibleAllowed) {
        this.available = available;
        this.flexibleAllowed = flexibleAllowed;
    }
}
