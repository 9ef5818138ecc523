package com.zenvitec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.MissionPackActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the benefit SDK keeps its first set-up for the process. Set up by the fixture, as AppApplication
// sets it up.
@Config(application = Application.class, instrumentedPackages = "com.zenvitec.sdk.BuzzMissionPack")
public class BuzzMissionPackTest {
    /**
     * A host asks whether a unit has a mission pack, then opens it: the pack's screen starts for that unit and pack. A
     * unit id that is no number has none.
     */
    @Test
    public void opensTheUnitsMissionPackWhenItHasOne() throws Exception {
        AdServer server = BenefitSdkFixture.adServer();
        long missionId = server.addMissionPack(4242L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BuzzMissionPack.INSTANCE.isAvailable("4242", continuation)));
        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BuzzMissionPack.INSTANCE.isAvailable("zzal", continuation)));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BuzzMissionPack.INSTANCE.showMissionPack("4242", host, continuation));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MissionPackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4242L, started.getLongExtra("extra_mission_pack_unit_id", 0));
        assertEquals(missionId, started.getLongExtra("extra_mission_id", 0));
    }
}
