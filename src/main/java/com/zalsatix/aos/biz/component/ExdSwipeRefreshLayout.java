/*
 * Swipe-to-refresh layout that reports the end of a refresh. Each setRefreshing(false) call
 * notifies the listener given to setOnCompleteListener before the base class gets the value.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ExdSwipeRefreshLayout extends SwipeRefreshLayout {
    protected ExdSwipeRefreshLayout.OnCompleteListener completeListener;

    public interface OnCompleteListener {
        void onComplete();
    }

    public ExdSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.completeListener = onCompleteListener;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Fires on every false call, even when no refresh was running, and before the base class
        // hides the indicator.
        if (completeListener != null && !refreshing) {
            completeListener.onComplete();
        }
        super.setRefreshing(refreshing);
    }
}
