/*
 * Asks a yes/no question and returns the answer to the caller as an activity result. The yes and
 * no texts both return RESULT_OK with the boolean extra intent.result.married set to true or
 * false. The close area returns RESULT_CANCELED with no data, so callers must check the result
 * code before reading the extra.
 */
package com.zalsatix.aos.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import app.ui.binding.MarriagePopupBinding;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

public class PopupMarriageActivity extends AppBaseActivity implements View.OnClickListener {

    public static final String TAG = "PopupMarriageActivity";

    /**
     * Binding 객체
     */
    private MarriagePopupBinding binding;

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Each branch sets the result before finish, so the caller receives it in
        // onActivityResult.
        if (id == binding.closeContainer.getId()) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == binding.marriageNoText.getId()) {
            Intent intent = new Intent();
            intent.putExtra("intent.result.married", false);
            setResult(RESULT_OK, intent);
            finish();

        } else if (id == binding.marriageYesText.getId()) {
            Intent intent = new Intent();
            intent.putExtra("intent.result.married", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MarriagePopupBinding.inflate(getLayoutInflater());  // 뷰 연결
        setContentView(binding.getRoot());

        binding.closeContainer.setOnClickListener(this);
        binding.marriageNoText.setOnClickListener(this);
        binding.marriageYesText.setOnClickListener(this);
    }

}
