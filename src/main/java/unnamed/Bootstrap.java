package unnamed;

import night.NightActivity;

public class Bootstrap {
    public void boot(NightActivity activity) {
        new AppInitializer(activity).startInitialization();
    }
}
