/*
 * Shows a MainFragment in R.id.main_Frame beneath a toolbar whose title comes from the intent.
 * onCreate chooses the colour theme from two preference files, inflates the layout and stores the
 * list type extra. It then calls setupToolbar and setupFragment, which both need the inflated
 * views. The fragment receives the list type and view mode as arguments, each defaulting to 0.
 */
package com.lormevel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lormevel.chapters3.ItemActions;

import java.util.HashMap;

/**
 * Like the InsideNotes screens but hosts a MainFragment; the theme is again skipped when the
 * dark-theme flag is set.
 */
public final class NotesActivity extends AppCompatActivity {
    private HashMap viewCache;
    private int noteType;


    private final void setupToolbar() {
        // Must come first so the getSupportActionBar calls below find an action bar.
        setSupportActionBar((Toolbar) this.findViewCached(ViewIds.toolbar));
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
        ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true);
        }

        TextView titleView = (TextView) findViewCached(ViewIds.toolbarTitle);
        titleView.setText(getIntent().getStringExtra(AppConfig.INSTANCE.titleKey()));
        ((Toolbar) findViewCached(ViewIds.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
    }

    private final void setupFragment() {
        Fragment newFragment = new MainFragment();
        Bundle extras = new Bundle();
        AppConfig config = AppConfig.INSTANCE;
        extras.putInt(config.listTypeKey(), noteType);
        // A missing view mode extra is passed on as 0.
        extras.putInt(config.viewModeKey(), getIntent().getIntExtra(config.viewModeKey(), 0));
        newFragment.setArguments(extras);

        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // The commit is asynchronous, so the fragment is attached after this method returns.
        transaction.add(R.id.main_Frame, newFragment);
        transaction.commit();
    }


    // caches view lookups by id
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // Values are kept as Object and cast on return; a stored null is treated as a miss and
        // looked up again.
        Object cached = viewCache.get(id);
        if (cached == null) {
            cached = findViewById(id);
            viewCache.put(id, cached);
        }

        return (View) cached;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        AppConfig config = AppConfig.INSTANCE;

        if (!getSharedPreferences(config.prefsName(), Context.MODE_PRIVATE).getBoolean(config.darkThemeKey(), false)) {
            SharedPreferences pref = getSharedPreferences(config.sharedPrefsName(), Context.MODE_PRIVATE);
            int colorIndex = pref.getInt(config.colorKey(), 0);
            ItemActions.INSTANCE.applyTheme(this, colorIndex);
        }

        // The theme decision above must come before this call to affect inflation.
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_solutions);
        this.noteType = this.getIntent().getIntExtra(config.listTypeKey(), 0);
        this.setupToolbar();
        this.setupFragment();

    }

}
