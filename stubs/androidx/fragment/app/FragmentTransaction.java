// Stand-in for AndroidX FragmentTransaction: collects fragments to add and, on commit, adds them
// from the main looper.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Runnable> operations = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        operations.add(() -> manager.addFragment(containerViewId, fragment));
        return this;
    }

    /**
     * A second commit throws in AndroidX but not here.
     */
    public void commit() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable operation : operations) {
                operation.run();
            }
        });
    }
}
