// Stand-in for the app store's in-app update service: holds the component.
package appupdate;

public class UpdateManagerHolder {
    public static UpdateComponent instance;
}
