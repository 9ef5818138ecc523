/*
 * Shared base for the game portal screens, which on creation keeps a reference to itself and
 * clears the game portal flag in settings.
 */
package com.zalsatix.aos.ui.game.gameportal;

import android.app.Activity;
import android.os.Bundle;

import com.zalsatix.aos.biz.base.AppBaseBannerActivity;

public abstract class ZZalGamePortalBaseActivity extends AppBaseBannerActivity {

    private Activity activity2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity2 = this;
        settings.setGamePortalFlag(false);
    }
}
