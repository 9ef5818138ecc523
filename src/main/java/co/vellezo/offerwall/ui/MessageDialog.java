/*
 * Builds a themed dialog with a title, a message and up to three buttons from one layout. Builder
 * stores texts and listeners, and create makes a MessageDialog, fills its views and hides or shows
 * buttons. The constructor inflates the layout and binds views before any setter runs, and each
 * button's default click only dismisses. A listener given to the Builder replaces that default
 * with one that dismisses and then calls it with the matching DialogInterface button constant.
 */
package co.vellezo.offerwall.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import co.vellezo.offerwall.R;

public class MessageDialog extends Dialog {

    /**
     * Collects settings and applies them in create; one Builder can produce several dialogs, each
     * configured the same way.
     */
    public static class Builder {

        private Context context = null;
        private String title = null;
        private String submitText = null;
        private String cancelText = null;
        private DialogInterface.OnClickListener submitListener = null;
        private String centerText = null;
        private DialogInterface.OnClickListener centerListener = null;
        private DialogInterface.OnClickListener cancelListener = null;
        /**
         * Passed to setOnCancelListener on the dialog, so it runs when the dialog is cancelled by
         * back press or an outside touch, not on every dismiss.
         */
        private DialogInterface.OnCancelListener dismissListener;

        private String message;
        private boolean hideCancelButton = false;
        private boolean cancelable = true;
        /**
         * Left alignment unless changed; messageStyled switches to a smaller gray message and
         * recoloured submit button.
         */
        private int messageGravity = Gravity.LEFT;
        private boolean messageStyled = false;

        public Builder(Context context) {
            this.context = context;
        }

        public MessageDialog create() {
            final MessageDialog dialog = new MessageDialog(context);

            dialog.reset();
            dialog.setTitleText(title);
            dialog.setMessage(message);
            dialog.setMessageGravity(messageGravity);
            dialog.setMessageStyle(messageStyled);
            dialog.setOnCancelListener(dismissListener);

            // Without a submit text the button keeps its layout label and default dismiss; with
            // text but no listener it still only dismisses.
            if (submitText != null) {
                dialog.setSubmitText(submitText);
                if (submitListener != null) {
                    dialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the listener runs, so the listener
                            // sees it closed; a dismiss failure is swallowed so the listener still
                            // runs.
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                            submitListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }

            if (cancelText != null) {
                // The cancel button is made visible here, but the check below hides it again when
                // the text is empty or hideCancelButton is set.
                dialog.showCancelButton();
                dialog.setCancelText(cancelText);
                if (cancelListener != null) {
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                            cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }

            // Hides the cancel button when its text is null or empty or hideCancelButton is set,
            // so it shows only with non-empty text.
            if (cancelText == null || cancelText.isEmpty() || hideCancelButton == true) {
                dialog.hideCancelButton();
            }

            if (centerText != null) {
                dialog.setCenterText(centerText);
                dialog.showCenterButton();
                if (centerListener != null) {
                    dialog.setCenterListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                            centerListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
                }
            }

            // Applied last; with cancelable false, back press and outside touches neither close
            // the dialog nor call dismissListener.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public Builder setCancelButton(final String cancelText, DialogInterface.OnClickListener listener) {
            this.cancelText = cancelText;
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(final String message) {
            this.message = message;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setSubmitButton(final String submitText, DialogInterface.OnClickListener listener) {
            this.submitText = submitText;
            this.submitListener = listener;
            return this;
        }
    }

    /**
     * Initialised from the Dialog's own themed context, which exists once the super constructor
     * has returned.
     */
    protected Context dialogContext = getContext();
    protected View.OnClickListener submitListener = null;
    protected View.OnClickListener cancelListener = null;
    protected View.OnClickListener centerListener = null;
    protected View contentWrapper;
    protected ViewGroup contentView;
    protected Button submitButton;
    protected Button cancelButton;
    protected TextView centerButton;
    protected TextView messageLabel;
    protected TextView secondMessageLabel;
    protected View innerWrapper;
    protected TextView titleLabel;
    protected View buttonsContainer;
    protected Context context;
    protected Activity activity;
    protected View rootView;

    public MessageDialog(Context context) {
        super(context, R.style.Theme_VellezoDialog);
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }

        // The decor view is taken before setContentView and made transparent, so only the layout's
        // own background shows; the theme style supplies the remaining window look.
        rootView = getWindow().getDecorView().getRootView();
        rootView.setBackgroundResource(android.R.color.transparent);
        // The layout must be set before initialize, because bindViews looks up every view under
        // rootView and the setters use those fields without null checks.
        setContentView(R.layout.view_vellezo_dialog);
        initialize();
    }

    public void bindViews() {
        contentWrapper = rootView.findViewById(R.id.wrapper_content);
        contentView = (ViewGroup) rootView.findViewById(R.id.view_content);
        innerWrapper = rootView.findViewById(R.id.wrapper_inner);
        titleLabel = (TextView) rootView.findViewById(R.id.titleLabel);
        messageLabel = (TextView) rootView.findViewById(R.id.messageLabel);
        submitButton = (Button) rootView.findViewById(R.id.submitButton);
        cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
        centerButton = (TextView) rootView.findViewById(R.id.btn_center);
        buttonsContainer = rootView.findViewById(R.id.buttons);
        secondMessageLabel = (TextView) rootView.findViewById(R.id.second_messageLabel);
    }

    public void hideCancelButton() {
        // GONE removes the button from layout, so the remaining buttons take its space.
        cancelButton.setVisibility(android.view.View.GONE);
    }

    public void initialize() {
        bindViews();
        setupListeners();
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        cancelButton.setOnClickListener(listener);
    }

    public void setCancelText(final String cancelText) {
        cancelButton.setText(cancelText);
    }

    public void setCenterListener(View.OnClickListener listener) {
        this.centerListener = listener;
        centerButton.setOnClickListener(listener);
    }

    public void setCenterText(final String cancelText) {
        centerButton.setText(cancelText);
    }

    public void reset() {

    }

    public void setMessage(final String msg) {
        messageLabel.setText(msg);
    }

    public void setMessageGravity(int gravity) {
        this.messageLabel.setGravity(gravity);
    }

    public void setMessageStyle(boolean messageStyled) {
        if (messageStyled) {
            int messageSize = 2;
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the message becomes 12sp.
            messageLabel.setTextSize(messageSize, 12);
            messageLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            messageLabel.setTextColor(Color.GRAY);
            submitButton.setBackgroundColor(dialogContext.getResources().getColor(R.color.fafafa));
            submitButton.setTextColor(dialogContext.getResources().getColor(R.color.colorVellezoOnSurface));
        }
    }

    public void setSubmitListener(View.OnClickListener listener) {
        this.submitListener = listener;
        submitButton.setOnClickListener(listener);
    }

    public void setSubmitText(final String submitText) {
        submitButton.setText(submitText);
    }

    public void setTitleText(final String titleText) {
        titleLabel.setText(titleText);
    }

    /**
     * Default click handlers that only dismiss; the Builder's wrappers replace them through the
     * set listener methods when a listener is given.
     */
    public void setupListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        });

        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        });
    }

    public void showCancelButton() {
        cancelButton.setVisibility(android.view.View.VISIBLE);
    }

    public void showCenterButton() {
        centerButton.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void setTitle(int resId) {
        titleLabel.setText(resId);
    }

    @Override
    public void show() {
        // Any exception from showing the window is swallowed, so show never throws to callers.
        try {
            super.show();
        } catch (Exception e) {
        }
    }
}
