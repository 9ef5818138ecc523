/*
 * onCreateView wires the list to an adapter that reads the items list, then calls refresh. refresh
 * fetches the menu and replaces items inside the callback before notifying the adapter. The menu
 * type travels in the fragment arguments, so it is still there when the framework re-creates the
 * fragment.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.domain.LandingInfo;
import com.zalsatix.aos.biz.entity.network.response.support.SupportMenuEntity;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.core.LandingUtil;
import app.error.RequestHeaders;
import app.ui.binding.SubMainListItemBinding;
import app.ui.binding.ZzalSubmainListBinding;
import support.SupportMenuItem;

/**
 * The menu of a ZZAL sub-menu screen (accumulate, game, use): the server's menu items for the
 * screen's menu type (GET /support/menus, answered as SupportMenuEntity), one row each; a tap
 * lands on the item's landing URL.
 */
public class ZzalContentFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the menu type and refresh reads it back.
     */
    private static final String ARG_MENU_TYPE = "menuType";

    private ZzalSubmainListBinding binding;
    /**
     * Backing list for MenuAdapter; only the request callbacks change it, and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<SupportMenuItem> items = new ArrayList<>();
    private final MenuAdapter adapter = new MenuAdapter();

    /**
     * Use this factory instead of the constructor so the menu type lands in the arguments bundle.
     */
    public static ZzalContentFragment newInstance(String menuType) {
        ZzalContentFragment fragment = new ZzalContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MENU_TYPE, menuType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned root to the container
        // itself.
        binding = ZzalSubmainListBinding.inflate(inflater, container, false);
        binding.rcvZzalMenuList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvZzalMenuList.setAdapter(adapter);
        // Fetches right away, so the list shows empty until the response arrives.
        refresh();
        return binding.getRoot();
    }

    /** Loads the menu again, e.g. when the screen comes back. */
    public void refresh() {
        Convey<SupportMenuEntity> convey = new Convey<>(ConveyMethod.GET, "/support/menus", SupportMenuEntity.class);
        // Adds the shared client headers with bearer authorisation.
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        // With no arguments or no stored type, an empty menu type is sent rather than failing.
        convey.addBody("menuType", getArguments() == null ? "" : getArguments().getString(ARG_MENU_TYPE, ""));
        convey.requestCall(new ConveyResponse<SupportMenuEntity>() {
            @Override
            public void onSuccess(SupportMenuEntity response) {
                // Clears before adding so a repeated refresh replaces the rows instead of
                // appending to them.
                items.clear();
                items.addAll(response.menuItems);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
                // On failure the list is emptied, so rows from an earlier load are not kept.
                items.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private class MenuAdapter extends RecyclerView.Adapter<MenuHolder> {
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuHolder(SubMainListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            // The last row is flagged so that its bottom line is hidden.
            holder.bind(items.get(position), position == items.size() - 1);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class MenuHolder extends RecyclerView.ViewHolder {
        private final SubMainListItemBinding row;

        MenuHolder(SubMainListItemBinding row) {
            super(row.getRoot());
            this.row = row;
        }

        void bind(SupportMenuItem item, boolean last) {
            row.subjectText.setText(item.subject);
            row.descriptionText.setText(item.description);
            // Holders are reused for other rows, so the badge views are reset to hidden on every
            // bind.
            row.newIcon.setVisibility(View.GONE);
            row.countBadge.setVisibility(View.GONE);
            row.bottomLine.setVisibility(last ? View.GONE : View.VISIBLE);
            // Glide is tied to the fragment, so the image load follows the fragment's lifecycle.
            Glide.with(ZzalContentFragment.this).load(item.imageUrl).into(row.menuIcon);
            // The lambda captures this bind's item, so rebinding a recycled holder replaces the
            // listener with the new item's landing URL.
            row.container.setOnClickListener(v -> LandingUtil.requestLandingItem(hostActivity, new LandingInfo(item.landingUrl)));
        }
    }
}
