// Stand-in for AndroidX Fragment: a piece of screen that an activity's FragmentManager attaches,
// whose view it inflates into a container.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Bundle arguments;
    FragmentActivity activity;
    View view;
    int containerViewId;

    public Fragment() {
    }

    public void onAttach(Context context) {
    }

    /**
     * The library also has a Fragment(int) constructor whose default onCreateView inflates that
     * layout; this stub has none.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view: onCreateView returned null or has not run yet");
        }
        return view;
    }

    public void startActivity(Intent intent) {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " is not attached to an activity");
        }
        activity.startActivity(intent);
    }
}
