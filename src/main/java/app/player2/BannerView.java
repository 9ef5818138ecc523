/*
 * Declares a banner view contract that adds show, hide, binding and visibility control to the
 * Lifecycle interface.
 */
package app.player2;

import android.graphics.drawable.Drawable;
import android.view.View;

import lifecycle.Lifecycle;

public interface BannerView extends Lifecycle {

    void show();
    void hide();
    void setBackground(Drawable drawable);
    void bind(Object model);
    void setVisible(boolean isVisible);
    View getView();
}
