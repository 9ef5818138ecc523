/*
 * A click listener that keeps a tooltip view and its completion listener. Like
 * TooltipDismissListener, it passes both with the clicked view, but to TooltipsView.onCloseClick
 * instead of onActionClick.
 */
package paging;

import android.view.View;

import com.zalsatix.aos.biz.component.TooltipsView;

/** The tooltip's close button: hides the tooltip, then tells the listener. */
public class TooltipToggleListener implements View.OnClickListener {
    private final TooltipsView view;
    private final TooltipsView.OnCompleteListener listener;

    public TooltipToggleListener(TooltipsView view, TooltipsView.OnCompleteListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        TooltipsView.onCloseClick(view, listener, v);
    }
}
