/*
 * Connects the maintenance-screen layout to typed fields for its exit button, icon, root and four
 * text views. inflate creates the view tree from R.layout.activity_maintenance and passes it to
 * bind. bind looks up each required child by id and builds the binding only when all are found;
 * otherwise it throws, naming the first id that was missing.
 */
package com.zalsatix.library.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.library.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMaintenanceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btExit;

    @NonNull
    public final ImageView ivMaintenanceIcon;

    /**
     * Same object as rootView: bind casts the root itself instead of searching for a child.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvTitle;

    private ActivityMaintenanceBinding(@NonNull RelativeLayout rootView, @NonNull Button btExit,
            @NonNull ImageView ivMaintenanceIcon, @NonNull RelativeLayout rlRoot,
            @NonNull TextView tvCopyright, @NonNull TextView tvDesc, @NonNull TextView tvPeriod,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btExit = btExit;
        this.ivMaintenanceIcon = ivMaintenanceIcon;
        this.rlRoot = rlRoot;
        this.tvCopyright = tvCopyright;
        this.tvDesc = tvDesc;
        this.tvPeriod = tvPeriod;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching happens through addView below,
        // while layout params can still be derived from parent. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so that after a break the error names the view
        // that was missing.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below, and reaching the return
        // means every lookup succeeded. Lookup order decides which id is reported when several are
        // missing; for example, a layout lacking both tv_desc and tv_title reports tv_desc.
        missingId: {
            id = R.id.bt_exit;
            Button btExit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btExit == null) {
                break missingId;
            }

            id = R.id.iv_maintenance_icon;
            ImageView ivMaintenanceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMaintenanceIcon == null) {
                break missingId;
            }

            // No lookup here: rlRoot is the root view, so the root must itself be a RelativeLayout
            // or the cast throws ClassCastException.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_copyright;
            TextView tvCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCopyright == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_period;
            TextView tvPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityMaintenanceBinding((RelativeLayout) rootView, btExit,
                    ivMaintenanceIcon, rlRoot, tvCopyright, tvDesc, tvPeriod, tvTitle);
        }
        // getResourceName turns the numeric id into its resource name for the message; the failure
        // is a thrown NullPointerException, not a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
