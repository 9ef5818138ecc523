/*
 * Shows the FAQ as a set of tabs over a ViewPager2 with one FaqListFragment per section. On create
 * it starts a background task that reads the bundled faq.json asset, parses one JSON array per
 * section into lists of FaqItem, and stores each list in faqMap under the tab's string resource
 * id. Only after that task completes is the pager adapter attached and the tabs built, so no page
 * is created before loading ends. The tabNames list is the shared key set: its order fixes page
 * order, tab labels, the fragment argument and the id posted in a SectionEvent when a page is
 * selected.
 */
package com.zalsatix.aos.ui.faq;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.faq.FaqListFragment;
import app.ui.binding.FaqListBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.library.support.util.JSONUtils;

import app.model.FaqItem;
import org.greenrobot.eventbus.EventBus;
import app.events.SectionEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaqListActivity extends AppBaseActivity {

    /**
     * Builds one FaqItem per array element from its "question" and "answer" values, in array
     * order; an empty array gives an empty list and a null array gives null. A missing key or a
     * non-object element throws JSONException, which aborts the whole call.
     */
    public static ArrayList parseFaqList(JSONArray faqJsonArray) throws JSONException {
        if (faqJsonArray != null) {
            ArrayList faqList = new ArrayList<>();
            for (int i = 0; i < faqJsonArray.length(); i++) {
                FaqItem faqItem = new FaqItem();
                // Calling get(...).toString() accepts any JSON value type, so a number or nested
                // object becomes its text form rather than failing.
                faqItem.question = faqJsonArray.getJSONObject(i).get("question").toString();
                faqItem.answer = faqJsonArray.getJSONObject(i).get("answer").toString();
                faqList.add(faqItem);
            }
            return faqList;
        }
        return null;
    }

    /**
     * Order here is the page and tab order; index 0 is the top tab that onPostExecute selects
     * first. Each entry is a string resource id that also serves as the faqMap key and the
     * fragment argument.
     */
    final List tabNames = Arrays.asList(
            R.string.faq_main_tab_name_top,
            R.string.faq_main_tab_name_account,
            R.string.faq_main_tab_name_save,
            R.string.faq_main_tab_name_use,
            R.string.faq_main_tab_name_draw,
            R.string.faq_main_tab_name_mission,
            R.string.faq_main_tab_name_etc
    );

    private FaqListBinding binding;
    /**
     * Built during field initialisation with this activity as owner, but only handed to the pager
     * in onPostExecute.
     */
    FaqPagerAdapter pagerAdapter = new FaqPagerAdapter(this);

    /**
     * Written on the background thread in doInBackground and keyed by tab string resource id; a
     * section whose array is absent maps to null.
     */
    public final HashMap faqMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FaqListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Keeps up to three pages on each side of the current one alive, so nearby sections stay
        // built while swiping.
        binding.vpFaq.setOffscreenPageLimit(3);

        binding.vpFaq.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Maps the selected page index back to its tab's string resource id and broadcasts
                // it on the default EventBus.
                EventBus.getDefault().post(new SectionEvent((Integer) tabNames.get(position)));
            }
        });

        binding.componentHeaderView.setBack(v -> finish());

        // Runs on the shared thread pool rather than the default serial executor, so it does not
        // queue behind other AsyncTasks.
        new FaqLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "faq.json");
    }

    private class FaqLoadTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... f) {
            try {
                InputStream is = getAssets().open(f[0]);
                // The buffer is sized from available() and filled by a single read before the
                // stream is closed.
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();

                String json = new String(buffer, "utf-8");
                JSONObject jsonObject = new JSONObject(json);
                // Each section key in the JSON maps to one tab id; for example, the "top10" array
                // becomes the list for the top tab.
                faqMap.put(R.string.faq_main_tab_name_top, parseFaqList(JSONUtils.getJSONArray(jsonObject, "top10")));
                faqMap.put(R.string.faq_main_tab_name_account, parseFaqList(JSONUtils.getJSONArray(jsonObject, "account")));
                faqMap.put(R.string.faq_main_tab_name_save, parseFaqList(JSONUtils.getJSONArray(jsonObject, "save")));
                faqMap.put(R.string.faq_main_tab_name_use, parseFaqList(JSONUtils.getJSONArray(jsonObject, "use")));
                faqMap.put(R.string.faq_main_tab_name_draw, parseFaqList(JSONUtils.getJSONArray(jsonObject, "draw")));
                faqMap.put(R.string.faq_main_tab_name_mission, parseFaqList(JSONUtils.getJSONArray(jsonObject, "mission")));
                faqMap.put(R.string.faq_main_tab_name_etc, parseFaqList(JSONUtils.getJSONArray(jsonObject, "etc")));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Attaching the adapter here, on the UI thread after loading, is what keeps fragment
            // creation behind the parse.
            binding.vpFaq.setAdapter(pagerAdapter);

            TabLayoutMediator mediator = new TabLayoutMediator(binding.tabFaq, binding.vpFaq,
                    (tab, position) -> configureTab(tab, position));
            mediator.attach();

            // Always opens on the first tab, the top section.
            binding.vpFaq.setCurrentItem(0);
        }

        private void configureTab(TabLayout.Tab tab, int position) {
            // The custom layout is set before the text so the label goes into that layout's text
            // view.
            tab.setCustomView(R.layout.custom_tab_text_layout);
            tab.setText((int) tabNames.get(position));
        }
    }

    private class FaqPagerAdapter extends FragmentStateAdapter {

        public FaqPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // Passes the tab's string resource id, the same key used in faqMap, so the fragment
            // can tell which section it shows.
            return FaqListFragment.newInstance((int) tabNames.get(position));
        }

        @Override
        public int getItemCount() {
            return tabNames.size();
        }

    }
}
