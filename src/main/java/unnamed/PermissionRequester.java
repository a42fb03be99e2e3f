/*
 * A callback that ignores its string result and asks the user for one permission through the view,
 * which must be an Activity. The request is tagged with the sharer's requestCode.
 */
package unnamed;

import androidx.core.app.ActivityCompat;

import night.nudge.BaseVIew;

public class PermissionRequester implements StringCallback {
    public final BaseVIew view;
    public final ImageSharer sharer;

    public PermissionRequester(ImageSharer sharer, BaseVIew view) {
        this.sharer = sharer;
        this.view = view;
    }

    @Override
    public void onResult(String arg) {
        ActivityCompat.requestPermissions(view, new String[]{TextDecoder.decodeText("")}, sharer.requestCode);
    }
}
