/*
 * Runs LocationUseCase against a local WeatherServer seeded with three regions. The use case is
 * injected through a Dagger component built from a Retrofit aimed at that server and a
 * LocationModule carrying a language and a country. The single test chains a search, a duplicate
 * save, a select and a nearest-region lookup. Each Single is turned into a value with await, which
 * polls while idling the main looper.
 */
package com.zenvitec.lib.weather.location.domain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvitec.lib.weather.location.data.LocationModule;
import com.zenvitec.lib.weather.location.presentation.mapper.LocationMapper;
import com.zenvitec.lib.weather.location.presentation.model.LocationModel;
import com.zenvitec.weather.server.WeatherServer;

import io.reactivex.Maybe;
import io.reactivex.Single;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationUseCaseTest {
    private WeatherServer server;
    private final LocationUseCase useCase = new LocationUseCase();

    @Before
    public void setUp() throws Exception {
        server = WeatherServer.start(0);
        // Each row holds a name with city and district joined by an underscore, a code, a latitude
        // and a longitude; the name's two parts come back as getName and getRegion.
        server.regions.add(new String[] {"서울_강남구", "KR-11680", "37.51", "127.04"});
        server.regions.add(new String[] {"서울_마포구", "KR-11440", "37.56", "126.90"});
        server.regions.add(new String[] {"부산_해운대구", "KR-26350", "35.16", "129.16"});
        // Retrofit needs a base URL ending in a slash, and the Gson converter parses the server's
        // JSON replies.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create()).build();
        DaggerLocationComponent.builder().retrofit(retrofit)
                .locationModule(new LocationModule(RuntimeEnvironment.getApplication(), "ko", "KR")).build().inject(useCase);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to ten seconds and idles the main looper on each pass so results delivered
     * there arrive. A failure is only printed, so a timeout or error returns null and the
     * following assertion fails.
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

    /** A searched region is saved and selected, and the nearest region is found from coordinates. */
    @Test
    public void searchesSavesAndSelectsLocations() throws Exception {
        // Two of the three seeded rows share the searched city; item 1 is the district whose code
        // KR-11440 is checked below.
        List<LocationModel> found = await(useCase.searchLocations("서울"));
        assertEquals(2, found.size());
        assertEquals("서울", found.get(1).getName());
        assertEquals("마포구", found.get(1).getRegion());
        // The first recorded query carries the country given to LocationModule.
        assertEquals("KR", server.queries.get(0).get("country"));

        LocationMapper mapper = new LocationMapper();
        await(useCase.addLocation(mapper.transform(found.get(1))).toSingleDefault(true));
        // Adding the same location a second time still leaves one saved entry, as the count of 1
        // below shows; toSingleDefault turns each Completable into something await can wait on.
        await(useCase.addLocation(mapper.transform(found.get(1))).toSingleDefault(true));
        await(useCase.selectLocation(mapper.transform(found.get(1))).toSingleDefault(true));
        assertEquals(1, await(useCase.getSavedLocations()).size());
        Maybe<LocationModel> selected = useCase.getSelectedLocation();
        // toSingle fails on an empty Maybe, and await would then return null, so this also checks
        // that a selection exists.
        assertEquals("KR-11440", await(selected.toSingle()).getCode());

        // The point 35.2, 129.1 lies about 0.04 and 0.06 degrees from the third row but about 2
        // degrees of latitude from the others, so the third row's district is returned.
        assertEquals("해운대구", await(useCase.getCity("35.2", "129.1")).getRegion());
    }
}
