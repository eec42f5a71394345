package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a layout's root and the child view that its owner looks up once.
 */
public final class LayoutBinding {
    public final ViewGroup root;
    public final int type;
    public final View child;

    public LayoutBinding(ViewGroup root, int type, View child) {
        this.root = root;
        this.type = type;
        this.child = child;
    }
}
