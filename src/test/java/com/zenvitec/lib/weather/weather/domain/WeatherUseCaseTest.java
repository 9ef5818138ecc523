/*
 * Runs WeatherUseCase against a local WeatherServer through a Dagger WeatherComponent built with
 * Retrofit and a WeatherModule carrying a language. The test seeds current and hourly JSON for one
 * region code and checks how the replies are mapped into widget models. It covers temperature text
 * with a degree sign, a missing field read as null, icon and air-quality resources picked from
 * type strings and levels, the hourly list cut to a requested count, and a forecast link built
 * from the server's base URL.
 */
package com.zenvitec.lib.weather.weather.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvitec.lib.weather.weather.data.WeatherModule;
import com.zenvitec.lib.weather.weather.presentation.model.CurrentWeatherModel;
import com.zenvitec.lib.weather.weather.presentation.model.WeatherForecastModel;
import com.zenvitec.weather.R;
import com.zenvitec.weather.server.WeatherServer;

import io.reactivex.Single;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeatherUseCaseTest {
    private WeatherServer server;
    private final WeatherUseCase useCase = new WeatherUseCase();

    @Before
    public void setUp() throws Exception {
        server = WeatherServer.start(0);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create()).build();
        DaggerWeatherComponent.builder().retrofit(retrofit)
                .weatherModule(new WeatherModule(RuntimeEnvironment.getApplication(), "ko")).build().inject(useCase);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Subscribes, then polls for up to ten seconds while idling the main looper; an error is only
     * printed, so a failure or timeout returns null.
     */
    private static <T> T await(Single<T> single) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        single.subscribe(result::set, Throwable::printStackTrace);
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    /** Weather is fetched from the weather server through the component's data source and mapped for the widget. */
    @Test
    public void fetchesAndMapsWeatherOfARegion() throws Exception {
        JsonObject now = new JsonObject();
        // 21.6 comes back as "22°", so the fractional part is not simply dropped.
        now.addProperty("temperature", 21.6);
        // No min_temperature is sent, so the mapped minimum is null.
        now.addProperty("max_temperature", 24);
        // Level 5 maps to the level5 description string and the yellow circle background.
        now.addProperty("air_quality", 5);
        now.addProperty("description", "맑음");
        // The upper-case "SUNNY" maps to the sunny icon.
        now.addProperty("weather_type", "SUNNY");
        server.current.put("1835848", now);
        JsonArray hours = new JsonArray();
        // Five hours are built; the third type has no matching icon and the test expects null for
        // it.
        for (String type : new String[] {"rainy", "cloudy", "tornado", "sunny", "fog"}) {
            JsonObject hour = new JsonObject();
            hour.addProperty("temperature", 18);
            // hours.size() is read before this hour is added, so the hours run 9, 12, 15, 18 and
            // 21, and item 1 is titled with 12.
            hour.addProperty("date_hour", (9 + hours.size() * 3) + "시");
            hour.addProperty("weather_type", type);
            hours.add(hour);
        }
        server.hourly.put("1835848", hours);

        CurrentWeatherModel current = await(useCase.getCurrentWeather("1835848"));
        assertEquals("22°", current.getCurrentTemperature());
        assertNull(current.getMinTemperature());
        assertEquals("맑음", current.getDescription());
        assertEquals(Integer.valueOf(R.drawable.buzz_weather_ic_weather_sunny), current.getIconResId());
        assertEquals(R.string.buzz_weather_air_quality_level5, current.getAirQualityDescriptionResId());
        assertEquals(R.drawable.buzz_weather_bg_yellow_circle, current.getAirQualityResId());
        // The first query carries the language given to WeatherModule.
        assertEquals("ko", server.queries.get(0).get("language"));

        // Asking for 3 keeps the first three of the five hours served.
        WeatherForecastModel forecast = await(useCase.getHourlyWeather("1835848", 3));
        assertEquals(3, forecast.getItems().size());
        assertEquals("12시", forecast.getItems().get(1).getTitle());
        assertEquals("18°", forecast.getItems().get(1).getDescription());
        assertEquals(Integer.valueOf(R.drawable.buzz_weather_ic_weather_rainy), forecast.getItems().get(0).getIconResId());
        // Item 2 is the "tornado" hour, which gets no icon.
        assertNull(forecast.getItems().get(2).getIconResId());
        // The forecast link is the server's base URL, which ends in a slash, followed by forecast/
        // and the code.
        assertEquals(server.url() + "forecast/1835848", forecast.getUrl());
    }
}
