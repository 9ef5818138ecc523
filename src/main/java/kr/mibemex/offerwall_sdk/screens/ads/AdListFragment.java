/*
 * Shows a tab's ads fetched from the server and registers an ad when it is tapped. onCreateView
 * sets up the list and calls load. load's success handler refills both the adapter and the
 * parallel ads list through rows, so a row position maps to the JSON ad at the same index. join
 * posts the ad's ads_idx; on success it stores an AdItem with status NONE in AdRepository, then
 * opens the returned landing_url. load's callbacks check isAdded before touching views; join's do
 * not.
 */
package kr.mibemex.offerwall_sdk.screens.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kr.mibemex.offerwall_sdk.R;
import kr.mibemex.offerwall_sdk.b.AdItem;
import kr.mibemex.offerwall_sdk.b.AdRepository;
import kr.mibemex.offerwall_sdk.api.ApiCallbacks;
import kr.mibemex.offerwall_sdk.api.ApiClient;
import kr.mibemex.offerwall_sdk.e.ApiRequest;
import kr.mibemex.offerwall_sdk.api.ApiResponse;
import kr.mibemex.offerwall_sdk.core.DeviceInfo;
import kr.mibemex.offerwall_sdk.util.DeviceUtils;

/**
 * The offerwall's ads of one tab, loaded from the server for the stored user: a row per ad, its title and reward. A
 * tapped row joins its ad at the server, opens the ad's landing page and keeps the joined ad for AdJoinService.
 */
public class AdListFragment extends Fragment {
    private static final String ARG_TAB = "bundle_key_tab_name";

    private ArrayAdapter<String> adapter;
    /**
     * Kept parallel to the adapter's rows: entry i is the ad shown at row i. rows clears and
     * refills it together with the row strings.
     */
    private final List<JSONObject> ads = new ArrayList<>();
    /**
     * Shown by the ListView while the adapter is empty; a failed load replaces its text with the
     * server's message.
     */
    private TextView emptyView;

    public static AdListFragment newInstance(String tabName) {
        AdListFragment fragment = new AdListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB, tabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.kr_mibemex_offerwall_sdk_fragment_ad_list, container, false);
        ListView listView = root.findViewById(R.id.kr_mibemex_offerwall_sdk_ad_list);
        emptyView = root.findViewById(R.id.kr_mibemex_offerwall_sdk_ad_list_empty);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        // position indexes ads directly, which relies on rows keeping ads and the adapter aligned.
        listView.setOnItemClickListener((parent, view, position, id) -> join(view.getContext(), ads.get(position)));
        // A request is made each time the view is created, so a recreated view reloads the list.
        load(inflater.getContext());
        return root;
    }

    private void load(Context context) {
        // A missing argument gives an empty tab name, the same value AdActivity passes.
        String tabName = requireArguments().getString(ARG_TAB, "");
        ApiRequest request = new ApiRequest.ApiRequestBuilder("/sdk/ad/list", ApiRequest.HttpMethod.GET)
                .param("appcode", DeviceInfo.getInstance().getAppCode(context))
                .param("os", DeviceUtils.getOs())
                .param("uid", DeviceInfo.getInstance().getUserId(context))
                .param("dvc", DeviceInfo.getInstance().getDeviceId())
                .param("tab", tabName)
                .build();
        new ApiClient(context).execute(request, new ApiCallbacks.ApiResultListener() {
            @Override
            public void onIveApiSuccess(ApiRequest apiRequest, ApiResponse response) {
                // The response can arrive after the fragment is detached; it is then ignored
                // rather than applied to the views.
                if (!isAdded()) {
                    return;
                }
                adapter.clear();
                // The adapter is cleared first, and rows clears ads, so the new result replaces
                // the old one instead of appending to it.
                adapter.addAll(rows(response.field("ads"), ads));
            }

            @Override
            public void onIveApiFail(ApiRequest apiRequest, ApiResponse response) {
                // A null or blank message leaves the layout's own empty text in place.
                if (isAdded() && response.msg != null && !response.msg.isEmpty()) {
                    emptyView.setText(response.msg);
                }
            }
        });
    }

    private void join(Context context, JSONObject ad) {
        ApiRequest request = new ApiRequest.ApiRequestBuilder("/sdk/ad/join", ApiRequest.HttpMethod.POST)
                .param("appcode", DeviceInfo.getInstance().getAppCode(context))
                .param("uid", DeviceInfo.getInstance().getUserId(context))
                .param("dvc", DeviceInfo.getInstance().getDeviceId())
                .param("ads_idx", ad.optString("ads_idx"))
                .build();
        new ApiClient(context).execute(request, new ApiCallbacks.ApiResultListener() {
            @Override
            public void onIveApiSuccess(ApiRequest apiRequest, ApiResponse response) {
                // The joined ad is recorded and committed before the landing page is started.
                AdRepository repository = new AdRepository();
                repository.init(context);
                repository.add(new AdItem(ad.optString("ads_idx"), ad.optString("package"), ad.optInt("type"),
                        AdItem.AdCompleteStatus.NONE));
                repository.commit(context);
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.field("landing_url"))));
            }

            @Override
            public void onIveApiFail(ApiRequest apiRequest, ApiResponse response) {
                Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses JSON array text into display strings and refills kept in step with them. For example,
     * [{"title":"Game","point":300}] gives the row "Game  +300"; a missing point shows as 0. Null
     * input gives two empty lists. If any element fails to parse, both lists are emptied, so rows
     * and kept never differ in length.
     */
    private static List<String> rows(String ads, List<JSONObject> kept) {
        List<String> rows = new ArrayList<>();
        kept.clear();
        if (ads == null) {
            return rows;
        }
        try {
            JSONArray array = new JSONArray(ads);
            for (int i = 0; i < array.length(); i++) {
                JSONObject ad = array.getJSONObject(i);
                kept.add(ad);
                rows.add(ad.optString("title") + "  +" + ad.optLong("point"));
            }
        } catch (JSONException e) {
            rows.clear();
            kept.clear();
        }
        return rows;
    }
}
