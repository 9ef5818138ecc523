package com.zenvitec.lib.weather.weather.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvitec.lib.weather.weather.data.datasource.WeatherDataSourceImpl;
import com.zenvitec.lib.weather.weather.data.mapper.CurrentWeatherMapper;
import com.zenvitec.lib.weather.weather.data.mapper.DailyForecastMapper;
import com.zenvitec.lib.weather.weather.data.mapper.HourlyForecastMapper;
import com.zenvitec.lib.weather.weather.data.mapper.WeatherTypeDrawableMapper;
import com.zenvitec.lib.weather.weather.domain.model.CurrentWeather;
import com.zenvitec.lib.weather.weather.domain.model.HourlyForecast;
import com.zenvitec.lib.weather.weather.domain.model.WeatherForecastRequest;
import com.zenvitec.weather.R;
import com.zenvitec.weather.api.WeatherServiceApi;
import com.zenvitec.weather.server.WeatherServer;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeatherRepositoryImplTest {
    private WeatherServer server;
    private WeatherRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server = WeatherServer.start(0);
        WeatherServiceApi api = new Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create()).build().create(WeatherServiceApi.class);
        WeatherTypeDrawableMapper icons = new WeatherTypeDrawableMapper();
        repository = new WeatherRepositoryImpl(new WeatherDataSourceImpl(api, new CurrentWeatherMapper(icons),
                new HourlyForecastMapper(icons), new DailyForecastMapper(icons), "ko", Schedulers.io()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Current weather and a 3-hourly forecast are fetched from the weather server and mapped, icons included. */
    @Test
    public void fetchesAndMapsWeatherOfARegion() {
        JsonObject now = new JsonObject();
        now.addProperty("temperature", 21.5);
        now.addProperty("min_temperature", 15);
        now.addProperty("max_temperature", 24);
        now.addProperty("air_quality", 2);
        now.addProperty("description", "맑음");
        now.addProperty("weather_type", "SUNNY");
        server.current.put("1835848", now);
        JsonArray hours = new JsonArray();
        for (String type : new String[] {"rainy", "cloudy", "tornado"}) {
            JsonObject hour = new JsonObject();
            hour.addProperty("temperature", 18);
            hour.addProperty("date_hour", "2026-12-15T" + (9 + hours.size() * 3));
            hour.addProperty("weather_type", type);
            hours.add(hour);
        }
        server.hourly.put("1835848", hours);

        CurrentWeather current = repository.getCurrentWeather("1835848").blockingGet();
        assertEquals(21.5f, current.getTemperature(), 0.001f);
        assertEquals("맑음", current.getDescription());
        assertEquals(Integer.valueOf(R.drawable.buzz_weather_ic_weather_sunny), current.getIconResId());
        assertEquals("ko", server.queries.get(0).get("language"));

        HourlyForecast forecast = repository.getHourlyWeather(new WeatherForecastRequest("1835848", 3)).blockingGet();
        assertEquals(3, forecast.getForecasts().size());
        assertEquals(Integer.valueOf(R.drawable.buzz_weather_ic_weather_rainy), forecast.getForecasts().get(0).getIconResId());
        assertNull(forecast.getForecasts().get(2).getIconResId());
        assertEquals(server.url() + "forecast/1835848", forecast.getUrl());
    }
}
