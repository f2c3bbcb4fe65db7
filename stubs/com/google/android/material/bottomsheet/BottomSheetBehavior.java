// Stand-in for Material Components' BottomSheetBehavior: one behaviour per view that keeps the
// sheet's state, shows the view in every state but hidden (GONE), and tells its callbacks of each
// change.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    private final WeakReference<V> view;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private int state = STATE_COLLAPSED;

    private BottomSheetBehavior(V view) {
        this.view = new WeakReference<>(view);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        BottomSheetBehavior<?> behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            // Unlike Material, whose from throws IllegalArgumentException for a view without a
            // BottomSheetBehavior in its CoordinatorLayout params, this stub makes a behaviour for
            // any view.
            behavior = new BottomSheetBehavior<>(view);
            BEHAVIORS.put(view, behavior);
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        V sheet = view.get();
        if (newState == state || sheet == null) {
            return;
        }
        // The state changes at once with no settling step, and onSlide is never called, unlike
        // Material, which animates and reports slide offsets.
        state = newState;
        sheet.setVisibility(newState == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        for (BottomSheetCallback callback : callbacks) {
            callback.onStateChanged(sheet, newState);
        }
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.add(callback);
    }

    public abstract static class BottomSheetCallback {
        public BottomSheetCallback() {
        }

        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
