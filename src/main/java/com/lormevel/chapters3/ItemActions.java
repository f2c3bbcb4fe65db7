package com.lormevel.chapters3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lormevel.AppConfig;
import com.lormevel.OnlinePdfActivity;
import com.lormevel.R;

import java.util.ArrayList;

/**
 * The theme and chapter helper the screens share, reached through INSTANCE.
 */
public final class ItemActions {
    /**
     * The one shared instance; the private constructor keeps it the only one.
     */
    public static final ItemActions INSTANCE = new ItemActions();
    /**
     * One style per entry of R.array.theme_array_colors, in the same order.
     */
    private static final int[] themes = {R.style.AppTheme_Color0, R.style.AppTheme_Color1,
            R.style.AppTheme_Color2, R.style.AppTheme_Color3, R.style.AppTheme_Color4};

    private ItemActions() {
    }

    /**
     * Sets the colour theme stored by the drawer's colour picker; an index out of range keeps the
     * default theme.
     */
    public final void applyTheme(Activity activity, int colorIndex) {
        // Guards the array lookup, so a stored index that is negative or past the last style
        // leaves the activity's current theme in place.
        if (colorIndex >= 0 && colorIndex < themes.length) {
            activity.setTheme(themes[colorIndex]);
        }
    }

    /**
     * Opens the chapter online: the url goes under urlKey and the chapter name under
     * titleKey.
     */
    public final void openOnline(View view, int position, String url, ArrayList<ChapterInfo> items) {
        Context context = view.getContext();
        Intent intent = new Intent(context, OnlinePdfActivity.class);
        intent.putExtra(AppConfig.urlKey, url);
        // The title is the name of the chapter at the tapped position, so position must be a valid
        // index into items.
        intent.putExtra(AppConfig.INSTANCE.titleKey(), items.get(position).getChapterName());
        context.startActivity(intent);
    }

    /**
     * The context is not consulted; the answer comes from AppConfig alone.
     */
    public final boolean shouldShowAds(Context context) {
        return AppConfig.INSTANCE.showAds();
    }
}
