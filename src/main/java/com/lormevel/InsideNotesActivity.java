/*
 * Hosts a SubjectFragment in R.id.main_Frame under a toolbar titled from the launching intent.
 * onCreate applies the stored colour index, inflates the layout and reads the list type extra. It
 * then sets up the toolbar and the fragment in that order, because both look up views from the
 * inflated layout and the fragment needs the list type. View lookups go through findViewCached,
 * which fills a map lazily.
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

public final class InsideNotesActivity extends AppCompatActivity {
    /**
     * Maps boxed view ids to found views; it is created on the first lookup.
     */
    private HashMap viewCache;
    private int noteType;
    private final void setupToolbar() {
        // setSupportActionBar must run first, since the getSupportActionBar calls below read the
        // toolbar it installs.
        this.setSupportActionBar((Toolbar)this.findViewCached(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // The action bar's own title is hidden; the text goes in the separate title view set
            // below.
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
        titleView.setText(this.getIntent().getStringExtra(AppConfig.INSTANCE.titleKey()));
        ((Toolbar)this.findViewCached(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View it) {
                // The toolbar's navigation arrow behaves as the back button.
                InsideNotesActivity.this.onBackPressed();
            }
        });
    }

    private final void setupFragment() {
        Fragment fragment = new SubjectFragment();
        Bundle bundle = new Bundle();
        AppConfig config = AppConfig.INSTANCE;
        bundle.putInt(config.listTypeKey(), noteType);
        // View mode defaults to 0 when the intent lacks it and is passed to the fragment
        // unchanged.
        bundle.putInt(config.viewModeKey(), getIntent().getIntExtra(config.viewModeKey(), 0));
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

        View view = (View)this.viewCache.get(id);
        // A null result is also stored, but it reads back as null, so an id with no view is looked
        // up again on each call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppConfig config = AppConfig.INSTANCE;
        SharedPreferences preferences = getSharedPreferences(config.sharedPrefsName(), Context.MODE_PRIVATE);
        int colorIndex = preferences.getInt(config.colorKey(), 0);
        // The theme is applied before super.onCreate so it takes effect when the views are
        // inflated; this class does it regardless of the dark-theme flag.
        ItemActions.INSTANCE.applyTheme(this, colorIndex);
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_solutions);
        // Defaults to 0 when absent; it must be set here before setupFragment copies it into the
        // fragment arguments.
        this.noteType = this.getIntent().getIntExtra(config.listTypeKey(), 0);
        this.setupToolbar();
        this.setupFragment();
    }
}
