// Stand-in for the Naver login SDK's app download banner (sign-in service): a plain strip in the SDK's log-in web page layout.
package com.navercorp.nid.oauth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DownloadBanner extends LinearLayout {
    public DownloadBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
