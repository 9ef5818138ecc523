/*
 * Wraps a main screen layout and exposes thirteen children as typed fields: two buttons, a header,
 * a bottom banner, banner image and container, a header line, a close image with its container,
 * another container, a list and two count text views. inflate builds the layout and hands its root
 * to bind. bind resolves every child by ID in a fixed order and constructs the object only when
 * all are present, so no field is ever null on a returned instance. A missing child ends the
 * search and raises a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class ZzallotMainBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts to RelativeLayout, so any other root type fails with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btJackpotTicketExchange;

    @NonNull
    public final Button btNormalTicketEarn;

    @NonNull
    public final HeaderView componentHeaderView;

    @NonNull
    public final RelativeLayout igwaBottomBanner;

    @NonNull
    public final ImageView ivBannerContent;

    @NonNull
    public final RelativeLayout lyBannerContainer;

    /**
     * Typed as a plain View, so any view with ly_header_line satisfies bind.
     */
    @NonNull
    public final View lyHeaderLine;

    /**
     * Held as an ImageView. The lookup in bind only needs the ID to exist under the root, so the
     * layout must supply an ImageView for it.
     */
    @NonNull
    public final ImageView lyZzallotNewClose;

    @NonNull
    public final RelativeLayout lyZzallotNewContainer;

    @NonNull
    public final RelativeLayout lyZzallotWhat;

    @NonNull
    public final RecyclerView rcvZzallotList;

    @NonNull
    public final TextView tvJackpotTicketTotalCount;

    @NonNull
    public final TextView tvNormalTicketTotalCount;

    /**
     * Private; only bind calls it, after all thirteen lookups have passed. Parameters are
     * positional and several share a type: two Buttons, five RelativeLayouts, two ImageViews and
     * two TextViews. Swapping any pair still compiles but binds fields to the wrong views, so the
     * order must follow bind's call.
     */
    private ZzallotMainBinding(@NonNull RelativeLayout rootView,
                               @NonNull Button btJackpotTicketExchange,
                               @NonNull Button btNormalTicketEarn,
                               @NonNull HeaderView componentHeaderView,
                               @NonNull RelativeLayout igwaBottomBanner,
                               @NonNull ImageView ivBannerContent,
                               @NonNull RelativeLayout lyBannerContainer,
                               @NonNull View lyHeaderLine, @NonNull ImageView lyZzallotNewClose,
                               @NonNull RelativeLayout lyZzallotNewContainer,
                               @NonNull RelativeLayout lyZzallotWhat,
                               @NonNull RecyclerView rcvZzallotList,
                               @NonNull TextView tvJackpotTicketTotalCount,
                               @NonNull TextView tvNormalTicketTotalCount) {
        this.rootView = rootView;
        this.btJackpotTicketExchange = btJackpotTicketExchange;
        this.btNormalTicketEarn = btNormalTicketEarn;
        this.componentHeaderView = componentHeaderView;
        this.igwaBottomBanner = igwaBottomBanner;
        this.ivBannerContent = ivBannerContent;
        this.lyBannerContainer = lyBannerContainer;
        this.lyHeaderLine = lyHeaderLine;
        this.lyZzallotNewClose = lyZzallotNewClose;
        this.lyZzallotNewContainer = lyZzallotNewContainer;
        this.lyZzallotWhat = lyZzallotWhat;
        this.rcvZzallotList = rcvZzallotList;
        this.tvJackpotTicketTotalCount = tvJackpotTicketTotalCount;
        this.tvNormalTicketTotalCount = tvNormalTicketTotalCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, leaving the root detached.
     */
    @NonNull
    public static ZzallotMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZzallotMainBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root. parent, if given,
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_zzallot_main, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the order below, starting with the two buttons. If several children are
     * missing, the first in this order is named; for example, with both rcv_zzallot_list and
     * tv_normal_ticket_total_count absent, the message names rcv_zzallot_list.
     */
    @NonNull
    public static ZzallotMainBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.bt_jackpot_ticket_exchange;
            Button btJackpotTicketExchange = ViewBindings.findChildViewById(rootView, id);
            if (btJackpotTicketExchange == null) {
                break missingId;
            }

            id = R.id.bt_normal_ticket_earn;
            Button btNormalTicketEarn = ViewBindings.findChildViewById(rootView, id);
            if (btNormalTicketEarn == null) {
                break missingId;
            }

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

            id = R.id.iv_banner_content;
            ImageView ivBannerContent = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerContent == null) {
                break missingId;
            }

            id = R.id.ly_banner_container;
            RelativeLayout lyBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyBannerContainer == null) {
                break missingId;
            }

            id = R.id.ly_header_line;
            View lyHeaderLine = ViewBindings.findChildViewById(rootView, id);
            if (lyHeaderLine == null) {
                break missingId;
            }

            id = R.id.ly_zzallot_new_close;
            ImageView lyZzallotNewClose = ViewBindings.findChildViewById(rootView, id);
            if (lyZzallotNewClose == null) {
                break missingId;
            }

            id = R.id.ly_zzallot_new_container;
            RelativeLayout lyZzallotNewContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyZzallotNewContainer == null) {
                break missingId;
            }

            id = R.id.ly_zzallot_what;
            RelativeLayout lyZzallotWhat = ViewBindings.findChildViewById(rootView, id);
            if (lyZzallotWhat == null) {
                break missingId;
            }

            id = R.id.rcv_zzallot_list;
            RecyclerView rcvZzallotList = ViewBindings.findChildViewById(rootView, id);
            if (rcvZzallotList == null) {
                break missingId;
            }

            id = R.id.tv_jackpot_ticket_total_count;
            TextView tvJackpotTicketTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvJackpotTicketTotalCount == null) {
                break missingId;
            }

            id = R.id.tv_normal_ticket_total_count;
            TextView tvNormalTicketTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalTicketTotalCount == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, so a missing child is always
            // reported before a wrong root type.
            return new ZzallotMainBinding((RelativeLayout) rootView, btJackpotTicketExchange,
                    btNormalTicketEarn, componentHeaderView, igwaBottomBanner, ivBannerContent,
                    lyBannerContainer, lyHeaderLine, lyZzallotNewClose, lyZzallotNewContainer,
                    lyZzallotWhat, rcvZzallotList, tvJackpotTicketTotalCount, tvNormalTicketTotalCount);
        }
        // getResourceName yields the package:id/name form of whichever ID was being looked up when
        // the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull result; callers see a NullPointerException instead of a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
