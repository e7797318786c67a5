// Stand-in for the app store's in-app update service: provides the one update manager.
package appupdate;

import java.util.function.Supplier;

public class UpdateComponent {
    public final Supplier<UpdateManager> managerProvider;

    public UpdateComponent(UpdateModule module) {
        UpdateManager manager = new UpdateManager();
        managerProvider = () -> manager;
    }
}
