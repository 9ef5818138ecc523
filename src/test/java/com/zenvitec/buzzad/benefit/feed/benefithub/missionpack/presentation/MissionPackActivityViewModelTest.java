package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview.MissionPackAdapter;
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview.MissionPackMissionItem;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.dagger.base.Injection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox (the extra instrumented package keys it): the benefit SDK is set up once per process, and the app's
// tests set it up with the app's service id, which the mission pack's calls can't read as a number.
@Config(application = Application.class, instrumentedPackages = "com.zenvitec.buzzad.benefit.feed.benefithub.missionpack")
public class MissionPackActivityViewModelTest {
    /**
     * As the mission pack screen runs it, its list in a RecyclerView: the pack loads with its done
     * missions, a tap on a mission's button claims it, which moves it to the completed part and adds
     * its points, and once all are claimed the pack is claimed.
     */
    @Test
    public void claimingMissionsFillsThePackUntilItIsClaimed() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        long missionId = adServer.addMissionPack(9002);
        for (int task = 1; task <= 3; task++) adServer.finishMissionTask(missionId, task);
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

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // As on the screen, an updated row keeps its holder, so its button plays the completion.
        list.setItemAnimator(null);
        MissionPackAdapter adapter = new MissionPackAdapter(viewModel);
        list.setAdapter(adapter);
        activity.setContentView(list);
        viewModel.getViewState().observeForever(state -> {
            if (state instanceof ViewState.Success) adapter.submitList(((ViewState.Success) state).getItemList());
        });
        for (int task = 1; task <= 3; task++) {
            int claimed = task;
            // A tap within half a second of the last one is ignored.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The first open mission heads the list once it has been laid out again.
            await(() -> list.findViewHolderForAdapterPosition(1) != null && ((TextView) list.findViewHolderForAdapterPosition(1)
                    .itemView.findViewById(R.id.title)).getText().toString().equals("미션 " + claimed));
            View row = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("1/1", ((TextView) row.findViewById(R.id.progress)).getText().toString());
            row.findViewById(R.id.completeButton).performClick();
            // The button plays its completion, then the mission moves down and its points count.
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
