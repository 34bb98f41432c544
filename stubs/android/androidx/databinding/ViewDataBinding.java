package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding (not served without Gradle): the base of
 * the bindings that stubs/databinding generates; it holds the root view.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
