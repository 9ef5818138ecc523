/*
 * Base screen for the SDK. It builds a bare FrameLayout in code, gives it a fixed resource id, and
 * places the subclass's fragment in it.
 */
package kr.mibemex.offerwall_sdk.f;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kr.mibemex.offerwall_sdk.R;

/** A screen that hosts the one fragment createFragment gives, added on first creation. */
public abstract class BaseFragmentActivity extends AppCompatActivity {
    protected abstract Fragment createFragment(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.kr_mibemex_offerwall_sdk_fragment_container);
        setContentView(container);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the earlier fragment into the same container id, so adding again would stack a
        // second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.kr_mibemex_offerwall_sdk_fragment_container, createFragment(savedInstanceState))
                    .commit();
        }
    }
}
