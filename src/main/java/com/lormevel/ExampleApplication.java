/*
 * Sets process-wide UI state once at startup. The static block enables AppCompat vector drawables
 * from resources before any activity exists. onCreate installs a StrictMode VM policy and picks
 * the default night mode from the stored dark-theme flag.
 */
package com.lormevel;

import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;

public final class ExampleApplication extends android.app.Application {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The builder adds no detections, so this policy replaces any earlier one with nothing
        // enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        AppConfig config = AppConfig.INSTANCE;
        SharedPreferences preferences = this.getSharedPreferences(config.prefsName(), MODE_PRIVATE);
        // Night mode is chosen once at process start from the stored flag; false or missing
        // selects MODE_NIGHT_NO.
        if (preferences.getBoolean(config.darkThemeKey(), false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
