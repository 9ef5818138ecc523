/*
 * Hosts the inquiry screen by giving the base activity a new InquiryFragment, using no data from
 * the intent.
 */
package kr.mibemex.offerwall_sdk.screens.inquiry;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kr.mibemex.offerwall_sdk.f.BaseFragmentActivity;

public class InquiryActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        return InquiryFragment.newInstance();
    }
}
