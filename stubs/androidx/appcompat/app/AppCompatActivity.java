// Stand-in for AppCompatActivity: a FragmentActivity whose toolbar becomes the framework action
// bar, and whose configuration takes the night mode chosen through AppCompatDelegate.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        int nightBits = AppCompatDelegate.nightModeBits();
        if (nightBits != Configuration.UI_MODE_NIGHT_UNDEFINED) {
            Configuration override = new Configuration();
            override.uiMode = nightBits;
            applyOverrideConfiguration(override);
        }
        AppCompatDelegate.activityCreated(this);
    }

    @Override
    protected void onDestroy() {
        AppCompatDelegate.activityDestroyed(this);
        super.onDestroy();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar frameworkBar = getActionBar();
        // Each call wraps the framework bar in a new ActionBar, where AppCompat keeps and returns
        // one instance.
        return frameworkBar == null ? null : new ActionBar(frameworkBar);
    }
}
