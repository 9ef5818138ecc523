/*
 * Shop screen; the base onCreate applies money bar mode 3 and normal mode.
 */
package com.zalsatix.aos.ui.game.inapp;

import android.os.Bundle;

public class ZZalGameShopActivity extends ZZalGameWebBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
