/*
 * Lists the banner titles passed in the arguments. A tap starts CpsBannerAdListActivity with that
 * banner, its ads and the point name as extras. The extra keys are the same strings
 * CpsBannerAdListFragment uses for its arguments.
 */
package kr.mibemex.offerwall_sdk.screens.ads.cps.banner.all;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kr.mibemex.offerwall_sdk.R;
import kr.mibemex.offerwall_sdk.b.CpsBanner;
import kr.mibemex.offerwall_sdk.screens.ads.cps.banner_ad_list.CpsBannerAdListActivity;

/** Every CPS banner by title; a tapped banner opens its ad list. */
public class CpsAllBannerFragment extends Fragment {
    private static final String ARG_BANNERS = "bundle_key_cps_banner_list";
    private static final String ARG_POINT_NAME = "bundle_key_point_name";

    public static CpsAllBannerFragment newInstance(ArrayList<CpsBanner> cpsBannerList, String pointName) {
        CpsAllBannerFragment fragment = new CpsAllBannerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_BANNERS, cpsBannerList);
        args.putString(ARG_POINT_NAME, pointName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.kr_mibemex_offerwall_sdk_fragment_ad_list, container, false);
        ListView listView = root.findViewById(R.id.kr_mibemex_offerwall_sdk_ad_list);
        listView.setEmptyView(root.findViewById(R.id.kr_mibemex_offerwall_sdk_ad_list_empty));

        // Either argument can be absent. With no banners, titles stays empty and the empty view
        // shows. The point name can be null, since no default is given.
        ArrayList<CpsBanner> banners = requireArguments().getParcelableArrayList(ARG_BANNERS);
        String pointName = requireArguments().getString(ARG_POINT_NAME);
        ArrayList<String> titles = new ArrayList<>();
        if (banners != null) {
            for (CpsBanner banner : banners) {
                titles.add(banner.getTitle());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles));
        // position indexes banners directly because titles was built in the same order. When
        // banners is null the list has no rows, so no tap reaches this code.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CpsBanner banner = banners.get(position);
            Intent intent = new Intent(view.getContext(), CpsBannerAdListActivity.class);
            // The ads travel twice: inside the parcelled banner and again as their own list extra.
            intent.putExtra("bundle_key_cps_banner", banner);
            intent.putParcelableArrayListExtra("bundle_key_ad_data_list", banner.getAds());
            intent.putExtra("bundle_key_point_name", pointName);
            startActivity(intent);
        });
        return root;
    }
}
