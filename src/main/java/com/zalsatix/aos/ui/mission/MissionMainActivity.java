/*
 * Shows the user's quests and their missions as a scrolling list, and sends each tap to a detail
 * screen, a participate request or a reward claim. loadMissions fetches the list, empties
 * missionContainer and passes the quests to bindQuestList, which lays out active quests and then
 * inactive ones. For each mission, bindQuestList calls bindQuestMission, which colours the row and
 * picks its status button from the mission status. After a participate or reward call the list is
 * reloaded at once, after a short delay, or on the next onResume through the needsRefresh flag,
 * which the broadcast receiver also sets. Tutorial panels are shown one at a time from stored
 * settings, block the back key while any is visible, and are closed through onClick.
 */
package com.zalsatix.aos.ui.mission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.CircleProgressView;
import com.zalsatix.aos.biz.component.CircleRectTextView;
import com.zalsatix.aos.biz.component.RoundRectTextView;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.biz.entity.domain.LandingInfo;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.MissionItemsResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.QuestListResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DisplayUtil;

import java.util.List;

import app.api.AnalyticsLogger;
import app.api.MissionApi;
import app.ui.binding.MissionMainBinding;
import app.core.DialogHelper;
import app.core.LandingUtil;
import app.core.MissionHelper;
import app.core.TextFormatUtils;
import app.database.MissionStore;
import app.error.ErrorHelper;
import reward.RewardFormatter;

import paging.MessageDialog;

/**
 * Implements View.OnClickListener only for the banner and the tutorial close controls wired in
 * onCreate; every mission button and row gets its own lambda in bindQuestMission instead.
 */
public class MissionMainActivity extends AppBaseBannerActivity implements View.OnClickListener {
    public static final String TAG = "MissionMainActivity";

    /**
     * Pixel height given to each separator that bindQuestList adds inside a sequential quest row;
     * set once in onCreate before any list is built.
     */
    int separatorHeight = 0;

    int smallSpacing = 0;
    int mediumSpacing = 0;
    /**
     * Top padding of missionContainer whenever at least one active quest is listed; bindQuestList
     * resets it to zero when only inactive quests exist.
     */
    int sectionPadding = 0;

    private MissionMainBinding binding;

    /**
     * Inflater for rows, separators and status buttons; it is assigned in onCreate before
     * loadMissions runs, so every later inflate has it ready.
     */
    LayoutInflater inflater;

    /**
     * Registered in onCreate and unregistered in onDestroy; both calls must stay paired or
     * unregisterReceiver throws for a receiver that is not registered.
     */
    final MissionActionReceiver actionReceiver = new MissionActionReceiver();

    /**
     * Used only to post the delayed reload that follows a successful participate call.
     */
    final Handler handler = new Handler();

    /**
     * Set when a reload must wait until the user returns to this screen; onResume reads it, clears
     * it and reloads once.
     */
    boolean needsRefresh = false;

    // Blocks repeated reward requests for a short time after a tap
    boolean rewardRequestPending = false;

    /**
     * Separate from handler; it only runs clearPendingRunnable, so the reward debounce timer never
     * shares a queue entry with the participate reload.
     */
    final Handler delayHandler = new Handler();

    /**
     * Kept as one instance so requestReward posts the same object each time. It is only posted
     * while rewardRequestPending is false, and the flag stays true until it runs, so at most one
     * copy is queued at any moment.
     */
    final Runnable clearPendingRunnable = () -> this.clearRewardPending();

    /**
     * The status click handlers below that take isQuest all forward the mission index only for
     * rows in a sequential quest group and send 0 otherwise. For example, the third mission of a
     * sequential quest arrives with isQuest true and missionIndex 3, so the detail screen gets 3;
     * a standalone mission always sends 0.
     */
    private void onStatusSevenClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    private void onStatusEightClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    private void onStatusNineClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    private void onInactiveStatusSevenClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    private void onOtherStatusClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    private void onRowClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    private void onInactiveStatusEightClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    private void onInactiveStatusNineClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    private void onProgressClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    /**
     * Runs from a postDelayed in bindQuestMission after the progress view starts at 0, so the
     * circle animates up to the mission's value rather than appearing filled.
     */
    private static void updateProgressView(CircleProgressView progressView, QuestListResponse.Mission missionItem) {
        progressView.setSmoothProgressValue(missionItem.display.value);
    }

    private void onCounterClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    /**
     * The only status handler that opens the detail screen in ongoing mode.
     */
    private void onOngoingClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openOngoingDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    private void onStatusFiveClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    /**
     * Attached only to the status-4 button; the status check and API call are in
     * participateMission.
     */
    private void onParticipateClick(QuestListResponse.Mission missionItem, View view) {
        this.participateMission(missionItem);
    }

    /**
     * The five reward handlers that follow all lead to requestReward, so its debounce and status
     * checks apply to every reward button, whichever label it shows.
     */
    private void onRewardItemClick(QuestListResponse.Mission missionItem, View view) {
        this.requestReward(missionItem);
    }

    private void onRewardItemAltClick(QuestListResponse.Mission missionItem, View view) {
        this.requestReward(missionItem);
    }

    private void onRewardUnitClick(QuestListResponse.Mission missionItem, View view) {
        this.requestReward(missionItem);
    }

    private void onRewardEndClick(QuestListResponse.Mission missionItem, View view) {
        this.requestReward(missionItem);
    }

    private void onRewardStatusClick(QuestListResponse.Mission missionItem, View view) {
        this.requestReward(missionItem);
    }

    private void onStatusTwoThreeClick(boolean isActive, QuestListResponse.Mission missionItem, boolean isQuest, int missionIndex, View view) {
        this.openMissionDetail(isActive, missionItem, isQuest ? missionIndex : 0);
    }

    /**
     * Ends the reward debounce window; it runs 750 ms after requestReward accepted a tap.
     */
    private void clearRewardPending() {
        this.rewardRequestPending = false;
    }

    private void onBackButtonClick(View view) {
        this.finish();
    }

    /**
     * Turns a counter value into display text for the count widget. unitType 1 switches to its
     * "plus" string above 99999, types 2 to 7 switch above 999, and any other type uses the type-0
     * strings with the same 999 limit. For example, type 2 with 1500 returns the unit-2 plus
     * string, while type 2 with 12 formats 12 into the unit-2 pattern.
     */
    private String formatUnitCount(int unitType, int unitCount) {
        if (unitType == 1) {
            if (unitCount > 99999) {
                return this.getString(R.string.mission_item_unit_1_plus);
            }

            return String.format(this.getString(R.string.mission_item_unit_1), unitCount);
        }

        if (unitType == 2) {
            if (unitCount > 999) {
                return this.getString(R.string.mission_item_unit_2_plus);
            }

            return String.format(this.getString(R.string.mission_item_unit_2), unitCount);
        }

        if (unitType == 3) {
            if (unitCount > 999) {
                return this.getString(R.string.mission_item_unit_3_plus);
            }

            return String.format(this.getString(R.string.mission_item_unit_3), unitCount);
        }

        if (unitType == 4) {
            if (unitCount > 999) {
                return this.getString(R.string.mission_item_unit_4_plus);
            }

            return String.format(this.getString(R.string.mission_item_unit_4), unitCount);
        }

        if (unitType == 5) {
            if (unitCount > 999) {
                return this.getString(R.string.mission_item_unit_5_plus);
            }

            return String.format(this.getString(R.string.mission_item_unit_5), unitCount);
        }

        if (unitType == 6) {
            if (unitCount > 999) {
                return this.getString(R.string.mission_item_unit_6_plus);
            }

            return String.format(this.getString(R.string.mission_item_unit_6), unitCount);
        }

        if (unitType == 7) {
            if (unitCount > 999) {
                return this.getString(R.string.mission_item_unit_7_plus);
            }

            return String.format(this.getString(R.string.mission_item_unit_7), unitCount);
        }

        // Fallback for type 0 and for any type outside 1 to 7, including negative values.
        if (unitCount > 999) {
            return this.getString(R.string.mission_item_unit_0_plus);
        }

        return String.format(this.getString(R.string.mission_item_unit_0), unitCount);
    }

    /**
     * Picks the label resource shown above the count in the counter widget; types outside 1 to 7
     * share the type-0 label, matching formatUnitCount's fallback.
     */
    private int typeLabelResId(int unitType) {
        if (unitType == 1) {
            return R.string.mission_item_type_1;
        }

        if (unitType == 2) {
            return R.string.mission_item_type_2;
        }

        if (unitType == 3) {
            return R.string.mission_item_type_3;
        }

        if (unitType == 4) {
            return R.string.mission_item_type_4;
        }

        if (unitType == 5) {
            return R.string.mission_item_type_5;
        }

        if (unitType == 6) {
            return R.string.mission_item_type_6;
        }

        if (unitType == 7) {
            return R.string.mission_item_type_7;
        }

        return R.string.mission_item_type_0;
    }

    /**
     * Builds the text of the reward dialog: every reward item formatted by RewardFormatter and
     * joined with ", ", then the description after a blank line. For two items and a description
     * the result is "A, B" followed by two newlines and the description. With no items and no
     * description the generic completion message is used, so the dialog is never blank.
     */
    String buildRewardMessage(MissionItemsResponse missionItemsResponse) {
        StringBuilder buffer = new StringBuilder();

        // A null item list is skipped so the method still works for a description-only response.
        if (missionItemsResponse.items != null) {
            for (int i = 0; i < missionItemsResponse.items.size(); i++) {
                if (i == 0) {
                    buffer.append(RewardFormatter.format(this.activity, missionItemsResponse.items.get(i).itemType, missionItemsResponse.items.get(i).itemName, missionItemsResponse.items.get(i).itemCount));
                } else {
                    buffer.append(", ").append(RewardFormatter.format(this.activity, missionItemsResponse.items.get(i).itemType, missionItemsResponse.items.get(i).itemName, missionItemsResponse.items.get(i).itemCount));
                }
            }
        }

        // The blank-line separator is added even when the buffer is still empty, so a description
        // with no items starts with two newlines.
        if (!TextUtils.isEmpty(missionItemsResponse.description)) {
            buffer.append("\n\n").append(missionItemsResponse.description);
        }

        // Checked last so the fallback only applies when neither items nor description produced
        // any text.
        if (TextUtils.isEmpty(buffer)) {
            buffer.append(this.getString(R.string.mission_complete_toast_message));
        }

        return buffer.toString();
    }

    /**
     * Shows at most one tutorial panel, in order: panel 1 first, then the shared 2/3 panel while
     * either of those is unclosed, then panel 4. It only ever sets VISIBLE; panels are hidden by
     * the close handlers in onClick, which also save the closed state so the next panel appears
     * the next time this runs.
     */
    void updateBannerVisibility() {
        if (!this.settings.isTutorial1Closed()) {
            this.binding.tutorial1Container.setVisibility(View.VISIBLE);
        } else if (!this.settings.isTutorial2Closed() || !this.settings.isTutorial3Closed()) {
            this.binding.tutorial23Container.setVisibility(View.VISIBLE);
        } else if (!this.settings.isTutorial4Closed()) {
            this.binding.tutorial4Container.setVisibility(View.VISIBLE);
        }  
    }

    /**
     * Opens the mission detail screen in non-ongoing mode; it differs from openOngoingDetail only
     * in the mission.ongoing extra. The extras travel inside a nested Bundle under
     * "intent.bundle", so the receiving screen has to read them from there.
     */
    void openMissionDetail(boolean isActive, QuestListResponse.Mission missionItem, int missionIndex) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("quest.active", isActive);
        bundle.putString("mission.id", missionItem.missionID);
        bundle.putInt("mission.status", missionItem.status);
        bundle.putInt("mission.sequential", missionIndex);
        bundle.putBoolean("mission.ongoing", false);

        Intent intent = new Intent(this.activity, MissionDetailActivity.class);
        intent.putExtra("intent.bundle", bundle);
        // setFlags replaces any earlier flags. With CLEAR_TOP, an existing MissionDetailActivity
        // in the task is brought forward and the activities above it are cleared instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        this.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
    }

    /**
     * Same extras and launch as openMissionDetail except that mission.ongoing is true; only the
     * ongoing status button calls it.
     */
    void openOngoingDetail(boolean isActive, QuestListResponse.Mission missionItem, int missionIndex) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("quest.active", isActive);
        bundle.putString("mission.id", missionItem.missionID);
        bundle.putInt("mission.status", missionItem.status);
        bundle.putInt("mission.sequential", missionIndex);
        bundle.putBoolean("mission.ongoing", true);

        Intent intent = new Intent(this.activity, MissionDetailActivity.class);
        intent.putExtra("intent.bundle", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        this.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
    }

    /**
     * Gives the base class the slide exit animation to play when this screen closes.
     */
    @Override public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * The back key only closes the screen when all three tutorial panels are hidden; while any is
     * visible the press is logged and dropped, so the user has to close the panel with its own
     * close control.
     */
    @Override public void onBackPressed() {
        if(this.binding.tutorial1Container.getVisibility() != View.VISIBLE && this.binding.tutorial23Container.getVisibility() != View.VISIBLE && this.binding.tutorial4Container.getVisibility() != View.VISIBLE ) {
            Log.e(AppConfig.appNameUpper, "MissionMainActivity --> onBackPressed--> 광고 ");
            super.onBackPressed();
        } else {
            Log.e(AppConfig.appNameUpper, "MissionMainActivity --> onBackPressed --> 내부 -> 광고 ");
        }
    }

    /**
     * Compares view IDs because one listener serves the banner and all tutorial close controls;
     * the text and icon of each panel close it the same way.
     */
    @Override public void onClick(View v) {
        int id = v.getId();

        if (id == this.binding.bannerContainer.getId()) {
            this.handleBannerAction(BannerType.MISSION);
        } else if (id == this.binding.closeTutorial1Text.getId() || id == this.binding.closeTutorial1Icon.getId()) {
                this.binding.tutorial1Container.setVisibility(View.GONE);
                this.settings.setTutorial1Closed(true);
        } else if (id == this.binding.closeTutorial23Text.getId() || id == this.binding.closeTutorial23Icon.getId()) {
            // Panels 2 and 3 share one container, so closing it marks both as closed; otherwise
            // updateBannerVisibility would show the same panel again.
            this.binding.tutorial23Container.setVisibility(View.GONE);
            this.settings.setTutorial2Closed(true);
            this.settings.setTutorial3Closed(true);
        } else if (id == this.binding.closeTutorial4Text.getId() || id == this.binding.closeTutorial4Icon.getId()) {
            this.binding.tutorial4Container.setVisibility(View.GONE);
            this.settings.setTutorial4Closed(true);
        }
    }

    /**
     * Sets up the view binding and listeners, converts the spacing values to pixels, registers the
     * action receiver, logs the view event, then starts the first load. The pixel values and
     * inflater must be ready before loadMissions, because its callback builds rows with them.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = MissionMainBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // Hands the banner container to the base class, which loadBanner in onResume works with.
        this.setBannerContainer(this.binding.bannerContainer);

        this.binding.bannerContainer.setOnClickListener(this);
        this.binding.closeTutorial1Text.setOnClickListener(this);
        this.binding.closeTutorial1Icon.setOnClickListener(this);
        this.binding.closeTutorial23Text.setOnClickListener(this);
        this.binding.closeTutorial23Icon.setOnClickListener(this);
        this.binding.closeTutorial4Text.setOnClickListener(this);
        this.binding.closeTutorial4Icon.setOnClickListener(this);

        // Fixed sizes are converted once here with DisplayUtil.getPixel and reused for every row
        // that bindQuestList builds.
        this.separatorHeight = DisplayUtil.getPixel(this.activity, 1.5f);

        this.sectionPadding = DisplayUtil.getPixel(this.activity, 10);

        this.smallSpacing = DisplayUtil.getPixel(this.activity, 4);

        this.mediumSpacing = DisplayUtil.getPixel(this.activity, 4.5f);

        this.inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.binding.headerView.setBack(this::onBackButtonClick);

        Log.e(AppConfig.appNameUpper, "MissionMainActivity --> 광고 ");

        // Listens for three app actions: participate and rewarded only mark the list for a later
        // refresh, and refresh reloads at once; see MissionActionReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("zzal.action.mission.participate");
        intentFilter.addAction("zzal.action.mission.rewarded");
        intentFilter.addAction("zzal.action.mission.refresh");
        // From Android 13 the not-exported flag is passed, so only broadcasts from this app's
        // package or the system reach the receiver; older versions take the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(this.actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(this.actionReceiver, intentFilter);
        }

        AnalyticsLogger.logEvent("mission_view", this.settings.getUserId(), null);

        // The first load happens here rather than in onResume; later loads in onResume only happen
        // when needsRefresh is set.
        this.loadMissions();

        // Runs after the load has started, so a tutorial panel can appear while the list request
        // is still in flight.
        this.updateBannerVisibility();

    }

    /**
     * Unregistering here matches the registration in onCreate, so broadcasts stop reaching a
     * destroyed screen.
     */
    @Override protected void onDestroy() {
        this.unregisterReceiver(this.actionReceiver);

        Log.e(AppConfig.appNameUpper, "MissionMainActivity --> onDestroy --> 광고 ");

        super.onDestroy();
    }

    /**
     * Requests a fresh MISSION banner on every resume and runs a reload that was deferred while
     * the user was away.
     */
    @Override protected void onResume() {
        // The banner area is set unclickable before the new banner is requested.
        this.binding.bannerContainer.setClickable(false);
        this.loadBanner(BannerType.MISSION);

        // The flag is cleared before loading so one deferred request produces exactly one reload,
        // even if onResume runs again soon after.
        if (this.needsRefresh) {
            this.needsRefresh = false;
            this.loadMissions();
        }

        super.onResume();
    }

    /**
     * Appends every quest's rows to missionContainer in two passes: active quests (by
     * quest.isActive) first, then inactive quests between a section header and footer. Type-1
     * quests with more than one mission form a sequential group: the first row carries the quest
     * name and the sequential label, and all rows but the last get a separator. Every other case
     * gives each mission its own row followed by a spacer. The caller must empty missionContainer
     * first, since this only adds views.
     */
    void bindQuestList(List<QuestListResponse.Quest> questList) {
        // Counts quests, not rows, and is used at the end to choose the empty-state layout.
        int activeCount = 0;

        for (QuestListResponse.Quest quest : questList) {
            if (quest.isActive) {
                activeCount++;

                int missionCount = quest.missions.size();

                // A sequential group needs at least two missions; a type-1 quest with a single
                // mission falls through to the standalone layout below.
                if (quest.questType == 1) {
                    if (missionCount > 1) {
                        for (int i = 0; i < missionCount; i++) {
                            View rowContainer = this.inflater.inflate(R.layout.item_row_mission_content_layout, null);

                            // Only the first row of the group shows the quest header, so the group
                            // reads as one block; the later rows hide it.
                            if (i == 0) {
                                TextView questNameTextView = rowContainer.findViewById(R.id.tv_quest_name);
                                questNameTextView.setText(quest.name);

                                TextView rewardTextView = rowContainer.findViewById(R.id.rrtv_mission_section_name);
                                rewardTextView.setText(R.string.mission_list_sequential);

                                rowContainer.findViewById(R.id.ly_mission_section).setVisibility(View.VISIBLE);
                            } else {
                                rowContainer.findViewById(R.id.ly_mission_section).setVisibility(View.GONE);
                            }

                            // The separator is appended to the row's own root layout before
                            // bindQuestMission adds the row, so it sits at the bottom of each row
                            // except the last. For a group of three missions, rows 0 and 1 get a
                            // separator and row 2 does not.
                            if (i != missionCount - 1) {
                                ((LinearLayout)rowContainer.findViewById(R.id.ly_root_container)).addView(
                                    this.createSeparator(quest.questType),
                                    ViewGroup.LayoutParams.MATCH_PARENT, this.separatorHeight
                                );
                            }

                            // isTypeQuest is true only here, which turns on the sequential colours
                            // and lets click handlers forward the mission's position.
                            this.bindQuestMission(rowContainer, quest, i, true);

                            // One spacer after the whole group instead of after each row;
                            // bindQuestMission has already added the row, so the spacer lands
                            // below it.
                            if (i == missionCount - 1) {
                                this.binding.missionContainer.addView(this.createSpacer(10.0f));
                            }
                        }
                    } else {
                        // Single-mission type-1 quests are bound as standalone rows, so they use
                        // non-sequential colours and send index 0 to the detail screen.
                        View rowContainer = this.inflater.inflate(R.layout.item_row_mission_content_layout, null);

                        this.bindQuestMission(rowContainer, quest, 0, false);

                        this.binding.missionContainer.addView(this.createSpacer(10.0f));
                    }
                } else {
                    // Quest types other than 1 list each mission on its own with a spacer after
                    // each; a quest with no missions adds nothing here but still counts in
                    // activeCount.
                    for (int i = 0; i < missionCount; i++) {
                        View rowContainer = this.inflater.inflate(R.layout.item_row_mission_content_layout, null);

                        this.bindQuestMission(rowContainer, quest, i, false);

                        this.binding.missionContainer.addView(this.createSpacer(10.0f));
                    }
                }
            }
        }

        int inactiveCount = 0;

        // Second pass over the same list; the layout logic matches the active pass, and only the
        // section header and footer differ.
        for (QuestListResponse.Quest quest : questList) {
            if (!quest.isActive) {
                // The header is inflated once, just before the first inactive quest's rows, so it
                // sits above all of them.
                if (inactiveCount == 0) {
                    View sectionHeader = this.inflater.inflate(R.layout.partial_mission_section_top, null);

                    this.binding.missionContainer.addView(sectionHeader);
                }

                inactiveCount++;

                int missionCount = quest.missions.size();

                if (quest.questType == 1) {
                    if (missionCount > 1) {
                        for (int i = 0; i < missionCount; i++) {
                            View rowContainer = this.inflater.inflate(R.layout.item_row_mission_content_layout, null);

                            if (i == 0) {
                                TextView questNameTextView = rowContainer.findViewById(R.id.tv_quest_name);
                                questNameTextView.setText(quest.name);

                                TextView rewardTextView = rowContainer.findViewById(R.id.rrtv_mission_section_name);
                                rewardTextView.setText(R.string.mission_list_sequential);

                                rowContainer.findViewById(R.id.ly_mission_section).setVisibility(View.VISIBLE);
                            } else {
                                rowContainer.findViewById(R.id.ly_mission_section).setVisibility(View.GONE);
                            }

                            if (i != missionCount - 1) {
                                ((LinearLayout)rowContainer.findViewById(R.id.ly_root_container)).addView(
                                    this.createSeparator(quest.questType),
                                    ViewGroup.LayoutParams.MATCH_PARENT, this.separatorHeight
                                );
                            }

                            this.bindQuestMission(rowContainer, quest, i, true);

                            if (i == missionCount - 1) {
                                this.binding.missionContainer.addView(this.createSpacer(10.0f));
                            }
                        }
                    } else {
                        View rowContainer = this.inflater.inflate(R.layout.item_row_mission_content_layout, null);

                        this.bindQuestMission(rowContainer, quest, 0, false);

                        this.binding.missionContainer.addView(this.createSpacer(10.0f));
                    }
                } else {
                    for (int i = 0; i < missionCount; i++) {
                        View rowContainer = this.inflater.inflate(R.layout.item_row_mission_content_layout, null);

                        this.bindQuestMission(rowContainer, quest, i, false);

                        this.binding.missionContainer.addView(this.createSpacer(10.0f));
                    }
                }
            }
        }

        // The footer closes the inactive section only when that section was opened.
        if (inactiveCount > 0) {
            View sectionFooter = this.inflater.inflate(R.layout.partial_mission_section_bottom, null);

            this.binding.missionContainer.addView(sectionFooter);
        }

        // No quest counted in either pass: the list views are hidden and the shared empty view is
        // shown, as handleQuestList does for an empty response.
        if (activeCount == 0 && inactiveCount == 0) {
            this.binding.missionScroll.setVisibility(View.GONE);
            this.binding.missionContainer.setVisibility(View.GONE);

            this.binding.emptyContainer.setVisibility(View.VISIBLE);
        } else if (activeCount == 0 && inactiveCount > 0) {
            View emptyDisplay = this.inflater.inflate(R.layout.item_row_mission_empty_layout, null);
            emptyDisplay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getPixel(this.activity, 303.0f)));

            this.binding.missionContainer.setPadding(0, 0, 0, 0);
            this.binding.missionContainer.addView(emptyDisplay, 0);
            this.binding.missionContainer.addView(this.createSpacer(50));
        } else {
            // At least one active quest: the list gets top padding, and a spacer of 50 is added at
            // the bottom in both non-empty cases.
            this.binding.missionContainer.setPadding(0, this.sectionPadding, 0, 0);
            this.binding.missionContainer.addView(this.createSpacer(50));
        }
    }

    /**
     * Fills one mission row and appends it to missionContainer, so any separator must already be
     * in the row when this is called and any spacer must be added after. The row colours come from
     * the quest (status 3 counts as active here, separate from quest.isActive used to sort the
     * passes). The status button is chosen from the mission status and display data and wired to
     * detail, participate or reward actions; the whole row also opens the detail screen.
     */
    void bindQuestMission(View rowContainer, QuestListResponse.Quest quest, int missionIndex, boolean isTypeQuest) {
        // isActive is captured by every click lambda below and passed on as the quest.active
        // extra.
        boolean isActive = quest.status == 3;

        // 1-based position inside a type-1 quest, 0 for any other type. For the second mission of
        // a type-1 quest, missionIndex 1 gives questNumber 2.
        int questNumber = quest.questType == 1 ? missionIndex + 1 : 0;

        // missionIndex must be a valid index into quest.missions; get throws otherwise.
        QuestListResponse.Mission missionItem = quest.missions.get(missionIndex);

        View containerLayout = rowContainer.findViewById(R.id.ly_root_container);

        FrameLayout mainContainer = rowContainer.findViewById(R.id.ly_display_container);

        TextView titleTextView = rowContainer.findViewById(R.id.tv_mission_title);
        TextView descTextView = rowContainer.findViewById(R.id.tv_mission_description);
        TextView dateTextView = rowContainer.findViewById(R.id.tv_mission_period);

        RoundRectTextView rewardTextView = rowContainer.findViewById(R.id.rrtv_mission_reward);

        View overlayContainer = rowContainer.findViewById(R.id.ly_overlay_container);

        FrameLayout overlayDisplayContainer = rowContainer.findViewById(R.id.ly_overlay_displayer);

        titleTextView.setText(missionItem.title);
        descTextView.setText(missionItem.description);

        // With no reward text the reward badge is removed from the layout rather than shown empty.
        if (!TextUtils.isEmpty(missionItem.rewardDescription)) {
            rewardTextView.setText(missionItem.rewardDescription);
        } else {
            rewardTextView.setVisibility(View.GONE);
        }

        // A missing start or end time becomes an empty string, so the period text can still show
        // one side of the range.
        String startDateText = missionItem.startDateTime != null ? missionItem.startDateTime.toString("yyyy.MM.dd HH:mm") : "";
        String endDateText = missionItem.endDateTime != null ? missionItem.endDateTime.toString("yyyy.MM.dd HH:mm") : "";

        // INVISIBLE rather than GONE keeps the date line's space, so rows without dates keep the
        // same height.
        if (TextUtils.isEmpty(startDateText) && TextUtils.isEmpty(endDateText)) {
            dateTextView.setVisibility(View.INVISIBLE);
        } else {
            dateTextView.setText(String.format(this.getString(R.string.mission_list_period), startDateText, endDateText));
            dateTextView.setVisibility(View.VISIBLE);
        }

        // Active quest rows: sequential groups get one background colour and standalone rows
        // another, and the status controls below are fully coloured.
        if (isActive) {
            containerLayout.setBackgroundColor(this.getResources().getColor(isTypeQuest ? R.color.egg_shell : R.color.light_blue_grey));

            // Status 7 and 8 missions are greyed like inactive rows even inside an active quest.
            if (missionItem.status == 7 || missionItem.status == 8) {
                titleTextView.setTextColor(this.getResources().getColor(R.color.cool_grey));
                descTextView.setTextColor(this.getResources().getColor(R.color.cool_grey));
                dateTextView.setTextColor(this.getResources().getColor(R.color.cool_grey));
                rewardTextView.setTextColor(this.getResources().getColor(R.color.cool_grey));
                rewardTextView.setRectColor(this.getResources().getColor(R.color.off_white));
            } else {
                titleTextView.setTextColor(this.getResources().getColor(R.color.base_font_color));
                descTextView.setTextColor(this.getResources().getColor(R.color.base_font_color));
                dateTextView.setTextColor(isTypeQuest ? Color.parseColor("#d78d00") : this.getResources().getColor(R.color.teal_blue)); // 215,141,0
                rewardTextView.setTextColor(this.getResources().getColor(R.color.off_white));
                rewardTextView.setRectColor(this.getResources().getColor(isTypeQuest ? R.color.mango : R.color.teal_blue));
            }

            // Status 5 shows a display widget chosen by display.type when display data is present.
            // The three type checks are separate ifs, so a type matching none of them adds nothing
            // to the main container, though the row itself stays clickable.
            if (missionItem.status == 5) {
                if (missionItem.display != null) {
                    if ("progress_circle".equalsIgnoreCase(missionItem.display.type)) {
                        // display.itemType 0 picks one progress layout and any other value picks
                        // the other.
                        View displayView = this.inflater.inflate(missionItem.display.itemType == 0 ? R.layout.partial_mission_dp_progress_hcontent : R.layout.partial_mission_dp_progress_vcontent, null);

                        CircleProgressView progressView = displayView.findViewById(R.id.cpv_progress);

                        TextView progressText = displayView.findViewById(R.id.tv_title);
                        TextView progressDescription = displayView.findViewById(R.id.tv_content);
                        // The number is shown with grouping separators, for example 12345 as
                        // "12,345".
                        progressText.setText(String.format("%,d", missionItem.display.value));
                        progressText.setTextColor(Color.parseColor("#564bde"));
                        progressDescription.setVisibility(View.GONE);

                        progressView.setProgressMin(missionItem.display.minValue);
                        progressView.setProgressMax(missionItem.display.maxValue);
                        // Starts the circle at 0 so the delayed updateProgressView animates from
                        // empty to the value.
                        progressView.setProgressValue(0);

                        progressView.setOnClickListener((view) -> this.onProgressClick(isActive, missionItem, isTypeQuest, questNumber, view));

                        mainContainer.addView(displayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                        // The 500 ms delay lets the view be attached and laid out before the
                        // smooth animation starts.
                        progressView.postDelayed(() -> MissionMainActivity.updateProgressView(progressView, missionItem), 500L);
                    }

                    // Counter widget: the label and text both come from display.itemType, through
                    // typeLabelResId and formatUnitCount.
                    if ("count".equalsIgnoreCase(missionItem.display.type)) {
                        View displayView = this.inflater.inflate(R.layout.partial_mission_dp_counter, null);

                        TextView titleText = displayView.findViewById(R.id.tv_title);
                        TextView countText = displayView.findViewById(R.id.tv_count);

                        titleText.setText(this.typeLabelResId(missionItem.display.itemType));

                        countText.setText(this.formatUnitCount(missionItem.display.itemType, missionItem.display.value));

                        displayView.setOnClickListener((view) -> this.onCounterClick(isActive, missionItem, isTypeQuest, questNumber, view));

                        mainContainer.addView(displayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    }

                    // The only widget that opens the detail screen in ongoing mode.
                    if ("ongoing".equalsIgnoreCase(missionItem.display.type)) {
                        CircleRectTextView displayView = (CircleRectTextView)this.inflater.inflate(R.layout.partial_mission_dp_basic, null);

                        displayView.setText(R.string.mission_status_ongoing);
                        displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                        displayView.setCircleColor(this.getResources().getColor(R.color.warm_blue));

                        displayView.setOnClickListener((view) -> this.onOngoingClick(isActive, missionItem, isTypeQuest, questNumber, view));

                        mainContainer.addView(displayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    }
                } else {
                    // Status 5 without display data falls back to a plain status button that opens
                    // the detail screen.
                    CircleRectTextView displayView = (CircleRectTextView)this.inflater.inflate(R.layout.partial_mission_dp_basic, null);

                    displayView.setText(R.string.mission_status_5);
                    displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                    displayView.setCircleColor(this.getResources().getColor(R.color.warm_blue));

                    displayView.setOnClickListener((view) -> this.onStatusFiveClick(isActive, missionItem, isTypeQuest, questNumber, view));

                    mainContainer.addView(displayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                }
            } else {
                // Every non-5 status in an active quest gets one basic round button; its text,
                // colours and action are set by the switch, and it is placed after the switch.
                CircleRectTextView displayView = (CircleRectTextView)this.inflater.inflate(R.layout.partial_mission_dp_basic, null);

                // The default branch sits in the middle, but Java matches case labels first, so
                // only statuses other than 2, 3, 4, 6, 7, 8 and 9 reach it. Every branch ends in
                // break or is the last one, so nothing falls through.
                switch(missionItem.status) {
                    case 2:
                    case 3:
                        displayView.setText(R.string.mission_status_2_3);
                        displayView.setTextColor(this.getResources().getColor(R.color.warm_blue));
                        displayView.setCircleColor(this.getResources().getColor(R.color.off_white));

                        displayView.setOnClickListener((view) -> this.onStatusTwoThreeClick(isActive, missionItem, isTypeQuest, questNumber, view));
                        break;

                    case 4:
                        displayView.setText(R.string.mission_status_4);
                        displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                        displayView.setCircleColor(this.getResources().getColor(R.color.warm_blue));

                        displayView.setOnClickListener((view) -> this.onParticipateClick(missionItem, view));
                        break;

                    // Unknown statuses reuse the status-9 label and colour but open the detail
                    // screen through their own handler.
                    default:
                        displayView.setText(R.string.mission_status_9);
                        displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                        displayView.setCircleColor(this.getResources().getColor(R.color.cloudy_blue_two));

                        displayView.setOnClickListener((view) -> this.onOtherStatusClick(isActive, missionItem, isTypeQuest, questNumber, view));
                        break;

                    // Status 6 is a claimable reward; every button built in this case calls
                    // requestReward, whatever text it shows.
                    case 6:
                        List<QuestListResponse.MissionItem> missionItems = missionItem.items;
                        // Only the first reward item decides the button text and colour; any
                        // further items are ignored here.
                        if (missionItems != null && missionItems.size() > 0) {
                            QuestListResponse.MissionItem itemObject = missionItems.get(0);

                            switch(itemObject.itemType) {
                                case 1:
                                    // rewardButtonType 1 asks for the reward to be named on the
                                    // button; any other value shows the generic claim label.
                                    if (missionItem.rewardButtonType == 1) {
                                        // The "(z)" marker is stripped from the item name before
                                        // it goes into the button text.
                                        String replaceItemName = itemObject.itemName.replace("(z)", "");
                                        displayView.setText(String.format(this.getString(R.string.mission_item_reward_unit_1), replaceItemName));
                                        displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                                        displayView.setCircleColor(this.getResources().getColor(R.color.melon));

                                        displayView.setOnClickListener((view) -> this.onRewardItemClick(missionItem, view));
                                    } else {
                                        displayView.setText(R.string.mission_item_reward_unit_6_7);
                                        displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                                        displayView.setCircleColor(this.getResources().getColor(R.color.melon));

                                        displayView.setOnClickListener((view) -> this.onRewardItemAltClick(missionItem, view));
                                    }
                                    break;

                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    // Types 2 to 5 show name and count when rewardButtonType is 1,
                                    // else the generic label; both use the same colours and
                                    // handler.
                                    if (missionItem.rewardButtonType == 1) {
                                        displayView.setText(String.format(this.getString(R.string.mission_item_reward_unit_2_3_4_5), itemObject.itemName, TextFormatUtils.formatCount(itemObject.itemCount, "")));
                                    } else {
                                        displayView.setText(R.string.mission_item_reward_unit_6_7);
                                    }

                                    displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                                    displayView.setCircleColor(this.getResources().getColor(R.color.melon));

                                    displayView.setOnClickListener((view) -> this.onRewardUnitClick(missionItem, view));
                                    break;

                                // Item types outside 1 to 5 always get the generic claim label.
                                default:
                                    displayView.setText(R.string.mission_item_reward_unit_6_7);
                                    displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                                    displayView.setCircleColor(this.getResources().getColor(R.color.melon));

                                    displayView.setOnClickListener((view) -> this.onRewardEndClick(missionItem, view));
                            }
                        } else {
                            // A status-6 mission with no items shows the plain status-6 label in
                            // the blue style but still claims through requestReward.
                            displayView.setText(R.string.mission_status_6);
                            displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                            displayView.setCircleColor(this.getResources().getColor(R.color.warm_blue));

                            displayView.setOnClickListener((view) -> this.onRewardStatusClick(missionItem, view));
                        }
                        break;

                    case 7:
                        displayView.setText(R.string.mission_status_7);
                        displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                        displayView.setCircleColor(this.getResources().getColor(R.color.cloudy_blue_two));

                        displayView.setOnClickListener((view) -> this.onStatusSevenClick(isActive, missionItem, isTypeQuest, questNumber, view));
                        break;

                    case 8:
                        displayView.setText(R.string.mission_status_8);
                        displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                        displayView.setCircleColor(this.getResources().getColor(R.color.cloudy_blue_two));

                        displayView.setOnClickListener((view) -> this.onStatusEightClick(isActive, missionItem, isTypeQuest, questNumber, view));
                        break;

                    case 9:
                        displayView.setText(R.string.mission_status_9);
                        displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                        displayView.setCircleColor(this.getResources().getColor(R.color.cloudy_blue_two));

                        displayView.setOnClickListener((view) -> this.onStatusNineClick(isActive, missionItem, isTypeQuest, questNumber, view));
                }

                // Only a standalone status-6 mission whose ID passes isSpecialMission puts its
                // button in the overlay container; every other case uses the main container and
                // hides the overlay.
                if (!isTypeQuest && missionItem.status == 6 && this.isSpecialMission(missionItem.missionID)) {
                    overlayContainer.setVisibility(View.VISIBLE);

                    overlayDisplayContainer.addView(displayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                } else {
                    overlayContainer.setVisibility(View.GONE);

                    mainContainer.addView(displayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                }
            }
        } else {
            // Inactive quest rows: everything is greyed and the overlay is hidden whatever the
            // mission status.
            containerLayout.setBackgroundColor(this.getResources().getColor(R.color.pale_grey_three));
            titleTextView.setTextColor(this.getResources().getColor(R.color.cool_grey));
            descTextView.setTextColor(this.getResources().getColor(R.color.cool_grey));
            dateTextView.setTextColor(this.getResources().getColor(R.color.cool_grey));
            rewardTextView.setTextColor(this.getResources().getColor(R.color.cool_grey));
            rewardTextView.setRectColor(this.getResources().getColor(R.color.off_white));

            overlayContainer.setVisibility(View.GONE);

            CircleRectTextView displayView;

            // Statuses 7, 8 and 9 get clickable buttons that open the detail screen.
            if (missionItem.status == 7) {
                displayView = (CircleRectTextView)this.inflater.inflate(R.layout.partial_mission_dp_basic, null);

                displayView.setText(R.string.mission_status_7);
                displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                displayView.setCircleColor(this.getResources().getColor(R.color.cloudy_blue_two));

                displayView.setOnClickListener((view) -> this.onInactiveStatusSevenClick(isActive, missionItem, isTypeQuest, questNumber, view));

                mainContainer.addView(displayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            } else {
                if (missionItem.status == 8) {
                    displayView = (CircleRectTextView)this.inflater.inflate(R.layout.partial_mission_dp_basic, null);

                    displayView.setText(R.string.mission_status_8);
                    displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                    displayView.setCircleColor(this.getResources().getColor(R.color.cloudy_blue_two));

                    displayView.setOnClickListener((view) -> this.onInactiveStatusEightClick(isActive, missionItem, isTypeQuest, questNumber, view));

                    mainContainer.addView(displayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                } else {
                    if (missionItem.status == 9) {
                        displayView = (CircleRectTextView)this.inflater.inflate(R.layout.partial_mission_dp_basic, null);

                        displayView.setText(R.string.mission_status_9);
                        displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                        displayView.setCircleColor(this.getResources().getColor(R.color.cloudy_blue_two));

                        displayView.setOnClickListener((view) -> this.onInactiveStatusNineClick(isActive, missionItem, isTypeQuest, questNumber, view));

                        mainContainer.addView(displayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    } else {
                        // Any other status shows the status-9 label with no click listener on the
                        // button; the row listener below still opens the detail screen.
                        displayView = (CircleRectTextView)this.inflater.inflate(R.layout.partial_mission_dp_basic, null);

                        displayView.setText(R.string.mission_status_9);
                        displayView.setTextColor(this.getResources().getColor(R.color.off_white));
                        displayView.setCircleColor(this.getResources().getColor(R.color.cloudy_blue_two));

                        mainContainer.addView(displayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    }
                }
            }
        }

        // Covers the whole row for every status, so even participate or reward rows open the
        // detail screen when tapped outside their button.
        containerLayout.setOnClickListener((view) -> this.onRowClick(isActive, missionItem, isTypeQuest, questNumber, view));

        // The row is appended as the last step, after the caller has added any separator.
        this.binding.missionContainer.addView(rowContainer);
    }

    /**
     * Matches the mission ID against two fixed values; missionId must be non-null or equals
     * throws.
     */
    boolean isSpecialMission(String missionId) {
        return missionId.equals("2595c4e6757d72164830859c46094bb9") || missionId.equals("608035e556b23711c007b28c439e0011");
    }

    /**
     * Called after each successful list load: clears stored notifications for the current user,
     * then resyncs active missions through MissionHelper.
     */
    void clearNotifications() {
        MissionStore.clearNotifications(this.settings.getUserId());
        MissionHelper.syncActiveMissions(this.getApplicationContext());
    }

    /**
     * Shows the progress dialog and requests the quest list for the current user; the result
     * rebuilds the whole list. It runs from onCreate, onResume with needsRefresh, the refresh
     * broadcast, and after participate and reward actions.
     */
    void loadMissions() {
        this.dialogHelper.show();

        MissionApi.getQuests(this.settings.getUserId(), new ConveyResponse() {
            @Override public void onSuccess(ConveyResponseEntity conveyResponseEntity) {
                this.handleQuestList((QuestListResponse) conveyResponseEntity);
            }

            @Override public void onFailure(ConveyFailureEntity conveyFailureEntity) {
                // Each callback checks isFinishing first, because the response can arrive after
                // the screen started closing.
                if (!MissionMainActivity.this.isFinishing()) {
                    MissionMainActivity.this.dialogHelper.dismiss();

                    // Failures marked responseInspect go to the general failure handler; the rest
                    // show a message dialog with a final argument of true here, where the
                    // participate and reward failures pass false.
                    if (conveyFailureEntity.responseInspect) {
                        ErrorHelper.handleFailure(MissionMainActivity.this.activity, conveyFailureEntity);
                    } else {
                        ErrorHelper.showMessageDialogWithFinish(MissionMainActivity.this.activity, conveyFailureEntity, true);
                    }
                }
            }

            public void handleQuestList(QuestListResponse questListResponse) {
                if (!MissionMainActivity.this.isFinishing()) {
                    // Old rows are removed before rebuilding; without this each reload would add a
                    // second copy of the list.
                    MissionMainActivity.this.binding.missionContainer.removeAllViews();

                    // A null or empty list skips bindQuestList and shows the empty view directly.
                    if (questListResponse.questList != null && questListResponse.questList.size() > 0) {
                        MissionMainActivity.this.binding.missionScroll.setVisibility(View.VISIBLE);
                        MissionMainActivity.this.binding.missionContainer.setVisibility(View.VISIBLE);

                        MissionMainActivity.this.binding.emptyContainer.setVisibility(View.GONE);

                        MissionMainActivity.this.bindQuestList(questListResponse.questList);
                    } else {
                        MissionMainActivity.this.binding.missionScroll.setVisibility(View.GONE);
                        MissionMainActivity.this.binding.missionContainer.setVisibility(View.GONE);

                        MissionMainActivity.this.binding.emptyContainer.setVisibility(View.VISIBLE);
                    }

                    // Runs on every successful load, whether the list was empty or not, before the
                    // progress dialog is dismissed.
                    MissionMainActivity.this.clearNotifications();

                    MissionMainActivity.this.dialogHelper.dismiss();
                }
            }
        });
    }

    /**
     * Inflates a separator; type-1 quests get the dashed background and other types keep the
     * layout's own background.
     */
    View createSeparator(int questType) {
        View separatorView = this.inflater.inflate(R.layout.partial_mission_separator, null);

        if (questType == 1) {
            separatorView.setBackgroundResource(R.drawable.shape_dash_line_dark_peach);
        }

        return separatorView;
    }

    /**
     * Returns a full-width blank view whose height is spaceHeight converted by
     * DisplayUtil.getPixel, the same conversion used for the spacing fields.
     */
    View createSpacer(float spaceHeight) {
        View spacerView = new View(this.activity);

        spacerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getPixel(this.activity, spaceHeight)));

        return spacerView;
    }

    /**
     * Sends a participate request for a mission, or shows an expiry message for status 8 or 9. The
     * expiry dialog receives loadMissions as its callback so the list can refresh after it.
     */
    void participateMission(QuestListResponse.Mission missionItem) {
        if (missionItem.status == 8 || missionItem.status == 9) {
            DialogHelper.createMessageDialog(this.activity, R.string.mission_participate_expired, MissionMainActivity.this::loadMissions).show();
        } else {
            // The progress dialog is dismissed in both callbacks; on success the reload reopens it
            // when it runs.
            this.dialogHelper.show();

            MissionApi.participateQuest(this.settings.getUserId(), missionItem.questID, missionItem.missionID, new ConveyResponse() {
                @Override public void onSuccess(ConveyResponseEntity conveyResponseEntity) {
                    this.handleParticipateSuccess((EmptyResponse) conveyResponseEntity);
                }

                @Override public void onFailure(ConveyFailureEntity conveyFailureEntity) {
                    if (!MissionMainActivity.this.isFinishing()) {
                        MissionMainActivity.this.dialogHelper.dismiss();

                        if (conveyFailureEntity.responseInspect) {
                            ErrorHelper.handleFailure(MissionMainActivity.this.activity, conveyFailureEntity);
                        } else {
                            ErrorHelper.showMessageDialogWithFinish(MissionMainActivity.this.activity, conveyFailureEntity, false);
                        }
                    }
                }

                public void handleParticipateSuccess(EmptyResponse emptyResponse) {
                    if (!MissionMainActivity.this.isFinishing()) {
                        MissionMainActivity.this.dialogHelper.dismiss();

                        // The reload waits 500 ms instead of running at once; reloadMissions
                        // checks isFinishing again because the screen can close during the wait.
                        MissionMainActivity.this.handler.postDelayed(() -> reloadMissions(), 500L);
                    }
                }

                private void reloadMissions() {
                    if (!MissionMainActivity.this.isFinishing()) {
                        MissionMainActivity.this.loadMissions();
                    }
                }
            });
        }
    }

    /**
     * Claims a mission's reward and shows the result in a dialog. Taps within 750 ms of an
     * accepted tap are dropped, expiry dialogs included. For example, taps at 0 ms and 300 ms send
     * one request, and a tap at 800 ms is accepted again. The window is time-based, not tied to
     * the response, so a request that takes longer than 750 ms no longer blocks a new tap.
     */
    void requestReward(QuestListResponse.Mission missionItem) {
        if (!this.rewardRequestPending) {
            this.rewardRequestPending = true;

            // The flag is cleared by the timer regardless of whether the request below succeeds,
            // fails or is skipped as expired.
            this.delayHandler.postDelayed(MissionMainActivity.this.clearPendingRunnable, 750L);

            // Status 8 and 9 missions are not claimed; the user gets the reward-expired message,
            // which passes loadMissions as its callback.
            if (missionItem.status != 8 && missionItem.status != 9) {
                this.dialogHelper.show();

                MissionApi.claimQuestReward(this.settings.getUserId(), missionItem.missionID, new ConveyResponse() {
                    @Override public void onSuccess(ConveyResponseEntity conveyResponseEntity) {
                        this.handleRewardResponse((MissionItemsResponse) conveyResponseEntity);
                    }

                    @Override public void onFailure(ConveyFailureEntity conveyFailureEntity) {
                        if (!MissionMainActivity.this.isFinishing()) {
                            MissionMainActivity.this.dialogHelper.dismiss();

                            if (conveyFailureEntity.responseInspect) {
                                ErrorHelper.handleFailure(MissionMainActivity.this.activity, conveyFailureEntity);
                            } else {
                                ErrorHelper.showMessageDialogWithFinish(MissionMainActivity.this.activity, conveyFailureEntity, false);
                            }
                        }
                    }

                    public void handleRewardResponse(MissionItemsResponse missionItemsResponse) {
                        if (!MissionMainActivity.this.isFinishing()) {
                            MissionMainActivity.this.dialogHelper.dismiss();

                            // MissionHelper is told a reward was given before the dialog appears.
                            MissionHelper.rewardMission(MissionMainActivity.this.getApplicationContext());

                            // The landing target from the response decides both the confirm action
                            // and whether a close button is added.
                            LandingInfo landingInfo = new LandingInfo(missionItemsResponse.landingUrl);

                            MessageDialog messageDialog = new MessageDialog(MissionMainActivity.this.activity);
                            // Not cancelable, so the dialog only closes through its buttons, and
                            // each button leads to a reload now or on return.
                            messageDialog.setCancelable(false);
                            messageDialog.setMessage(MissionMainActivity.this.buildRewardMessage(missionItemsResponse));
                            // The server's button text is used when present; otherwise the
                            // standard confirm label.
                            messageDialog.setPositiveButton(
                                TextUtils.isEmpty(missionItemsResponse.buttonText) ? MissionMainActivity.this.getString(R.string.button_text_confirm) : missionItemsResponse.buttonText,
                                (dialog, which) -> confirmLanding(landingInfo, dialog, which)
                            );

                            // The close button is only offered when there is a landing target;
                            // without one, confirm already just reloads.
                            if (landingInfo.isValid()) {
                                messageDialog.setNegativeButton(R.string.button_text_close, (dialog, which) -> onCloseReward(dialog, which));
                            }

                            messageDialog.show();
                        }
                    }

                    // Dismisses the dialog, then either follows the landing target and defers the
                    // reload, or reloads at once when there is no valid target.
                    private void confirmLanding(LandingInfo landingInfo, DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();

                        if (landingInfo.isValid()) {
                            LandingUtil.requestLandingItem(MissionMainActivity.this.activity, landingInfo);

                            // The landing step leaves this screen, so the reload waits for
                            // onResume rather than running now.
                            needsRefresh = true;
                        } else {
                            // Cleared so a flag set earlier by a broadcast does not cause a second
                            // reload on the next resume.
                            needsRefresh = false;

                            loadMissions();
                        }
                    }

                    // Closing without following the landing target reloads at once and drops any
                    // deferred refresh.
                    private void onCloseReward(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();

                        needsRefresh = false;

                        loadMissions();
                    }
                });
            } else {
                DialogHelper.createMessageDialog(this.activity, R.string.mission_reward_expired, MissionMainActivity.this::loadMissions).show();
            }
        }
    }

    /**
     * Inner receiver that updates the outer activity's refresh state in response to the three
     * mission actions registered in onCreate.
     */
    class MissionActionReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent invokeIntent) {
            // Broadcasts that arrive while the screen is finishing are ignored.
            if (!MissionMainActivity.this.isFinishing()) {
                String actionName = invokeIntent.getAction();
                if (!TextUtils.isEmpty(actionName)) {
                    switch (actionName) {
                        // Participate and rewarded only mark the list for refresh, so the reload
                        // happens when this screen next resumes.
                        case "zzal.action.mission.participate":
                        case "zzal.action.mission.rewarded":
                            needsRefresh = true;
                            break;

                        // Refresh reloads immediately, even if the screen is not in the
                        // foreground; any other action is ignored.
                        case "zzal.action.mission.refresh":
                            loadMissions();
                    }
                }
            }
        }
    }
}
