/*
 * WebView that reports its vertical scroll state to the listener given to
 * setOnScrollComputeListener on each scroll change. It passes the offset, total range and visible
 * extent, so callers can tell how far the page has scrolled.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {
    private OnScrollComputeListener  scrollListener;

    public interface OnScrollChangeListener {
    }

    public interface OnScrollComputeListener {
        void onScroll(WebView webView, int scrollY, int scrollRange, int scrollExtent);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The compute methods are protected, so they are called here on the listener's behalf.
            // For example, offset 900, range 2000 and extent 1100 mean the bottom is reached,
            // since 900 + 1100 = 2000.
            scrollListener.onScroll(this, computeVerticalScrollOffset(), computeVerticalScrollRange(), computeVerticalScrollExtent());
        }
    }

    public void setOnScrollComputeListener(OnScrollComputeListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
