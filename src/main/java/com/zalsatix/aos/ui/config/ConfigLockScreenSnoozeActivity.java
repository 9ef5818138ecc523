/*
 * Lets the user pause the lock screen for a chosen time or turn it off, and returns RESULT_OK or
 * RESULT_CANCELED to the caller. onCreate fills a spinner from the lockscreen_snooze string array
 * through SnoozeAdapter, and onClick reads the selected position when confirm is tapped. Positions
 * 0 to 3 call BuzzScreen snooze and finish at once. Any later position goes through saveSetting,
 * which sends the change to the server and finishes only after a successful reply.
 */
package com.zalsatix.aos.ui.config;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.AccountApi;
import app.core.LockScreenManager;
import app.error.ErrorHelper;
import app.ui.binding.LockscreenSnoozeBinding;
import app.ui.binding.SnoozeRowBinding;
import app.ui.binding.SpinnerLockScreenSnoozeItemBinding;

public class ConfigLockScreenSnoozeActivity extends AppBaseActivity implements View.OnClickListener {
    private LockscreenSnoozeBinding binding;

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Close and confirm share this listener, so the clicked view is matched by id against the
        // binding.
        int id = view.getId();
        if(id == binding.closeContainer.getId()){
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (id == binding.confirmText.getId()) {
            // The spinner position is the only link between the string array order and the
            // durations below, so reordering lockscreen_snooze changes which duration each label
            // triggers.
            int selectedPosition = binding.snoozeSpinner.getSelectedItemPosition();
            switch (selectedPosition) {
                case 0:
                    // The argument is 60*60*2 = 7200, in the same units as the longer cases below:
                    // 4 h = 14400, 8 h = 28800 and 1 d = 86400.
                    BuzzScreen.getInstance().snooze(60*60*2); // snooze 2 h
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 1:
                    BuzzScreen.getInstance().snooze(60*60*4); // snooze 4 h
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 2:
                    BuzzScreen.getInstance().snooze(60*60*8); // snooze 8 h
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 3:
                    BuzzScreen.getInstance().snooze(60*60*24); // snooze 1 d
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                // Any position past 3 disables the lock screen display instead of snoozing, and
                // the activity stays open until the server call in saveSetting returns.
                default:
                    saveSetting("lockscreen_display", "false");
                    break;
            }
            // Runs for every position, including the default case, where the server update is
            // still pending.
            settings.updateLockScreenSnooze();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockscreenSnoozeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeContainer.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
        binding.snoozeSpinner.setAdapter(new SnoozeAdapter(this));
    }

    /**
     * Only the "lockscreen_display" type is handled, and any other type does nothing. The progress
     * dialog stays up until the reply arrives.
     */
    private void saveSetting(final String type, final String value) {
        if (type.equals("lockscreen_display")) {
            dialogHelper.show();
            AccountApi.updateSetting(settings.getServiceToken(), type, value, new ConveyResponse() {
                public void handleResult(EmptyResponse result) {
                    // The reply can arrive after the activity has started finishing, and in that
                    // case the local setting and lock screen state are left unchanged.
                    if(!isFinishing()){
                        // Anything other than the exact string "true" counts as off, so the
                        // "false" sent by the default case logs out the lock screen.
                        boolean display = value.equals("true");
                        settings.setLockScreenDisplay(display);
                        if (display) {
                            LockScreenManager.ensureLockScreen(ConfigLockScreenSnoozeActivity.this);
                        } else {
                            LockScreenManager.logoutLockScreen();
                        }
                        dialogHelper.dismiss();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
                @Override
                public void onSuccess(ConveyResponseEntity data) {
                    // The reply is cast to EmptyResponse and carries no data that is read; only
                    // its arrival as a success matters.
                    handleResult((EmptyResponse) data);
                }
                @Override
                public void onFailure(ConveyFailureEntity failedEntity) {
                    // The dialog is dismissed only while the activity is alive, but the error is
                    // reported either way, and responseInspect chooses between the two ErrorHelper
                    // paths.
                    if(!isFinishing()) dialogHelper.dismiss();
                    if(failedEntity.responseInspect){
                        ErrorHelper.handleFailure(activity, failedEntity);
                    }else{
                        ErrorHelper.showMessageDialogWithFinish(activity, failedEntity, false);
                    }
                }
            });
        }
    }

    /**
     * Supplies the spinner's labels, with item ids equal to positions, which matches how onClick
     * maps positions to durations.
     */
    class SnoozeAdapter extends BaseAdapter {
        SpinnerLockScreenSnoozeItemBinding itemBinding;
        SnoozeRowBinding dropDownBinding;
        final LayoutInflater inflater;
        String[] items;

        public SnoozeAdapter(Context con) {
            inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Loaded once per adapter, so the count and labels follow the resource array's length.
            items = getResources().getStringArray(R.array.lockscreen_snooze);
        }

        public String getItem(int position){
            return items[position];
        }
        /**
         * A null array gives an empty spinner instead of an exception.
         */
        @Override public int getCount() {return items!=null ? items.length : 0;}
        @Override public long getItemId(int position) {return position;}
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View  v = null == convertView ?
                    (dropDownBinding= SnoozeRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false)).getRoot()
                    : convertView;
            // Binds the reused or new row each time, so a recycled drop-down row gets the label
            // for its current position.
            SnoozeRowBinding.bind(v).title.setText(getItem(position));
            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new view only when the spinner offers none for reuse.
            View  v = null == convertView ?
                    (itemBinding=SpinnerLockScreenSnoozeItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false)).getRoot()
                    : convertView;
            itemBinding.tvTitle.setText(getItem(position));
            return v;
        }
    }
}
