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
        if (AppInitializer.getNoNetwork(this.owner)) {
            if (AppInitializer.isLinkHandled(this.owner) && AppInitializer.isActive(this.owner)) {
                if (AppInitializer.isInitialized()) {
                    new ActivityLauncher().startWithKey(AppInitializer.getActivity(this.owner), AppInitializer.getDeepLink(this.owner));
                    return;
                }

                Intent playIntent = new Intent(AppInitializer.getActivity(this.owner), PlayBaseVIew.class);
                playIntent.addFlags(335544320);
                AppInitializer.getActivity(this.owner).startActivity(playIntent);
                AppInitializer.getActivity(this.owner).finish();
                return;
            }
        }
        this.owner.scheduleDelayedCheck();
    }
}
