/*
 * Binds the pattern editing screen to typed fields. Its CoordinatorLayout root holds an app bar
 * with a toolbar, a LockPatternView, description and guide texts, and a bottom bar with cancel and
 * confirm buttons. inflate creates the layout and passes its root to bind, and a caller with an
 * existing view can call bind directly. bind looks up eight children by ID and casts the root to
 * CoordinatorLayout partway through. It passes that one object as both rootView and
 * layoutCoordinator.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.buzzscreen.sdk.security.widget.LockPatternView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSecurityPatternEditBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnSecurityPatternCancel;

    @NonNull
    public final Button btnSecurityPatternConfirm;

    @NonNull
    public final AppBarLayout layoutAppbar;

    /**
     * Refers to the same object as rootView, so getRoot and this field return one view.
     */
    @NonNull
    public final CoordinatorLayout layoutCoordinator;

    @NonNull
    public final LinearLayout layoutSecurityPatternBottom;

    @NonNull
    public final LockPatternView patternView;

    @NonNull
    public final TextView textSecurityPatternDescription;

    @NonNull
    public final TextView textSecurityPatternGuide;

    @NonNull
    public final Toolbar toolbar;

    private ViewSecurityPatternEditBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSecurityPatternCancel,
            @NonNull Button btnSecurityPatternConfirm, @NonNull AppBarLayout layoutAppbar,
            @NonNull CoordinatorLayout layoutCoordinator,
            @NonNull LinearLayout layoutSecurityPatternBottom, @NonNull LockPatternView patternView,
            @NonNull TextView textSecurityPatternDescription, @NonNull TextView textSecurityPatternGuide,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnSecurityPatternCancel = btnSecurityPatternCancel;
        this.btnSecurityPatternConfirm = btnSecurityPatternConfirm;
        this.layoutAppbar = layoutAppbar;
        this.layoutCoordinator = layoutCoordinator;
        this.layoutSecurityPatternBottom = layoutSecurityPatternBottom;
        this.patternView = patternView;
        this.textSecurityPatternDescription = textSecurityPatternDescription;
        this.textSecurityPatternGuide = textSecurityPatternGuide;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSecurityPatternEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSecurityPatternEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attachToRoot is false; addView below attaches
        // the view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_security_pattern_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSecurityPatternEditBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID being searched, so after a break it names the first missing child in
        // this order: the two buttons, the app bar, the bottom bar, the pattern view, the two
        // texts, then the toolbar.
        missingId: {
            id = R.id.btnSecurityPatternCancel;
            Button btnSecurityPatternCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSecurityPatternCancel == null) {
                break missingId;
            }

            id = R.id.btnSecurityPatternConfirm;
            Button btnSecurityPatternConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSecurityPatternConfirm == null) {
                break missingId;
            }

            id = R.id.layoutAppbar;
            AppBarLayout layoutAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAppbar == null) {
                break missingId;
            }

            // The root view doubles as the coordinator layout.
            CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

            // The root cast above sits after the button and app bar lookups, so a wrong root type
            // surfaces as ClassCastException only when those three are present; a missing one
            // still gives the missing-ID error first.
            id = R.id.layoutSecurityPatternBottom;
            LinearLayout layoutSecurityPatternBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSecurityPatternBottom == null) {
                break missingId;
            }

            id = R.id.patternView;
            LockPatternView patternView = (LockPatternView) ViewBindings.findChildViewById(rootView, id);
            if (patternView == null) {
                break missingId;
            }

            id = R.id.textSecurityPatternDescription;
            TextView textSecurityPatternDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSecurityPatternDescription == null) {
                break missingId;
            }

            id = R.id.textSecurityPatternGuide;
            TextView textSecurityPatternGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSecurityPatternGuide == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This is the AppCompat Toolbar, so the layout must use that class under this ID for
            // the cast to succeed.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The first and fifth arguments are the same cast root, which is why getRoot and
            // layoutCoordinator return one object.
            return new ViewSecurityPatternEditBinding(layoutCoordinator,
                    btnSecurityPatternCancel, btnSecurityPatternConfirm, layoutAppbar,
                    layoutCoordinator, layoutSecurityPatternBottom, patternView,
                    textSecurityPatternDescription, textSecurityPatternGuide, toolbar);
        }
        // For example, if everything up to textSecurityPatternGuide is found but toolbar is not,
        // id is R.id.toolbar and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
