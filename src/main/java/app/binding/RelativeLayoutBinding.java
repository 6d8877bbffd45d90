/*
 * Holds one RelativeLayout root, stored by the constructor exactly as given.
 */
package app.binding;

import android.widget.RelativeLayout;

public final class RelativeLayoutBinding {

    public final RelativeLayout rootView;

    public RelativeLayoutBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }
}
