// Stand-in for Material Components' NavigationView: a vertical list with one tappable row per
// visible item of the menu that its app:menu attribute names.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private OnNavigationItemSelectedListener listener;
    private ColorStateList itemIconTintList;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
            setBackgroundColor(theme.getColor(0, Color.WHITE));
            theme.recycle();
        }
        int menuRes = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            // Only top-level items get rows; the items of a submenu, which Material also lists,
            // get none here.
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    addRow(menu.getItem(i));
                }
            }
        }
    }

    private void addRow(MenuItem item) {
        TextView row = new TextView(getContext());
        row.setText(item.getTitle());
        row.setPadding(48, 32, 48, 32);
        row.setCompoundDrawablePadding(32);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        row.setOnClickListener(v -> {
            if (listener != null) {
                // The boolean the listener returns is ignored here, whereas in Material a true
                // result marks the item as checked.
                listener.onNavigationItemSelected(item);
            }
        });
        addView(row);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public ColorStateList getItemIconTintList() {
        // Null until set, unlike Material, whose NavigationView starts with an icon tint taken
        // from the theme.
        return itemIconTintList;
    }

    public void setItemIconTintList(ColorStateList tint) {
        itemIconTintList = tint;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setCompoundDrawableTintList(tint);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
