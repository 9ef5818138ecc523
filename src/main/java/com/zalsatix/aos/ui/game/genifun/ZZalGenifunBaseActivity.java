/*
 * Common base for the game and offerwall screens: after the parent's setup it stores itself in a
 * field and clears the game-portal flag in settings.
 */
package com.zalsatix.aos.ui.game.genifun;

import android.app.Activity;
import android.os.Bundle;

import com.zalsatix.aos.biz.base.AppBaseBannerActivity;

public abstract class ZZalGenifunBaseActivity extends AppBaseBannerActivity {
    private Activity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        settings.setGamePortalFlag(false);
    }
}
