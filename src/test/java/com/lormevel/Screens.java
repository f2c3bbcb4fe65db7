package com.lormevel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives screens as a person would: lay them out, read their texts, tap, follow intents. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // visible() attaches the window so the decor view can be measured.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        return layout(activity);
    }

    static <T extends Activity> T layout(T activity) {
        // Runs posted work such as fragment commits and adapter updates before measuring.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 size, so RecyclerViews lay out their rows and their texts can be
        // read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return activity;
    }

    /** The shown texts under a view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden views are skipped with their children; empty texts are left out below.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the shown view whose text is the given one, or the card that holds it. */
    static void tap(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
        layout(activity);
    }

    /** Clicks the view under root whose text is the given one, or the card that holds it. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // A card's title usually has no listener, so the click goes to the nearest ancestor that
        // has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact text match; the first hit in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen that the activity started last, checking that it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        // Compared by class name, so the intent must name its component.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** A loaded ad that fails each time it is shown, counting the tries. */
    static final class FailingAd extends InterstitialAd {
        private FullScreenContentCallback callback;
        int shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown++;
            // Fails at once through the callback the app set, which must be set before show.
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        }
    }

    /** Hands the screen (an activity or fragment) a loaded ad that will fail to show. */
    static FailingAd failingAd(Object screen) {
        FailingAd ad = new FailingAd();
        try {
            // getDeclaredField finds only a field named interstitialAd declared on the screen's
            // own class.
            java.lang.reflect.Field field = screen.getClass().getDeclaredField("interstitialAd");
            field.setAccessible(true);
            field.set(screen, ad);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return ad;
    }
}
