// Stand-in for AndroidX FragmentActivity: an Activity with a FragmentManager, which puts the
// fragments it had back in their containers when the activity is recreated.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private static final String FRAGMENTS_KEY = "androidx.fragment.app.fragments";
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(FRAGMENTS_KEY)) {
            getSupportFragmentManager().restoreState(savedInstanceState.getBundle(FRAGMENTS_KEY));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(FRAGMENTS_KEY, getSupportFragmentManager().saveState());
    }
}
