/*
 * Weak reference to a View, so holding it does not keep the view alive.
 */
package ui.weakref;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewRef extends WeakReference {

    public ViewRef(View referent) {
        super(referent);
    }
}
