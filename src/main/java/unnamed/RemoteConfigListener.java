package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigListener implements OnCompleteListener {




    public final AppInitializer owner;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigListener(AppInitializer thisContext, FirebaseRemoteConfig mFirebaseRemoteConfig) {
        this.owner = thisContext;
        this.remoteConfig = mFirebaseRemoteConfig;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            boolean isActive = this.remoteConfig.getString(ActivityLauncher.decodeText("")).equals(ParticleSystem.xorDecode(""));
            AppInitializer.storeDeepLink(this.owner, this.remoteConfig.getString(ActivityLauncher.decodeText("")));

            AppInitializer.storeInitialized(!AppInitializer.readDeepLink(this.owner).equals(ParticleSystem.xorDecode("")) && isActive);
        }
        AppInitializer.storeLinkHandled(this.owner, true);
    }
}
