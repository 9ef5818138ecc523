/*
 * Wraps the inflated notification-mode settings layout and exposes its header, bottom banner,
 * radio group and four radio buttons as typed fields. Callers get an instance in one of two ways:
 * from inflate, which builds the layout and hands its root to bind, or from bind directly on a
 * view that is already inflated. bind looks up every child before it constructs the object, so an
 * instance that is returned never has a null field. If a child is absent, bind throws a
 * NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class ConfigNotificationModeBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts whatever view it receives to LinearLayout, so a root of
     * another type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderView componentHeaderView;

    @NonNull
    public final RelativeLayout igwaBottomBanner;

    @NonNull
    public final RadioButton rdConfigAlarmModeOptionNone;

    @NonNull
    public final RadioButton rdConfigAlarmModeOptionSound;

    @NonNull
    public final RadioButton rdConfigAlarmModeOptionSoundVibrate;

    @NonNull
    public final RadioButton rdConfigAlarmModeOptionVibrate;

    /**
     * Looked up last in bind. The four buttons are also found by searching down from the root, so
     * they resolve by ID wherever they sit under it.
     */
    @NonNull
    public final RadioGroup rdConfigAlarmModeOptions;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ConfigNotificationModeBinding(@NonNull LinearLayout rootView,
                                          @NonNull HeaderView componentHeaderView,
                                          @NonNull RelativeLayout igwaBottomBanner,
                                          @NonNull RadioButton rdConfigAlarmModeOptionNone,
                                          @NonNull RadioButton rdConfigAlarmModeOptionSound,
                                          @NonNull RadioButton rdConfigAlarmModeOptionSoundVibrate,
                                          @NonNull RadioButton rdConfigAlarmModeOptionVibrate,
                                          @NonNull RadioGroup rdConfigAlarmModeOptions) {
        this.rootView = rootView;
        this.componentHeaderView = componentHeaderView;
        this.igwaBottomBanner = igwaBottomBanner;
        this.rdConfigAlarmModeOptionNone = rdConfigAlarmModeOptionNone;
        this.rdConfigAlarmModeOptionSound = rdConfigAlarmModeOptionSound;
        this.rdConfigAlarmModeOptionSoundVibrate = rdConfigAlarmModeOptionSoundVibrate;
        this.rdConfigAlarmModeOptionVibrate = rdConfigAlarmModeOptionVibrate;
        this.rdConfigAlarmModeOptions = rdConfigAlarmModeOptions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflated root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ConfigNotificationModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigNotificationModeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater is always told not to attach, and parent only supplies layout params for
        // the root. Attaching is done separately below, so bind always receives the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.activity_config_notification_mode, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in the order below. If several are missing, the one earliest in this
     * order is the one reported.
     */
    @NonNull
    public static ConfigNotificationModeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.component_header_view;
            HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (componentHeaderView == null) {
                break missingId;
            }

            id = R.id.igwa_bottom_banner;
            RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (igwaBottomBanner == null) {
                break missingId;
            }

            id = R.id.rd_config_alarm_mode_option_none;
            RadioButton rdConfigAlarmModeOptionNone = ViewBindings.findChildViewById(rootView, id);
            if (rdConfigAlarmModeOptionNone == null) {
                break missingId;
            }

            id = R.id.rd_config_alarm_mode_option_sound;
            RadioButton rdConfigAlarmModeOptionSound = ViewBindings.findChildViewById(rootView, id);
            if (rdConfigAlarmModeOptionSound == null) {
                break missingId;
            }

            id = R.id.rd_config_alarm_mode_option_sound_vibrate;
            RadioButton rdConfigAlarmModeOptionSoundVibrate = ViewBindings.findChildViewById(rootView, id);
            if (rdConfigAlarmModeOptionSoundVibrate == null) {
                break missingId;
            }

            id = R.id.rd_config_alarm_mode_option_vibrate;
            RadioButton rdConfigAlarmModeOptionVibrate = ViewBindings.findChildViewById(rootView, id);
            if (rdConfigAlarmModeOptionVibrate == null) {
                break missingId;
            }

            id = R.id.rd_config_alarm_mode_options;
            RadioGroup rdConfigAlarmModeOptions = ViewBindings.findChildViewById(rootView, id);
            if (rdConfigAlarmModeOptions == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed, so a missing child is reported
            // before a wrong root type would be.
            return new ConfigNotificationModeBinding((LinearLayout) rootView, componentHeaderView,
                    igwaBottomBanner, rdConfigAlarmModeOptionNone, rdConfigAlarmModeOptionSound,
                    rdConfigAlarmModeOptionSoundVibrate, rdConfigAlarmModeOptionVibrate,
                    rdConfigAlarmModeOptions);
        }
        // getResourceName gives the full package:type/name form. For example, if only the radio
        // group is absent, the message ends in id/rd_config_alarm_mode_options.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, keeps the @NonNull promise on bind's result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
