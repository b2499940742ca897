/*
 * Inflates the contact-us layout through DataBindingUtil with an AppCompatActivity built by
 * Robolectric. It checks that the generated binding's fields hold the same view objects that
 * findViewById returns from the binding's root, and that binding that root again gives back an
 * equal binding.
 */
package com.solrolor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.solrolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A layout inflated through DataBindingUtil gets the app's binding with its views in its fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingTest {

    @Test
    public void theContactUsLayoutIsBoundToItsViews() {
        // The inflater comes from a set-up activity, so the layout inflates in that activity's
        // context and theme.
        android.app.Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        FragmentContactUsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.fragment_contact_us, null, false);

        assertSame(binding.getRoot().findViewById(R.id.cta_button), binding.ctaButton);
        assertSame(binding.getRoot().findViewById(R.id.title_text_view), binding.titleTextView);
        // DataBindingUtil.bind on a root that already carries a binding returns that binding, so
        // equality holds without a second one being made.
        assertEquals(binding, DataBindingUtil.bind(binding.getRoot()));
    }
}
