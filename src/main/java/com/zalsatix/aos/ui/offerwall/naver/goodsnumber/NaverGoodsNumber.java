/*
 * Shows a screen made only of the inflated NaverGoodsNumberBinding layout, with no behaviour added
 * beyond what AppBaseActivity already supplies.
 */
package com.zalsatix.aos.ui.offerwall.naver.goodsnumber;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalsatix.aos.biz.base.AppBaseActivity;

import app.ui.binding.NaverGoodsNumberBinding;

public class NaverGoodsNumber extends AppBaseActivity {
    private NaverGoodsNumberBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NaverGoodsNumberBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }
}
