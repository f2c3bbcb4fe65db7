// Stand-in for AppCompatDelegate: keeps the app-wide night mode, which each AppCompatActivity
// applies when it is created; changing it recreates the running ones.
package androidx.appcompat.app;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    private static int defaultNightMode = MODE_NIGHT_FOLLOW_SYSTEM;
    private static boolean compatVectorFromResourcesEnabled;
    private static final Set<AppCompatActivity> runningActivities = Collections.newSetFromMap(new WeakHashMap<>());

    private AppCompatDelegate() {
    }

    public static void setDefaultNightMode(int mode) {
        if (mode == defaultNightMode) {
            return;
        }
        defaultNightMode = mode;
        for (AppCompatActivity activity : new ArrayList<>(runningActivities)) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.recreate();
            }
        }
    }

    /**
     * Only stored here, while AppCompat uses it to let vector drawables load from resources on
     * older platforms.
     */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        compatVectorFromResourcesEnabled = enabled;
    }

    static int nightModeBits() {
        switch (defaultNightMode) {
            case MODE_NIGHT_YES:
                return Configuration.UI_MODE_NIGHT_YES;
            case MODE_NIGHT_NO:
                return Configuration.UI_MODE_NIGHT_NO;
            default:
                return Configuration.UI_MODE_NIGHT_UNDEFINED;
        }
    }

    // Activities of an earlier Application instance ended with it.
    static void activityCreated(AppCompatActivity activity) {
        runningActivities.removeIf(a -> a.getApplicationContext() != activity.getApplicationContext());
        runningActivities.add(activity);
    }

    static void activityDestroyed(AppCompatActivity activity) {
        runningActivities.remove(activity);
    }
}
