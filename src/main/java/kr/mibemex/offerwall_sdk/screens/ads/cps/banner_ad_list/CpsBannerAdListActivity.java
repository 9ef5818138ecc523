/*
 * Hosts the ad list for one CPS banner. It reads the banner, an ad data list and a point name from
 * the launch intent, titles the screen with the banner, and builds the fragment from all three.
 */
package kr.mibemex.offerwall_sdk.screens.ads.cps.banner_ad_list;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kr.mibemex.offerwall_sdk.b.CpsBanner;
import kr.mibemex.offerwall_sdk.f.BaseFragmentActivity;

public class CpsBannerAdListActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        Intent intent = getIntent();
        CpsBanner cpsBanner = intent.getParcelableExtra("bundle_key_cps_banner");

        // The banner extra is required, because its title is read before the fragment is created.
        setTitle(cpsBanner.getTitle());

        return CpsBannerAdListFragment.newInstance(
                cpsBanner,
                intent.getParcelableArrayListExtra("bundle_key_ad_data_list"),
                intent.getStringExtra("bundle_key_point_name")
        );
    }
}
