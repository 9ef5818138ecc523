package com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view that shows a feed content's landing page. */
public class FeedWebView extends WebView {

    public FeedWebView(Context context) {
        this(context, null);
    }

    public FeedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
