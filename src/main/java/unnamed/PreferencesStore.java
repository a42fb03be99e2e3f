package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import night.nudge.BaseVIew;

public class PreferencesStore {
    public BaseVIew view = null;

    public PreferencesStore(BaseVIew mView) {
        this.view = mView;
    }

    public ValueHolder load() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.view.getApplicationContext());
        ValueHolder mc = new ValueHolder();
        int nbHighScores =  prefs.getInt(ActivityLauncher.decodeText(""), 0);

        if (nbHighScores > 0) {
            mc.items = new String[nbHighScores];
            for (int i = 0; i < mc.items.length; i++) {
                mc.items[i] = prefs.getString(ActivityLauncher.decodeText("") + i, ActivityLauncher.decodeText(""));
            }
        }
        return mc;
    }

    public int findIndex(String name) {
        return 0;
    }

    public void setEntry(int index, String str) {
    }

    public void save(ValueHolder mc) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.view.getApplicationContext()).edit();
        editor.putInt(ActivityLauncher.decodeText(""), mc.items.length);
        for (int i = 0; i < mc.items.length; i++) {
            editor.putString(ActivityLauncher.decodeText("") + i, mc.items[i]);
        }
        editor.commit();
    }
}
