/*
 * Builds the FAQ screen from its Intent and waits until its list exists and has an adapter. It
 * then lays the list out and checks the first row's question. Finally it taps that row's container
 * and checks that the answer text becomes visible.
 */
package com.zalsatix.aos.ui.faq;

import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** FAQ: the first tab lists the bundled questions, and a tap on one shows its answer. */
@RunWith(RobolectricTestRunner.class)
public class FaqListActivityTest {
    @Test
    public void showsQuestionsAndOpensAnAnswer() throws Exception {
        FaqListActivity faq = Robolectric.buildActivity(FaqListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaqListActivity.class)).setup().get();
        // The view and its adapter are both checked, since either may still be missing right after
        // setup.
        waitFor(() -> faq.findViewById(R.id.rcv_faq_list) != null
                && ((RecyclerView) faq.findViewById(R.id.rcv_faq_list)).getAdapter() != null);
        // Without layout the RecyclerView has no children, and getChildAt(0) would return null.
        RecyclerView list = layout((RecyclerView) faq.findViewById(R.id.rcv_faq_list));
        View row = list.getChildAt(0);
        assertEquals("짤은 어떻게 모으나요?", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.findViewById(R.id.ly_content_container).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_content).getVisibility());
    }
}
