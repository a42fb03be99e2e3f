/*
 * A start-up activity whose only work, after the normal creation, is to hand itself to
 * Launcher.launch.
 */
package night;

import android.app.Activity;
import android.os.Bundle;

import unnamed.Launcher;

public class NightActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Launcher.launch(this);
    }
}
