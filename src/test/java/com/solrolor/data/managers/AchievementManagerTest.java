/*
 * Posts a GetAchievementsResponse straight onto the bus and checks that an AchievementManager
 * registered on that bus stores the list, counts the achievements ready to collect and sets the
 * achievements_available preference. No server is involved, and the manager's other two
 * dependencies are passed as null.
 */
package com.solrolor.data.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.sdk.v2.AchievementType;
import com.solrolor.sdk.v2.UserAchievement;
import com.solrolor.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A server answer that ThriftConnector posts on the app's bus reaches the achievements manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AchievementManagerTest {

    private static UserAchievement achievement(AchievementType type, int award, int toCollect) {
        UserAchievement achievement = new UserAchievement();
        achievement.type = type;
        achievement.award = award;
        achievement.toCollect = toCollect;
        return achievement;
    }

    @Test
    public void achievementsPostedOnTheBusAreCountedAsReadyToCollect() {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the shared application context before the manager is built, since the preference
        // check at the end reads through this same context.
        com.solrolor.common.Application.setContext(context);
        BusProvider bus = new BusProvider(context);
        AchievementManager manager = new AchievementManager(bus, null, null);

        bus.post(new ThriftConnector.GetAchievementsResponse(Arrays.asList(
                achievement(AchievementType.FIRST_SWIPE, 10, 10),
                achievement(AchievementType.FULL_PROFILE, 20, 0))));

        assertEquals(2, manager.getAchievementList().size());
        // Of the two achievements, FIRST_SWIPE has toCollect 10 and FULL_PROFILE has 0, so the
        // expected count of 1 means only the one with a nonzero toCollect counts as ready.
        assertEquals(1, manager.getReadyToCollectAchievementCount());
        assertTrue(SharedPreferenceUtils.getBooleanValue(context, "achievements_available"));
    }
}
