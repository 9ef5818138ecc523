/*
 * A digit keypad that forwards taps to a KeypadListener. Digit buttons report the number on their
 * label, the reset key reports a delete on tap and a clear-all on long press, and the confirm key
 * reports confirm. Every press vibrates first, 50 ms for taps and 300 ms for long presses, even
 * with no listener set.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import app.ui.binding.ConvenienceKeypadBinding;

public class NumberKeyPadView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    private ConvenienceKeypadBinding binding;
    private Context context;
    public NumberKeyPadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NumberKeyPadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = ConvenienceKeypadBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The reset key gets both a long-click and a click listener; the other keys get only
        // clicks.
        binding.tvReset.setOnLongClickListener(this);

        binding.tvNum0.setOnClickListener(this);
        binding.tvNum1.setOnClickListener(this);
        binding.tvNum2.setOnClickListener(this);
        binding.tvNum3.setOnClickListener(this);
        binding.tvNum4.setOnClickListener(this);
        binding.tvNum5.setOnClickListener(this);
        binding.tvNum6.setOnClickListener(this);
        binding.tvNum7.setOnClickListener(this);
        binding.tvNum8.setOnClickListener(this);
        binding.tvNum9.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    private void initViews(){

    }

    private String getStringById(int strId){
        return context.getString(strId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Resolves the string through the Context given to the constructor, then sets it.
     */
    public void setConfirmBtnText(int strId){
        setConfirmBtnText(getStringById(strId));
    }
    public void setConfirmBtnText(String text){
        binding.tvConfirm.setText(text);
    }

    /**
     * A null Vibrator service means no vibration and no error.
     */
    private void setVibrate(long duration) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(duration);
        }
    }

    @Override
    public void onClick(View v) {
        setVibrate(50);

        if(keypadListener == null) {
            new Throwable("Not Have KeypadListener");
            return;
        }

        if(v.getId() == R.id.tv_reset){
            keypadListener.onSpecialKey(KeypadListener.ASCII_TO_DEL);
        }else if(v.getId() == R.id.tv_confirm){
            keypadListener.onConfirm();
        }else{
            // Digit keys are identified by their label, not their id: a label "7" yields 7, and a
            // label that is not an integer throws NumberFormatException.
            int input = Integer.parseInt(((TextView)v).getText().toString());
            keypadListener.onDigit(input);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        setVibrate(300);

        if(keypadListener == null) {
            new Throwable("Not Have KeypadListener");
            return false;
        }

        keypadListener.onSpecialKey(KeypadListener.ASCII_TO_ALL);
        // Returning true consumes the long press, so the reset key's click does not also fire a
        // delete.
        return true;
    }

    private KeypadListener keypadListener;
    public void setOnKeypadListener(KeypadListener listener) {
        this.keypadListener = listener;
    }
    /**
     * All callbacks default to no-ops, so a listener overrides only the events it needs.
     * onSpecialKey receives ASCII_TO_DEL or ASCII_TO_ALL from this view.
     */
    public static abstract class KeypadListener {
        public static final int ASCII_TO_DEL = 90;
        public static final int ASCII_TO_ALL = 91;

        /**
         * key pad input
         * @param input key
         */
        public void onDigit(int input){}
        /**
         * special command input
         * @param command command
         */
        public void onSpecialKey(int command){}
        /**
         * 확인 눌렀을때
         */
        public void onConfirm(){}
    }
}
