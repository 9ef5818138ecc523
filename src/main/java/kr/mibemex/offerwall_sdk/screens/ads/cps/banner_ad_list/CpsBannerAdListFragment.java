/*
 * Builds one text row per CpsAd from the arguments and shows them in a plain list with no click
 * handling. The rows come from the ad list and point name arguments.
 */
package kr.mibemex.offerwall_sdk.screens.ads.cps.banner_ad_list;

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
import kr.mibemex.offerwall_sdk.b.CpsAd;
import kr.mibemex.offerwall_sdk.b.CpsBanner;

/** A CPS banner's ads: each row its title and the points it gives, in the host's point name. */
public class CpsBannerAdListFragment extends Fragment {
    private static final String ARG_BANNER = "bundle_key_cps_banner";
    private static final String ARG_ADS = "bundle_key_ad_data_list";
    private static final String ARG_POINT_NAME = "bundle_key_point_name";

    public static CpsBannerAdListFragment newInstance(CpsBanner cpsBanner, ArrayList<CpsAd> adList, String pointName) {
        CpsBannerAdListFragment fragment = new CpsBannerAdListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BANNER, cpsBanner);
        args.putParcelableArrayList(ARG_ADS, adList);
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

        ArrayList<CpsAd> ads = requireArguments().getParcelableArrayList(ARG_ADS);
        // An absent point name becomes an empty string, so the text "null" is never appended to
        // the rows.
        String pointName = requireArguments().getString(ARG_POINT_NAME, "");
        ArrayList<String> rows = new ArrayList<>();
        // A missing ad list leaves rows empty, and the ListView then shows the empty view.
        if (ads != null) {
            for (CpsAd ad : ads) {
                // For example, title "Shoes", point 500 and name "P" give "Shoes  +500P"; no space
                // is added before the point name.
                rows.add(ad.getTitle() + "  +" + ad.getPoint() + pointName);
            }
        }
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        return root;
    }
}
