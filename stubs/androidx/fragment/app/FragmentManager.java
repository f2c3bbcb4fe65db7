// Stand-in for AndroidX FragmentManager: begins transactions on its activity, adds their fragments
// to the activity's views, and saves and restores which fragments were added.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    private final FragmentActivity activity;
    private final ArrayList<Fragment> added = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * This stub drops the add when the activity is destroyed and never checks saved state; the
     * library's commit throws IllegalStateException once onSaveInstanceState has run.
     */
    void addFragment(int containerViewId, Fragment fragment) {
        if (activity.isDestroyed()) {
            return;
        }
        ViewGroup container = activity.findViewById(containerViewId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerViewId) + " for fragment " + fragment);
        }
        fragment.activity = activity;
        fragment.containerViewId = containerViewId;
        added.add(fragment);
        fragment.onAttach(activity);
        // savedInstanceState is always null here, even when restoring, since saveState keeps no
        // per-fragment state; the library passes each fragment its saved bundle.
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (view != null) {
            fragment.view = view;
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
    }

    // One bundle per added fragment, under its index: class name, container id and arguments.
    Bundle saveState() {
        Bundle states = new Bundle();
        for (int i = 0; i < added.size(); i++) {
            Fragment fragment = added.get(i);
            Bundle state = new Bundle();
            state.putString("class", fragment.getClass().getName());
            state.putInt("container", fragment.containerViewId);
            state.putBundle("arguments", fragment.getArguments());
            states.putBundle(Integer.toString(i), state);
        }
        return states;
    }

    void restoreState(Bundle states) {
        FragmentTransaction transaction = beginTransaction();
        for (int i = 0; states.containsKey(Integer.toString(i)); i++) {
            Bundle state = states.getBundle(Integer.toString(i));
            String className = state.getString("class");
            Fragment fragment;
            try {
                fragment = (Fragment) activity.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + className, e);
            }
            fragment.setArguments(state.getBundle("arguments"));
            transaction.add(state.getInt("container"), fragment);
        }
        transaction.commit();
    }
}
