/*
 * Ranking screen; the base onCreate hides its money bar and sets normal mode.
 */
package com.zalsatix.aos.ui.game.inapp;

import android.os.Bundle;

public class ZZalGameRankingActivity extends ZZalGameWebBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
