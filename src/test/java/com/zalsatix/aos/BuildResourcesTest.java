/*
 * Checks that resource ids written as literal numbers resolve to the same entries and texts as the
 * generated R fields. It also checks that the intro layout inflates, with its agree button's text
 * and its pattern image present.
 */
package com.zalsatix.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build links the app's resources with the ids that the first commit's R classes give them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildResourcesTest {

    @Test
    public void resourcesKeepTheFirstCommitsIdsAndALayoutInflates() {
        Context context = RuntimeEnvironment.getApplication();
        // R$layout.activity_intro and R$string.join_intro_term_phone_collect_information of the first commit
        assertEquals("activity_intro", context.getResources().getResourceEntryName(2131492949));
        // The generated R field must hold that very number, so code that stores the literal still
        // reaches the same layout.
        assertEquals(R.layout.activity_intro, 2131492949);
        // The two string ids are compared by their resolved text, so they must resolve to the same
        // string.
        assertEquals(context.getString(R.string.join_intro_term_phone_collect_information), context.getString(2131887684));

        // Inflated with no parent and attachToRoot false, so the returned root is the layout's own
        // top view.
        View root = LayoutInflater.from(context).inflate(R.layout.activity_intro, null, false);
        TextView agree = root.findViewById(R.id.tvButtonAgree);
        assertNotNull(root.findViewById(R.id.iv_permission_pattern_view));
        assertEquals("동의", agree.getText().toString());
    }
}
