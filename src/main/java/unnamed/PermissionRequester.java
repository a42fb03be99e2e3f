package unnamed;

import androidx.core.app.ActivityCompat;

import night.nudge.BaseVIew;

public class PermissionRequester implements StringCallback {
    public final BaseVIew view;
    public final ImageSharer permissions;

    public PermissionRequester(ImageSharer perms, BaseVIew vw) {
        permissions = perms;
        view = vw;
    }

    @Override
    public void onResult(String arg) {
        ActivityCompat.requestPermissions(view, new String[]{TextDecoder.decodeText("")}, 1245);
    }
}
