/*
 * A click listener that keeps a tooltip view and its completion listener. It passes both, with the
 * clicked view, to TooltipsView.onActionClick, which decides what follows.
 */
package paging;

import android.view.View;

import com.zalsatix.aos.biz.component.TooltipsView;

/** The tooltip's body: hides the tooltip and tells the listener. */
public class TooltipDismissListener implements View.OnClickListener {
    private final TooltipsView view;
    private final TooltipsView.OnCompleteListener listener;

    public TooltipDismissListener(TooltipsView view, TooltipsView.OnCompleteListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        TooltipsView.onActionClick(view, listener, v);
    }
}
