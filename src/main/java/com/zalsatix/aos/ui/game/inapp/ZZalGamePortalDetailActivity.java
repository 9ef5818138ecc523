/*
 * Portal detail screen; the base onCreate gives it layout mode 2 and reads isNormalMode from JSON.
 */
package com.zalsatix.aos.ui.game.inapp;

import android.os.Bundle;

public class ZZalGamePortalDetailActivity extends ZZalGameWebBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
