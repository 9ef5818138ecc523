/*
 * Runs the mission pack's claim rules against the ad server through the real data layer. A
 * MissionPackRepositoryImpl is built on a SharedPreferences local source and on a remote source
 * whose MissionPackApi is created from the SDK's own Retrofit, so its requests travel the SDK's
 * connection to the fixture server. Two use cases share that repository, and each suspend call is
 * driven from Java with BuildersKt.runBlocking, which passes the lambda's continuation on to
 * invoke. The steps only make sense in order: early claims fail, the tasks are finished on the
 * server, each task is claimed, then the pack is claimed.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.MissionPackRepositoryImpl;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.local.LocalDataSourceImpl;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote.MissionPackApi;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote.MissionPackRemoteDataSourceImpl;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.AlreadyParticipatedError;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionTaskCompleteDetail;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.CompleteMissionPackUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.CompleteMissionTaskUseCase;
import com.zenvitec.dagger.base.Injection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * A plain Application replaces the manifest's, so the app's own start-up code does not run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MissionPackRepositoryTest {
    /**
     * The claims the ad server refuses, over the SDK's connection: one made too early stays an HTTP
     * error, and a second claim of a task or of the pack is told as already taken part.
     */
    @Test
    public void refusedClaimsTellAnEarlyClaimFromASecondOne() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        // The pack is added under unit 9001. Its id is a long while the pack use case takes an
        // int, hence the casts below.
        long missionId = adServer.addMissionPack(9001);
        // The provider map is keyed by name and returns a general type, so the cast is needed to
        // reach the component and its Retrofit.
        BuzzAdBenefitProvider provider = (BuzzAdBenefitProvider) Injection.INSTANCE.getProviderMap().get("BuzzAdBenefit");
        MissionPackApi api = provider.buzzAdBenefitComponent.getRetrofit().create(MissionPackApi.class);
        MissionPackRepositoryImpl repository = new MissionPackRepositoryImpl(
                new LocalDataSourceImpl(RuntimeEnvironment.getApplication().getSharedPreferences("mission_pack", Context.MODE_PRIVATE)),
                new MissionPackRemoteDataSourceImpl(api));
        CompleteMissionTaskUseCase completeTask = new CompleteMissionTaskUseCase(repository);
        CompleteMissionPackUseCase completePack = new CompleteMissionPackUseCase(repository);

        // The pack can't be claimed while its tasks are open.
        assertThrows(retrofit2.HttpException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> completePack.invoke((int) missionId, continuation)));
        // A task is claimed once the user has done it.
        assertThrows(retrofit2.HttpException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> completeTask.invoke(missionId, 2, continuation)));
        // Marks tasks 1 to 3 as done on the server; from here the same task claim that failed
        // above goes through.
        for (int task = 1; task <= 3; task++) adServer.finishMissionTask(missionId, task);
        MissionTaskCompleteDetail first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> completeTask.invoke(missionId, 2, continuation));
        // A claim comes back as a detail whose message carries the points. Task 2 gives 200, which
        // matches the view model test's rewards of 100 per task number.
        assertEquals("200P", first.getMessage());
        // Repeating the same claim is mapped to AlreadyParticipatedError instead of surfacing as
        // an HttpException like the early claims.
        assertThrows(AlreadyParticipatedError.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> completeTask.invoke(missionId, 2, continuation)));
        // Tasks 1 and 3 are claimed only so the pack can be; their results are not checked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> completeTask.invoke(missionId, 1, continuation));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> completeTask.invoke(missionId, 3, continuation));

        // The pack use case returns the message string itself; 600P equals 100 + 200 + 300, the
        // three tasks' points.
        assertEquals("600P", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> completePack.invoke((int) missionId, continuation)));
        assertThrows(AlreadyParticipatedError.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> completePack.invoke((int) missionId, continuation)));
        // Completions carry the device id the session was granted.
        assertTrue(BuzzAdBenefitBase.getInstance().getCore().getUserProfile().getUserDeviceId() >= 1000);
        // The server logs paths without a leading slash, with the mission and task ids inside the
        // path.
        assertTrue(adServer.requests().contains("mission_packs/" + missionId + "/tasks/2/complete"));
    }
}
