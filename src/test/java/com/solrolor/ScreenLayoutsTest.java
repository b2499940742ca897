package com.solrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.solrolor.activity.CityFilterActivity;
import com.solrolor.chat.ui.ChatActivity;
import com.solrolor.chat.ui.ChatFragment;
import com.solrolor.databinding.ActivityDiamondStoreBinding;
import com.solrolor.databinding.FragmentChatBinding;
import com.solrolor.store.DiamondStoreActivity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens started with the Application from the manifest show the views their code looks up or binds. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutsTest {

    @Before
    public void startProviders() throws Exception {
        AppStart.installProviders();
    }

    @Test
    public void theCityFilterOpensWithAllCitiesCheckedAndItsListsSet() {
        Activity activity = Robolectric.buildActivity(CityFilterActivity.class).setup().get();

        assertTrue(((CheckBox) activity.findViewById(R.id.all_city_checkbox)).isChecked());
        assertNotNull(((RecyclerView) activity.findViewById(R.id.major_cities_recycler_view)).getAdapter());
        assertNotNull(((RecyclerView) activity.findViewById(R.id.search_results_recycler_view)).getAdapter());
    }

    @Test
    public void theChatScreenBindsItsFragmentLayout() {
        Intent intent = ChatActivity.Companion.startIntent(RuntimeEnvironment.getApplication(), "42", null, null);
        FragmentActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        ChatFragment fragment = (ChatFragment) activity.getSupportFragmentManager().findFragmentByTag(ChatFragment.Companion.getTAG());
        FragmentChatBinding binding = DataBindingUtil.bind(fragment.requireView());
        assertNotNull(binding.chatRecyclerView.getAdapter());
    }

    @Test
    public void theDiamondStoreShowsTheDailyFreeDiamondsInItsBinding() {
        Activity activity = Robolectric.buildActivity(DiamondStoreActivity.class).setup().get();

        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActivityDiamondStoreBinding binding = ActivityDiamondStoreBinding.bind(root);
        assertEquals(activity.getString(R.string.buy_diamond_go_premium_daily, "1,000"), binding.tvDailyFreeDiamond.getText().toString());
        assertEquals("com.gopaktor.credit.v2.1000", binding.option1000.getTag());
    }
}
