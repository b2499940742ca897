/*
 * Builds a PromotionCardView in code inside a plain Robolectric Activity. It checks that setTitle
 * splits "Big\nSmall" at the newline into the large and small title views, and that setContent
 * fills the content view.
 */
package com.solrolor.view.newswipe.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A card built in code inflates its layout and writes to the views it looked up. */
@RunWith(RobolectricTestRunner.class)
public class PromotionCardViewTest {

    @Test
    public void theTitleIsSplitOverTheTwoTitleViewsOfItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Constructed from a context alone, not from XML, so the views looked up below come from
        // the card's own inflation.
        PromotionCardView card = new PromotionCardView(activity);

        card.setTitle("Big\nSmall");
        card.setContent("Text");

        assertEquals("Big", ((TextView) card.findViewById(R.id.txt_title_large)).getText().toString());
        // The text after the newline goes to the small title view.
        assertEquals("Small", ((TextView) card.findViewById(R.id.txt_title_small)).getText().toString());
        assertEquals("Text", ((TextView) card.findViewById(R.id.txt_content)).getText().toString());
    }
}
