/*
 * Sets up the list screen, then load puts the request headers on the shared HttpManager and
 * fetches the ad list with Retrofit's asynchronous enqueue. On a good answer it builds an
 * AdAdapter that fills the list and sends row taps back here through HolderInterface. Opened ad
 * numbers are appended to default SharedPreferences, and the rows are redrawn at once.
 */
package com.brabelor.lib;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabelor.R;
import com.brabelor.http.HttpManager;
import com.brabelor.http.api.AdItem;
import com.brabelor.http.api.ResAdList;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The AdSync offerwall's list screen (action com.brabelor.lib.AD_LIST, started by BrabelorSession under a title):
 * the user's ads from the ad server with its banners and completed ads, filtered by kind (all, CPA, CPI, CPS). A tapped
 * ad opens its detail page and is no longer new.
 */
public class AdListActivity extends AppCompatActivity implements HolderInterface {
    /**
     * Its order must match the tab labels added in onCreate, since tab position i filters by
     * FILTERS[i].
     */
    private static final AdAdapter.ListType[] FILTERS = {
            AdAdapter.ListType.ALL, AdAdapter.ListType.CPA, AdAdapter.ListType.CPI, AdAdapter.ListType.CPS};

    private RecyclerView mList;
    private View mProgress;
    private AdAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as2_sdk_activity_ad_list);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.close).setOnClickListener(v -> finish());
        mProgress = findViewById(R.id.progress);
        mList = findViewById(R.id.ad_list);
        mList.setLayoutManager(new LinearLayoutManager(this));

        TabLayout filters = findViewById(R.id.filter);
        for (int label : new int[]{R.string.filter_all, R.string.filter_cpa, R.string.filter_cpi, R.string.filter_cps}) {
            filters.addTab(filters.newTab().setText(label));
        }
        filters.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The adapter exists only after a good load; a tab picked before then is ignored
                // and not reapplied when the list arrives.
                if (mAdapter != null) {
                    mAdapter.filterListData(FILTERS[tab.getPosition()]);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        load();
    }

    private void load() {
        // A missing userId becomes an empty header but still goes as null to the query, which
        // Retrofit then leaves out; a missing age falls back to 0.
        String userId = getIntent().getStringExtra("userId");
        Map<String, String> headers = new HashMap<>();
        headers.put("package", getPackageName());
        headers.put("user-id", userId == null ? "" : userId);
        HttpManager.getInstance().setHeader(headers);
        mProgress.setVisibility(View.VISIBLE);
        HttpManager.getInstance().getApiService()
                .getAdList(userId, getIntent().getStringExtra("gender"), getIntent().getIntExtra("age", 0))
                .enqueue(new Callback<ResAdList>() {
                    @Override
                    public void onResponse(@NonNull Call<ResAdList> call, @NonNull Response<ResAdList> response) {
                        mProgress.setVisibility(View.GONE);
                        ResAdList list = response.body();
                        // A null body, as Retrofit gives for an HTTP error status, shows the
                        // generic message, and a nonzero result shows the server's message. Either
                        // way no adapter is set.
                        if (list == null || list.getResult() != 0) {
                            Toast.makeText(AdListActivity.this, list == null ? getString(R.string.error_ad_list)
                                    : list.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The customer service URL travels with the listener so that the footer
                        // can open it.
                        mAdapter = new AdAdapter(AdListActivity.this, list.getAdList(), list.getBannerList(),
                                list.getCompleteList(), list.getSavePoint(), list.getPointName());
                        mAdapter.setHolderListener(AdListActivity.this, list.getCsUrl());
                        mList.setAdapter(mAdapter);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResAdList> call, @NonNull Throwable t) {
                        mProgress.setVisibility(View.GONE);
                        // Logged only in debug mode; the user sees the generic error.
                        LogUtil.d("ad list: " + t);
                        Toast.makeText(AdListActivity.this, R.string.error_ad_list, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Opens the page; an ad's number is kept as seen, so the list no longer marks it new. */
    @Override
    public void startDetailWeb(String url, int adNo) {
        // Ad number 0 marks a page that is no ad, such as the footer's customer service link, and
        // nothing is recorded.
        if (adNo > 0) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Each number is wrapped in its own commas and appended, so after ads 5 and 12 the
            // value is ",5,,12,", and a search for ",5," can't match ",15,". Opening an ad twice
            // appends it twice.
            prefs.edit().putString("key_ad_no", prefs.getString("key_ad_no", "") + "," + adNo + ",").apply();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // An empty URL still records the ad as seen but opens nothing.
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** A CPI ad that can't be applied for here: its install link opens. */
    @Override
    public void setCpi(AdItem item) {
        // An ad without a URL is ignored.
        if (!TextUtils.isEmpty(item.getAdUrl())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAdUrl())));
        }
    }
}
