/*
 * Checks the regional rating screen against the test backend. Users are signed in or up, one like
 * is sent, and the test reads the rows that the RecyclerView has laid out. The first test checks
 * each row's order, rank text and badge. The second checks which rows show a lock image.
 */
package com.solrolor.regionrating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.BackendTest;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The regional rating list ranks the region's users by the likes they got on the server and shows each one's place. */
@RunWith(RobolectricTestRunner.class)
public class RegionRatingListTest extends BackendTest {

    @Test
    public void theListShowsEachUsersPlace() throws Exception {
        // Only Anna goes through signIn, while Ben and Cleo go through signUp, so all three exist
        // on the server before the list is asked for.
        SignedUpUsers.signIn("google-rating-1", "Anna", Gender.FEMALE);
        SignedUpUsers.signUp("google-rating-2", "Ben", Gender.MALE);
        SignedUpUsers.signUp("google-rating-3", "Cleo", Gender.FEMALE);
        // Cleo likes Ben, on her phone.
        ThriftConnector connector = SignedUpUsers.graph().exposeThriftConnector();
        // With 0 as the second argument, the call returns the token's own profile, which gives
        // Ben's userId. Cleo's token with Ben's id then returns the swipe token that her like
        // carries.
        int ben = connector.getFullUserProfile("google-rating-2", 0).userId;
        SignedUpUsers.like("google-rating-3", connector.getFullUserProfile("google-rating-3", ben).swipeToken);

        // Opened as the profile screen opens it.
        RegionRatingListActivity activity = Robolectric.buildActivity(RegionRatingListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegionRatingListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.regionRatingList);
        // The rows arrive after setup returns, so reading children before this wait would find
        // none.
        SignedUpUsers.await("the rating list", () -> list.getChildCount() == 3);

        // Ben leads with the one like. Anna and Cleo have none, and the expected order puts Anna
        // second and Cleo third.
        String[] names = {"Ben", "Anna", "Cleo"};
        for (int place = 1; place <= 3; place++) {
            // Places start at 1 and child indexes at 0. For example, place 2 reads child 1, which
            // must show "2" and "Anna".
            View row = list.getChildAt(place - 1);
            assertEquals(String.valueOf(place), ((TextView) row.findViewById(R.id.tvRank)).getText().toString());
            assertEquals(names[place - 1], ((TextView) row.findViewById(R.id.tvName)).getText().toString());
            // isShown is true only when the badge and all its ancestors are visible, so each of
            // the three rows must display it.
            assertTrue(row.findViewById(R.id.imgRatingBadge).isShown());
        }
    }

    @Test
    public void withoutASubscriptionOtherUsersRowsAreLockedAndHerOwnIsNot() throws Exception {
        ProfileManager eli = SignedUpUsers.signIn("google-rating-4", "Eli", Gender.MALE);
        // Eli and Dora are placed 0.01 degrees apart with the same country code, so both fall in
        // one region list.
        SignedUpUsers.locate(eli, 3.14, 101.69, "MY");
        ProfileManager dora = SignedUpUsers.signIn("google-rating-5", "Dora", Gender.FEMALE);
        SignedUpUsers.locate(dora, 3.15, 101.70, "MY");

        RegionRatingListActivity activity = Robolectric.buildActivity(RegionRatingListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegionRatingListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.regionRatingList);
        // Two rows are expected, one for each of the located users.
        SignedUpUsers.await("the rating list", () -> list.getChildCount() == 2);

        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            // Dora was signed in last, so her row is her own. contentEquals compares the name
            // straight against the CharSequence from getText. The lock must show exactly when the
            // row is not hers.
            boolean own = "Dora".contentEquals(((TextView) row.findViewById(R.id.tvName)).getText());
            assertEquals(!own, row.findViewById(R.id.imgProfileLocked).isShown());
        }
    }
}
