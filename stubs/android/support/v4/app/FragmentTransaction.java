// Stand-in for the Android support library (not served by the registry): a batch of fragment operations.
package android.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Operations are recorded and then run synchronously, in order, when commit is called. */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> manager.add(containerViewId == 0 ? null : manager.findContainer(containerViewId), fragment, tag));
        return this;
    }

    FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        ops.add(() -> manager.add(container, fragment, tag));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(() -> manager.setHidden(fragment, false));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(() -> manager.setHidden(fragment, true));
        return this;
    }

    /** No back stack: returns -1. */
    public int commit() {
        // The operations run at once here, while the library's commit only schedules them on the
        // main thread.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }
}
