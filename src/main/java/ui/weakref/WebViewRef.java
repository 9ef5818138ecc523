package ui.weakref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Weak reference to a WebView, so holding it does not keep the WebView alive.
 */
public class WebViewRef extends WeakReference {

    public WebViewRef(WebView referent) {
        super(referent);
    }
}
