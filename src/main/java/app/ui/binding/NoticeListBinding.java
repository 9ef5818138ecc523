/*
 * Wraps the notice list screen layout and exposes eleven children as typed fields: a header,
 * bottom banner, header line, refresh containers, a list, empty and error containers with their
 * image and texts, and a retry text. inflate builds the layout and hands its root to bind. bind
 * resolves every child by ID in a fixed order and constructs the object only when all are present.
 * The first missing child stops the search and is named in a NullPointerException. The root is a
 * RelativeLayout, not a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.ExdSwipeRefreshLayout;
import com.zalsatix.aos.biz.component.HeaderView;

public final class NoticeListBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts to RelativeLayout, so any other root type fails with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HeaderView componentHeaderView;

    @NonNull
    public final RelativeLayout igwaBottomBanner;

    @NonNull
    public final ImageView ivNoticeNull;

    @NonNull
    public final RelativeLayout lyContainerEmpty;

    @NonNull
    public final RelativeLayout lyContainerError;

    /**
     * Typed as a plain View, so any view carrying ly_header_line satisfies bind.
     */
    @NonNull
    public final View lyHeaderLine;

    @NonNull
    public final RelativeLayout lyRefreshContainer;

    /**
     * Found like the others by searching down from the root, so the lookup depends only on the ID
     * being present under the root, not on where it is nested.
     */
    @NonNull
    public final ExdSwipeRefreshLayout lySwipeRefreshContainer;

    @NonNull
    public final RecyclerView rcvList;

    @NonNull
    public final TextView tvNoticeNull;

    @NonNull
    public final TextView tvRetry;

    /**
     * Private; takes the children in the same order bind looks them up. Arguments of the same
     * type, such as the four RelativeLayouts or the two TextViews, can be swapped without a
     * compile error, so the order here must match the fields.
     */
    private NoticeListBinding(@NonNull RelativeLayout rootView,
                              @NonNull HeaderView componentHeaderView,
                              @NonNull RelativeLayout igwaBottomBanner,
                              @NonNull ImageView ivNoticeNull,
                              @NonNull RelativeLayout lyContainerEmpty,
                              @NonNull RelativeLayout lyContainerError,
                              @NonNull View lyHeaderLine,
                              @NonNull RelativeLayout lyRefreshContainer,
                              @NonNull ExdSwipeRefreshLayout lySwipeRefreshContainer,
                              @NonNull RecyclerView rcvList, @NonNull TextView tvNoticeNull,
                              @NonNull TextView tvRetry) {
        this.rootView = rootView;
        this.componentHeaderView = componentHeaderView;
        this.igwaBottomBanner = igwaBottomBanner;
        this.ivNoticeNull = ivNoticeNull;
        this.lyContainerEmpty = lyContainerEmpty;
        this.lyContainerError = lyContainerError;
        this.lyHeaderLine = lyHeaderLine;
        this.lyRefreshContainer = lyRefreshContainer;
        this.lySwipeRefreshContainer = lySwipeRefreshContainer;
        this.rcvList = rcvList;
        this.tvNoticeNull = tvNoticeNull;
        this.tvRetry = tvRetry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment and returns the detached binding.
     */
    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that bind gets the layout root rather than the parent.
        // Attaching is handled below.
        View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eleven lookups run in the order below. If several children are missing, the earliest one is
     * reported; for example, with both rcv_list and tv_retry absent, the message names rcv_list.
     */
    @NonNull
    public static NoticeListBinding bind(@NonNull View rootView) {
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

            id = R.id.iv_notice_null;
            ImageView ivNoticeNull = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeNull == null) {
                break missingId;
            }

            id = R.id.ly_container_empty;
            RelativeLayout lyContainerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (lyContainerEmpty == null) {
                break missingId;
            }

            id = R.id.ly_container_error;
            RelativeLayout lyContainerError = ViewBindings.findChildViewById(rootView, id);
            if (lyContainerError == null) {
                break missingId;
            }

            id = R.id.ly_header_line;
            View lyHeaderLine = ViewBindings.findChildViewById(rootView, id);
            if (lyHeaderLine == null) {
                break missingId;
            }

            id = R.id.ly_refresh_container;
            RelativeLayout lyRefreshContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyRefreshContainer == null) {
                break missingId;
            }

            id = R.id.ly_swipe_refresh_container;
            ExdSwipeRefreshLayout lySwipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
            if (lySwipeRefreshContainer == null) {
                break missingId;
            }

            id = R.id.rcv_list;
            RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
            if (rcvList == null) {
                break missingId;
            }

            id = R.id.tv_notice_null;
            TextView tvNoticeNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeNull == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after every child has been found.
            return new NoticeListBinding((RelativeLayout) rootView, componentHeaderView,
                    igwaBottomBanner, ivNoticeNull, lyContainerEmpty, lyContainerError, lyHeaderLine,
                    lyRefreshContainer, lySwipeRefreshContainer, rcvList, tvNoticeNull, tvRetry);
        }
        // Resolves the failing ID into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
