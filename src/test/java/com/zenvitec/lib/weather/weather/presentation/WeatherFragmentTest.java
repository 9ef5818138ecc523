/*
 * Drives WeatherFragment in a FragmentActivity, with data from a local WeatherServer that the
 * WEATHER domain is pointed at. The test sets up no weather components itself and relies on
 * BuzzScreen.init for that. The widget turns coordinates into a region, shows its current weather
 * and a forecast list, and a tap on the location swaps in SavedLocationsFragment. There, a typed
 * search, a tapped result and the saved list show the region stored in shared preferences. Replies
 * arrive asynchronously, so each check waits with waitFor, and tearDown clears the components held
 * on the BuzzWeather singleton.
 */
package com.zenvitec.lib.weather.weather.presentation;

import static com.zenvitec.testing.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.BuzzScreenTest;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrl;
import com.zenvitec.lib.endpoint.ServerUrlSettings;
import com.zenvitec.lib.weather.location.presentation.SavedLocationsFragment;
import com.zenvitec.weather.BuzzWeather;
import com.zenvitec.weather.R;
import com.zenvitec.weather.server.WeatherServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeatherFragmentTest {
    private WeatherServer server;

    @After
    public void tearDown() {
        // The components live on a singleton, so they are cleared here so that the next set-up
        // does not reuse ones aimed at this test's server.
        BuzzWeather.INSTANCE.setWeatherComponent(null);
        BuzzWeather.INSTANCE.setLocationComponent(null);
        // The server is null if the test failed before starting it.
        if (server != null) server.stop();
    }


    /**
     * Set up as the lock screen SDK that hosts it starts, the widget finds the region of its coordinates and shows
     * its weather; tapping the location opens the saved locations, where a searched region is saved and selected.
     */
    @Test
    public void showsWeatherOfTheCoordinatesAndSavesASearchedLocation() throws Exception {
        server = WeatherServer.start(0);
        server.regions.add(new String[] {"서울_마포구", "KR-11440", "37.56", "126.90"});
        server.regions.add(new String[] {"부산_해운대구", "KR-26350", "35.16", "129.16"});
        JsonObject now = new JsonObject();
        now.addProperty("temperature", 12.4);
        now.addProperty("description", "흐림");
        now.addProperty("weather_type", "CLOUDY");
        // Current and hourly data are keyed by the second row's code, because the widget's
        // coordinates 35.2, 129.1 lie nearest that row.
        server.current.put("KR-26350", now);
        JsonArray hours = new JsonArray();
        // Six hours are served, with temperatures 10 to 15 and hours 9 to 24 in steps of 3.
        for (int i = 0; i < 6; i++) {
            JsonObject hour = new JsonObject();
            hour.addProperty("temperature", 10 + i);
            hour.addProperty("date_hour", (9 + i * 3) + "시");
            hour.addProperty("weather_type", "cloudy");
            hours.add(hour);
        }
        server.hourly.put("KR-26350", hours);
        // The WEATHER domain is set before BuzzScreen.init and before the fragment loads anything.
        ServerUrlSettings.set(ServerDomain.WEATHER, new ServerUrl(server.url()));
        BuzzScreen.init("app-key", RuntimeEnvironment.getApplication(), BuzzScreenTest.LockScreen.class, 0);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id for the fragment transaction and for findFragmentById below.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // commitNow attaches the fragment synchronously, so its views can be looked up straight
        // away.
        activity.getSupportFragmentManager().beginTransaction()
                .add(container.getId(), WeatherFragment.newInstance("35.2", "129.1")).commitNow();

        TextView temperature = activity.findViewById(R.id.currentTemperature);
        RecyclerView forecasts = activity.findViewById(R.id.weatherForecastList);
        // 12.4 is shown as "12°", and four of the six served hours appear in the list.
        waitFor(() -> "12°".contentEquals(temperature.getText()) && forecasts.getAdapter() != null
                && forecasts.getAdapter().getItemCount() == 4);
        // The location label shows the city part of the region's name.
        assertEquals("부산", ((TextView) activity.findViewById(R.id.location)).getText().toString());
        assertEquals("흐림", ((TextView) activity.findViewById(R.id.weatherDescriptionAlternative)).getText().toString());
        assertEquals(4, forecasts.getAdapter().getItemCount());

        activity.findViewById(R.id.locationContainer).performClick();
        // Idling runs the fragment transaction the click started, so the shown fragment can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(container.getId());
        assertTrue(shown instanceof SavedLocationsFragment);
        ((EditText) activity.findViewById(R.id.search)).setText("서울");
        RecyclerView results = activity.findViewById(R.id.searchResult);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        // A RecyclerView has no child views until it is measured and laid out, so without this the
        // result row could not be clicked.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        results.getChildAt(0).performClick();
        RecyclerView saved = activity.findViewById(R.id.savedLocations);
        waitFor(() -> saved.getAdapter().getItemCount() == 1);
        // The search field is emptied once the tapped result is saved.
        assertEquals("", ((EditText) activity.findViewById(R.id.search)).getText().toString());
        // The saved region's code is stored in the zenvitec_weather_location preferences file.
        assertTrue(activity.getSharedPreferences("zenvitec_weather_location", 0).getAll().toString().contains("KR-11440"));
    }
}
