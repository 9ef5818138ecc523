package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation.LuckyBoxService;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.MissionPackRepositoryImpl;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.local.LocalDataSourceImpl;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote.MissionPackApi;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote.MissionPackRemoteDataSourceImpl;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.CompleteMissionPackUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.CompleteMissionTaskUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetHasVisitedMissionPackUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackDetailUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.SetHasVisitedMissionPackUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.MissionPackActivityViewModel.ViewState;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview.MissionPackMissionItem;
import com.zenvitec.dagger.base.Injection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MissionPackActivityViewModelTest {
    /**
     * As the mission pack screen runs it: the pack loads with its open missions, a claimed mission
     * moves to the completed part and adds its points, and once all are claimed the pack is claimed.
     */
    @Test
    public void claimingMissionsFillsThePackUntilItIsClaimed() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        long missionId = adServer.addMissionPack(9002);
        BuzzAdBenefitProvider provider = (BuzzAdBenefitProvider) Injection.INSTANCE.getProviderMap().get("BuzzAdBenefit");
        MissionPackRepositoryImpl repository = new MissionPackRepositoryImpl(
                new LocalDataSourceImpl(RuntimeEnvironment.getApplication().getSharedPreferences("mission_pack", Context.MODE_PRIVATE)),
                new MissionPackRemoteDataSourceImpl(provider.buzzAdBenefitComponent.getRetrofit().create(MissionPackApi.class)));
        MissionPackActivityViewModelFactory factory = new MissionPackActivityViewModelFactory(
                new GetMissionPackDetailUseCase(repository), new CompleteMissionTaskUseCase(repository),
                new CompleteMissionPackUseCase(repository), new GetHasVisitedMissionPackUseCase(repository),
                new SetHasVisitedMissionPackUseCase(repository), new LuckyBoxService());
        factory.setUnitId(9002);
        factory.setMissionId(missionId);
        MissionPackActivityViewModel viewModel = factory.create(MissionPackActivityViewModel.class);

        assertTrue(viewModel.hasVisitedFirstTime());
        assertFalse(viewModel.hasVisitedFirstTime());
        viewModel.updateMissionPackDetail();
        await(() -> viewModel.getViewState().getValue() instanceof ViewState.Success);
        ViewState.Success loaded = (ViewState.Success) viewModel.getViewState().getValue();
        assertEquals("도전 중 미션", ((MissionPackMissionItem.OnGoingMissionTitle) loaded.getItemList().get(0)).getTitle());
        // The three open missions, a divider between each two.
        assertEquals(6, loaded.getItemList().size());
        assertTrue(loaded.getItemList().get(2) instanceof MissionPackMissionItem.Divider);
        assertEquals(0, loaded.getMissionPack().getMissionPackProgressPercentage());

        for (int task = 1; task <= 3; task++) {
            int claimed = task;
            // A tap within half a second of the last one is ignored.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            viewModel.tryCompleteMissionTask(claimed);
            await(() -> success(viewModel).getItemList().stream().anyMatch(item -> item instanceof MissionPackMissionItem.Mission
                    && ((MissionPackMissionItem.Mission) item).getMission().getId() == claimed
                    && ((MissionPackMissionItem.Mission) item).getMission().isCompleted()));
            viewModel.onCompleteButtonAnimationDone(claimed);
            await(() -> success(viewModel).getMissionPack().getAvailableReward() == 100 * claimed * (claimed + 1) / 2);
        }
        ViewState.Success done = success(viewModel);
        assertEquals(100, done.getMissionPack().getMissionPackProgressPercentage());
        assertTrue(done.getItemList().get(0) instanceof MissionPackMissionItem.CompletedMissionTitle);
        assertFalse(done.getMissionPack().isClaimed());

        viewModel.tryCompleteMissionPack((int) missionId);
        await(() -> success(viewModel).getMissionPack().isClaimed());
        assertTrue(adServer.requests().contains("mission_packs/" + missionId + "/complete"));
    }

    private static ViewState.Success success(MissionPackActivityViewModel viewModel) {
        return (ViewState.Success) viewModel.getViewState().getValue();
    }

    /** Runs the main looper, its clock moving on, until the condition holds or 5 s have passed. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
