/*
 * Checks that CustomCTAButtonView can be built from a context alone and that its setCtaText
 * rewrites some labels before showing them in the ctaText TextView, while passing others through
 * as given.
 */
package com.zalsatix.aos.biz.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.zalsatix.aos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomCTAButtonViewTest {

    @Test
    public void theButtonShowsItsLabelAsTheAdNamesIt() {
        CustomCTAButtonView view = new CustomCTAButtonView(RuntimeEnvironment.getApplication(), null);
        TextView label = view.findViewById(R.id.ctaText);

        // Three calls in order on the same TextView, each replacing the last text: an empty label
        // shows "보기", "더보기" shows as "자세히보기", and "설치하기" shows unchanged.
        view.setCtaText("");
        assertEquals("보기", label.getText().toString());
        view.setCtaText("더보기");
        assertEquals("자세히보기", label.getText().toString());
        view.setCtaText("설치하기");
        assertEquals("설치하기", label.getText().toString());
    }
}
