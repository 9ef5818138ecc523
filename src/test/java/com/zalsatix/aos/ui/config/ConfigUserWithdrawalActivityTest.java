/*
 * Runs withdrawal tests against a per-test backend server with a signed-up, logged-in user,
 * reaching the withdrawal screen through open() from the profile landing screen. Both tests first
 * wait for the reason list to be filled. One picks the first reason and confirms two dialogs. It
 * then checks for the completion message, exactly one withdraw request and a cleared user id. The
 * other presses withdraw with no reason and checks the prompt, that the pop-up page closes, and
 * that no withdraw request is sent.
 */
package com.zalsatix.aos.ui.config;

import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.common.PopupPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** Withdrawal, from the profile: a reason, two confirmations, then the account is gone from the server and the device. */
@RunWith(RobolectricTestRunner.class)
public class ConfigUserWithdrawalActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-bye", "떠날사람"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withdrawingWithAReasonRemovesTheAccount() throws Exception {
        ConfigUserWithdrawalActivity withdrawal = open();
        RecyclerView reasons = withdrawal.findViewById(R.id.rcv_reason_list);
        // The list is filled after the screen starts, so the test waits for an adapter with at
        // least one item; without this, the first row used below could be missing.
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0);
        // layout gives the RecyclerView a size so that it creates row views; child 0 is the first
        // reason.
        layout(reasons).getChildAt(0).findViewById(R.id.tv_reason_option).performClick();
        // The message is checked as absent before the withdraw button is pressed, so the later
        // wait shows it came from this withdrawal.
        assertFalse(ScreenTexts.shows(withdrawal, "탈퇴가 완료되었습니다."));
        withdrawal.findViewById(R.id.member_withdraw_btn).performClick();
        ScreenTexts.clickableInDialog("확인").performClick(); // the first warning: go on
        ScreenTexts.clickableInDialog("확인").performClick(); // what is lost: withdraw

        waitFor(() -> ScreenTexts.shows(withdrawal, "탈퇴가 완료되었습니다."));
        // Exactly one request: going through both confirmations still sends a single withdraw.
        assertEquals(1, server.received("POST /account/user/withdraw/member").size());
        // An empty user id shows the account is gone from the device.
        assertEquals("", AppPreferences.getInstance(withdrawal).getUserId());
    }

    @Test
    public void withoutAReasonItSaysSoAndOpensThePopup() throws Exception {
        ConfigUserWithdrawalActivity withdrawal = open();
        RecyclerView reasons = withdrawal.findViewById(R.id.rcv_reason_list);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0);
        withdrawal.findViewById(R.id.member_withdraw_btn).performClick();
        assertTrue(ScreenTexts.dialog().contains("탈퇴 사유를 선택해 주세요."));
        ScreenTexts.clickableInDialog("확인").performClick();
        PopupPageActivity page = Screens.next(withdrawal);
        // No page pop-up is kept for it: the pop-up closes at once.
        assertTrue(page.isFinishing());
        // With no reason chosen, nothing is sent to the server.
        assertTrue(server.received("POST /account/user/withdraw/member").isEmpty());
    }

    /**
     * Each call starts from a new profile landing screen and follows its withdraw entry.
     */
    private static ConfigUserWithdrawalActivity open() throws Exception {
        ConfigUserActivity profile = Screens.landing("102001", "");
        profile.findViewById(R.id.tv_user_withdraw).performClick();
        return Screens.next(profile);
    }
}
