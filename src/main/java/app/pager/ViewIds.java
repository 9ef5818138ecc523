/*
 * Hands out view ids by delegating to View.generateViewId, which returns a fresh id on each call.
 */
package app.pager;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ViewIds {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    public static int newViewId() {
        return View.generateViewId();
    }
}
