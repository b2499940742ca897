package com.solrolor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.Application;
import com.solrolor.BackendTest;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.data.UserModule;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** A user in Taiwan types part of a city's name in the city filter, finds it among the country's cities and picks it; at a later login the country filter has the countries stored on the phone. */
@RunWith(RobolectricTestRunner.class)
public class CityFilterTest extends BackendTest {

    @Test
    public void aTypedCityIsFoundAndPicked() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-city-1", "Anna", Gender.FEMALE);
        // The phone reports where the user is (Taipei), then the app downloads the profile and the search settings.
        SignedUpUsers.locate(profileManager, 25.03, 121.56, "TW");
        PreferencesManager preferences = Application.getUserComponent().exposePreferencesManager();
        preferences.downloadPreferences();
        SignedUpUsers.await("the cities of Taiwan", () -> preferences.getCities() != null && !preferences.getCities().isEmpty());

        // Opened as FiltersFragment opens it (its filters page keeps that control hidden: a bare host stands in), every city checked at first.
        Activity filters = Robolectric.buildActivity(Activity.class).setup().get();
        CityFilterActivity.startActivityForResult(filters, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CityFilterActivity activity = Robolectric.buildActivity(CityFilterActivity.class, intent).setup().get();
        assertTrue(((CheckBox) activity.findViewById(R.id.all_city_checkbox)).isChecked());
        ((EditText) activity.findViewById(R.id.searchBox)).setText("taic");
        RecyclerView found = activity.findViewById(R.id.search_results_recycler_view);
        SignedUpUsers.await("the found city", () -> found.isShown() && found.getChildCount() == 1);

        assertEquals("Taichung", ((TextView) found.getChildAt(0).findViewById(R.id.tvCityName)).getText().toString());
        found.getChildAt(0).findViewById(R.id.citySelectedCheckbox).performClick();
        activity.findViewById(R.id.btn_back).performClick();
        assertArrayEquals(new String[]{"TW:Taichung"}, shadowOf(activity).getResultIntent().getStringArrayExtra("cities"));
    }

    /** At the next login the country filter gets the countries stored on the phone, before any download answers. */
    @Test
    public void theStoredCountriesAreOfferedAtTheNextLogin() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-city-2", "Bea", Gender.FEMALE);
        SignedUpUsers.locate(profileManager, 25.03, 121.56, "TW");
        Application application = Application.get(RuntimeEnvironment.getApplication());
        application.login(new UserModule(profileManager));
        PreferencesManager first = Application.getUserComponent().exposePreferencesManager();
        SignedUpUsers.await("the stored countries", () -> !first.getCountries().isEmpty());

        application.login(new UserModule(profileManager));
        assertFalse(Application.getUserComponent().exposePreferencesManager().countriesRx().blockingFirst().isEmpty());
    }
}
