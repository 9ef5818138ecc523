/*
 * Builds an alert in a titleless dialog over a transparent window, and the constructor finds the
 * message view and both buttons once. Setters return this so calls chain, and many are aliases
 * forwarding to one another. Clicks go through click(), which hands the dialog to the stored
 * listener or dismisses it when none is set. Every negative setter makes the negative button
 * visible.
 */
package paging;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalsatix.aos.R;

/**
 * The app's alert: a message with a confirm button. Once a negative action is set, the callers go on
 * through it: its button reads 확인 and the positive one, unless given a text, 취소. Each button
 * closes the dialog through its listener; a button without a listener just closes it.
 */
public class MessageDialog extends Dialog {

    private final TextView messageText;
    private final Button positiveButton;
    private final Button negativeButton;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * Becomes true once any positive text is applied, so a later setNegativeListener keeps that
     * text instead of writing the cancel string over it.
     */
    private boolean positiveLabelled;

    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.component_common_alert_dialog_layout);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        messageText = findViewById(R.id.alertMessageText);
        positiveButton = findViewById(R.id.alertPositiveButton);
        negativeButton = findViewById(R.id.alertNegativeButton);
        // The listener fields are read at click time, so listeners set after construction still
        // take effect.
        positiveButton.setOnClickListener(v -> click(positiveListener, DialogInterface.BUTTON_POSITIVE));
        negativeButton.setOnClickListener(v -> click(negativeListener, DialogInterface.BUTTON_NEGATIVE));
    }

    private void click(DialogInterface.OnClickListener listener, int which) {
        // A set listener takes over closing, and the dialog stays open unless that listener
        // dismisses it.
        if (listener != null) listener.onClick(this, which);
        else dismiss();
    }

    public MessageDialog setMessageRes(int messageResId) {
        messageText.setText(messageResId);
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        messageText.setText(message);
        return this;
    }

    public MessageDialog setMessageText(CharSequence message) {
        return setMessage(message);
    }

    public MessageDialog setMessageGravity(int gravity) {
        messageText.setGravity(gravity);
        return this;
    }

    public MessageDialog setMessagePadding(int horizontal, int vertical) {
        messageText.setPadding(horizontal, vertical, horizontal, vertical);
        return this;
    }

    /**
     * Unlike setMessagePadding, each side is given separately, and both setters replace the
     * message view's whole padding.
     */
    public MessageDialog setContentPadding(int left, int top, int right, int bottom) {
        messageText.setPadding(left, top, right, bottom);
        return this;
    }

    public MessageDialog setGravity(int gravity) {
        return setMessageGravity(gravity);
    }

    public MessageDialog setPositiveListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public MessageDialog setNegativeListener(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
        negativeButton.setVisibility(View.VISIBLE);
        // Order matters here. A negative listener set before any positive text relabels the
        // positive button with the cancel string, and a positive text set afterwards overwrites
        // that label again.
        if (!positiveLabelled) positiveButton.setText(R.string.alert_button_cancel);
        return this;
    }

    public MessageDialog setPositiveButtonText(int textResId) {
        positiveLabelled = true;
        positiveButton.setText(textResId);
        return this;
    }

    public MessageDialog setButtonText(int textResId) {
        return setPositiveButtonText(textResId);
    }

    /**
     * Shows the negative button without a listener, so a click on it just dismisses.
     */
    public MessageDialog setNegativeButtonText(int textResId) {
        negativeButton.setText(textResId);
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
        // Setting the text marks the positive button as labelled, so a later negative setter
        // leaves this text in place.
        setPositiveButtonText(textResId);
        return setPositiveListener(listener);
    }

    public MessageDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveLabelled = true;
        positiveButton.setText(text);
        return setPositiveListener(listener);
    }

    public MessageDialog setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
        // The text goes on first. setNegativeListener then relabels the positive button with the
        // cancel string unless positive text was set earlier.
        setNegativeButtonText(textResId);
        return setNegativeListener(listener);
    }

    public MessageDialog setConfirmButton(int textResId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(textResId, listener);
    }

    public MessageDialog setCancelButton(int textResId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(textResId, listener);
    }

    /** The shown message, for the screens that read it back. */
    public CharSequence getMessage() {
        return messageText.getText();
    }
}
