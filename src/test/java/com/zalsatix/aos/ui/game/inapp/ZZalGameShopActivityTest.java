/*
 * Launches the game shop under Robolectric with no backend and checks its top bar: the ZZAL and
 * normal-ticket counts are visible and the heart-shop link is hidden. Clicking the top content
 * area must start the earning sub-menu, which the test reads from the shadow's record of started
 * activities instead of launching it.
 */
package com.zalsatix.aos.ui.game.inapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game shop: its money bar shows every currency without the shop link, and "짤 모으기" opens the earning menu. */
@RunWith(RobolectricTestRunner.class)
public class ZZalGameShopActivityTest {

    @Test
    public void showsTheMoneyBarAndOpensTheEarningMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZZalGameShopActivity.class);
        // setup() runs create, start and resume, so the views exist and have their final
        // visibility before they are read.
        ZZalGameShopActivity screen = Robolectric.buildActivity(ZZalGameShopActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_zzal).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_normal_ticket).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_heart_shop_link).getVisibility());

        screen.findViewById(R.id.ly_content_top_show_offerwall).performClick();
        assertEquals(ZzalAccumulateSubMenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
