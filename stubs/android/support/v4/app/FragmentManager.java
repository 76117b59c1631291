// Stand-in for the Android support library (not served by the registry): adds, shows, hides and removes fragments.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    final FragmentActivity host;
    final Fragment parent; // null for the activity's own manager
    final List<Fragment> fragments = new ArrayList<>();
    int state = CREATED;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : fragments) {
            if (tag != null && tag.equals(f.tag)) {
                return f;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    ViewGroup findContainer(int id) {
        return (ViewGroup) (parent == null ? host.findViewById(id) : parent.view.findViewById(id));
    }

    void add(ViewGroup container, Fragment f, String tag) {
        f.activity = host;
        f.tag = tag;
        f.state = CREATED;
        fragments.add(f);
        f.onAttach(host);
        f.onCreate(null);
        // Attach, create and view creation all run at once inside commit. This stub has no
        // onActivityCreated, which the library calls between onViewCreated and onStart.
        f.view = f.onCreateView(host.getLayoutInflater(), container, null);
        if (f.view != null) {
            if (container != null) {
                container.addView(f.view);
            }
            f.onViewCreated(f.view, null);
        }
        move(f, state);
    }

    void setHidden(Fragment f, boolean hidden) {
        if (f.hidden == hidden) {
            return;
        }
        f.hidden = hidden;
        if (f.view != null) {
            f.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        f.onHiddenChanged(hidden);
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment f : getFragments()) {
            move(f, newState);
        }
    }

    private void move(Fragment f, int target) {
        while (f.state < target) {
            f.state++;
            if (f.state == STARTED) {
                f.onStart();
            } else {
                f.onResume();
            }
        }
        while (f.state > target) {
            if (f.state == RESUMED) {
                f.onPause();
            } else {
                f.onStop();
            }
            f.state--;
        }
        if (f.childManager != null) {
            f.childManager.moveTo(target);
        }
    }

    /** The host is going away. */
    void destroyAll() {
        // Fragments end with onDestroyView only; the library also calls onDestroy and onDetach,
        // which this stub lacks.
        for (Fragment f : getFragments()) {
            move(f, CREATED);
            if (f.childManager != null) {
                f.childManager.destroyAll();
            }
            if (f.view != null) {
                f.onDestroyView();
            }
        }
        fragments.clear();
    }
}
