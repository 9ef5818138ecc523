/*
 * Runs the offerwall list screen under Robolectric against an OfferwallServer that serves the ads
 * each test adds. Every test builds its own server and points the SDK at it before running, then
 * stops it afterwards, so ads do not carry over between tests. openList sets the SDK up, opens the
 * list activity and polls until enough titled rows appear. titles then reads the rows' titles in
 * screen order after forcing a layout.
 */
package adlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.vellezo.offerwall.R;
import co.vellezo.offerwall.server.OfferwallServer;
import co.vellezo.offerwall.ui.activity.OfwDetailActivity;
import co.vellezo.offerwall.ui.activity.OfwListActivity;
import vellezo.offerwall.OfwSdk;
import vellezo.offerwall.SdkTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox (the extra instrumented package keys it): the offerwall SDK keeps the context of its first set-up
// for the process, and other tests set it up first with their own application.
@Config(application = Application.class, instrumentedPackages = "adlist")
public class AdListFragmentTest {
    private OfferwallServer server;

    @Before
    public void pointTheSdkAtTheStandIn() throws Exception {
        server = new OfferwallServer();
        SdkTestSupport.useStandIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theListShowsTheTabsAdsAndReordersThemByTheChosenSort() throws Exception {
        server.addAd(1, "작은 적립", 100);
        server.addAd(2, "큰 적립", 500);
        server.addAd(3, "중간 적립", 300);

        RecyclerView list = openList(3);
        // With no sort chosen, the rows keep the order in which the ads were added.
        assertEquals(List.of("작은 적립", "큰 적립", "중간 적립"), titles(list));

        Spinner sort = list.findViewById(R.id.btn_sort);
        // Calls the spinner's listener directly with position 2, as a user's pick would; the
        // expected order then follows the third addAd number: 500, 300, 100.
        sort.getOnItemSelectedListener().onItemSelected(sort, null, 2, 2);
        // Idles the main looper so any work the pick queued runs before the titles are read again.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("큰 적립", "중간 적립", "작은 적립"), titles(list));
    }

    @Test
    public void tappingAnAdOpensItsDetailScreen() throws Exception {
        server.addAd(4, "앱 설치", 200);
        server.addAd(5, "회원 가입", 700);
        RecyclerView list = openList(2);

        // Child 2 is the second ad, id 5, as the asserted extras show; the sort spinner is found
        // inside the list too, so not every child is an ad row.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the next intent recorded as started, which must name the detail screen and carry
        // the tapped ad's id and title.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfwDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("AD_ID", 0));
        assertEquals("회원 가입", opened.getStringExtra("title"));
    }

    /** Opens the offerwall as the app does and waits until its list shows the given number of ads. */
    private static RecyclerView openList(int ads) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OfwSdk.init(app, "pub-key");
        OfwSdk.setUserData("user-7");
        OfwListActivity activity = Robolectric
                .buildActivity(OfwListActivity.class, new Intent(app, OfwListActivity.class))
                .setup().get();
        RecyclerView list = null;
        // Waits up to 150 rounds of 100 ms, about 15 seconds, idling the main looper each round so
        // replies can reach the screen; on timeout it returns what it has, and the caller's
        // asserts fail.
        for (int i = 0; i < 150 && (list == null || titles(list).size() < ads); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.adListView);
        }
        return list;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        if (list == null) return titles;
        // A RecyclerView makes child rows only when measured and laid out; a height of 20000
        // pixels leaves room for every row of these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.lbl_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }
}
