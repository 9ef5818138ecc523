package kr.mibemex.offerwall_sdk.screens.ads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kr.mibemex.offerwall_sdk.f.BaseFragmentActivity;

/** The offerwall screen IveOfferwall.openActivity starts: the ad list of the default tab. */
public class AdActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        return AdFragmentFactory.create("");
    }
}
