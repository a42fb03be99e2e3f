package unnamed;

import android.content.Intent;

import night.pianolitegame.PlayBaseVIew;

public class LaunchTask implements Runnable {
    public final AppInitializer owner;

    public LaunchTask(AppInitializer thisContext) {
        this.owner = thisContext;
    }

    @Override
    public void run() {
        if (AppInitializer.readNoNetwork(this.owner)) {
            if (AppInitializer.readLinkHandled(this.owner) && AppInitializer.readActive(this.owner)) {
                if (AppInitializer.isInitialized()) {
                    new ActivityLauncher().startWithKey(AppInitializer.readActivity(this.owner), AppInitializer.readDeepLink(this.owner));
                    return;
                }

                Intent playIntent = new Intent(AppInitializer.readActivity(this.owner), PlayBaseVIew.class);
                playIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppInitializer.readActivity(this.owner).startActivity(playIntent);
                AppInitializer.readActivity(this.owner).finish();
                return;
            }
        }
        this.owner.scheduleDelayedCheck();
    }
}
