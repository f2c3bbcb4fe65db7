/*
 * Builds a toolbar and a SubjectFragment in R.id.main_Frame from intent extras. The steps run in
 * this order: theme, super.onCreate, layout, list type, toolbar, fragment. The dark-theme flag and
 * the colour index are read from two different preference files. setupToolbar and setupFragment
 * depend on the views inflated by setContentView and on noteType, so they run only after both are
 * set. findViewCached keeps found views in a lazily created map keyed by id.
 */
package com.lormevel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lormevel.chapters3.ItemActions;

import java.util.HashMap;

/**
 * Same screen as InsideNotesActivity, except the stored theme is skipped when the dark-theme flag
 * is set.
 */
public final class InsideNotes_Activity extends AppCompatActivity {
    private HashMap viewCache;
    private int noteType;
    private final void setupToolbar() {
        // Installs the toolbar before the getSupportActionBar calls that configure it.
        this.setSupportActionBar((Toolbar)this.findViewCached(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        TextView titleView = (TextView)this.findViewCached(ViewIds.toolbarTitle);
        // The visible title comes from the intent's title extra, not from the hidden action bar
        // title.
        titleView.setText(this.getIntent().getStringExtra(AppConfig.INSTANCE.titleKey()));
        ((Toolbar)this.findViewCached(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View it) {
                // Navigation clicks act like the back button.
                InsideNotes_Activity.this.onBackPressed();
            }
        });
    }

    private final void setupFragment() {
        Fragment fragment = new SubjectFragment();
        Bundle bundle = new Bundle();
        AppConfig config = AppConfig.INSTANCE;
        // Carries the list type read in onCreate; a missing extra gives 0.
        bundle.putInt(config.listTypeKey(), this.noteType);
        bundle.putInt(config.viewModeKey(), this.getIntent().getIntExtra(config.viewModeKey(), 0));
        fragment.setArguments(bundle);
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.main_Frame, fragment);
        transaction.commit();
    }

    // caches view lookups by id
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A lookup miss and a stored null look the same, so ids with no view fall through to
        // findViewById every time.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppConfig config = AppConfig.INSTANCE;
        // A missing flag reads as false, so the stored colour theme is applied by default.
        if (!getSharedPreferences(config.prefsName(), Context.MODE_PRIVATE).getBoolean(config.darkThemeKey(), false)) {
            // The colour index defaults to 0 when none has been stored.
            SharedPreferences preferences = getSharedPreferences(config.sharedPrefsName(), Context.MODE_PRIVATE);
            int colorIndex = preferences.getInt(config.colorKey(), 0);
            ItemActions.INSTANCE.applyTheme(this, colorIndex);
        }
        // The theme is applied before this call so it is in effect when the layout is inflated.
        super.onCreate(bundle);
        setContentView(R.layout.activity_solutions);
        this.noteType = this.getIntent().getIntExtra(config.listTypeKey(), 0);
        this.setupToolbar();
        this.setupFragment();
    }
}
