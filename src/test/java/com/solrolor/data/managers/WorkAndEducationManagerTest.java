/*
 * Writes work and education entries under work_education/<user id> in Firebase Realtime Database.
 * It then asks WorkAndEducationManager for that user's current work and school, and collects the
 * callback's three arguments after draining the main looper. The second test asks about a user
 * with nothing written and expects empty strings.
 */
package com.solrolor.data.managers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.solrolor.bus.BusProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The profile's work and school, read from the Realtime Database node other clients write. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkAndEducationManagerTest {

    /**
     * Builds one entry map; the current key is left out when the flag is null, so a test can cover
     * an entry with no flag at all.
     */
    private static Map<String, Object> entry(String title, Boolean current) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("title", title);
        if (current != null) {
            entry.put("current", current);
        }
        return entry;
    }

    @Test
    public void currentWorkAndSchoolComeBackToTheListener() {
        Map<String, Object> work = new HashMap<>();
        // With Nurse flagged false, Pilot is the only work entry that can count as current, which
        // is why Pilot is expected below.
        work.put("11", entry("Nurse", false));
        work.put("12", entry("Pilot", null)); // no flag counts as current
        Map<String, Object> education = new HashMap<>();
        education.put("21", entry("Seoul University", true));
        // Both lists go under the same user node, 42, which is the id passed to getWorkAndSchool
        // below.
        FirebaseDatabase.getInstance().getReference("work_education").child("42").child("work").setValue(work);
        FirebaseDatabase.getInstance().getReference("work_education").child("42").child("education").setValue(education);

        WorkAndEducationManager manager = new WorkAndEducationManager(new BusProvider(RuntimeEnvironment.getApplication()));
        String[] answer = new String[3];
        manager.getWorkAndSchool(42L, "request-1", (work1, school, data) -> {
            answer[0] = work1;
            answer[1] = school;
            // The third callback argument brings back the request tag that was passed in, so the
            // answer can be matched to its request.
            answer[2] = (String) data;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Pilot", answer[0]);
        assertEquals("Seoul University", answer[1]);
        assertEquals("request-1", answer[2]);
    }

    @Test
    public void aUserWithoutDataGetsEmptyWorkAndSchool() {
        WorkAndEducationManager manager = new WorkAndEducationManager(new BusProvider(RuntimeEnvironment.getApplication()));
        // Seeded with non-empty text so the assertions can tell an empty answer from a callback
        // that never ran.
        String[] answer = {"unset", "unset"};
        manager.getWorkAndSchool(7L, null, (work, school, data) -> {
            answer[0] = work;
            answer[1] = school;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", answer[0]);
        assertEquals("", answer[1]);
    }
}
