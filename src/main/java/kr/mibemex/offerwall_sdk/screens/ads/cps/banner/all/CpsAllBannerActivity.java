/*
 * Hosts a screen that reads a parcelable list of CPS banners and a point name from its launch
 * intent and passes both to a new CpsAllBannerFragment.
 */
package kr.mibemex.offerwall_sdk.screens.ads.cps.banner.all;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kr.mibemex.offerwall_sdk.b.CpsBanner;
import kr.mibemex.offerwall_sdk.f.BaseFragmentActivity;

public class CpsAllBannerActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra is not checked here and reaches the fragment as null.
        ArrayList<CpsBanner> cpsBannerList = intent.getParcelableArrayListExtra("bundle_key_cps_banner_list");
        String pointName = intent.getStringExtra("bundle_key_point_name");
        return CpsAllBannerFragment.newInstance(cpsBannerList, pointName);
    }
}
