/*
 * Runs CommonOrmService over a fresh in-memory Room database in each test. Every message is built
 * by one helper and read back per contact. The second test pins down the repeat rule: the same
 * sender and body within a minute is refused.
 */
package com.solrolor.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.solrolor.objects.chat.StageMessage;
import com.solrolor.room.entity.SolrolorMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

/** Chat messages stored and read back through the app's CommonOrmService over the Room AppDatabase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonOrmServiceTest {

    /**
     * Used as the receiver id on every message, as a String, and as the owner id passed to the
     * service, as a long.
     */
    private static final long ME = 42L;

    private AppDatabase database;
    private CommonOrmService service;

    @Before
    public void openDatabase() {
        // Nothing survives between tests because the database lives only in memory. Main-thread
        // queries are allowed because the service is called on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
        service = new CommonOrmService(database);
    }

    @After
    public void closeDatabase() {
        // Closing after each test means the next @Before starts with an empty database.
        database.close();
    }

    /**
     * Each message is incoming to ME. The time is in epoch milliseconds.
     */
    private static SolrolorMessage message(String id, String senderId, String body, long time) {
        SolrolorMessage message = new SolrolorMessage();
        message.setId(id);
        message.setSenderId(senderId);
        message.setReceiverId(String.valueOf(ME));
        message.setBody(body);
        message.setCreatedDate(new Date(time));
        message.setStageMessage(StageMessage.INCOME_MESSAGE);
        return message;
    }

    @Test
    public void aStoredMessageIsReadBackForItsContact() {
        assertTrue(service.insertMessage(message("m1", "7", "hello", 1_000_000L), ME));

        List<SolrolorMessage> messages = service.getMessagesForContactWithId("7", 20, 0, ME);
        assertEquals(1, messages.size());
        assertEquals("hello", messages.get(0).getBody());
    }

    @Test
    public void theAdminsRepeatWithinAMinuteIsDropped() {
        assertTrue(service.insertMessage(message("a1", "1", "Welcome", 1_000_000L), ME));
        // 1_030_000 minus 1_000_000 is 30 seconds after the first "Welcome", so insertMessage
        // returns false.
        assertFalse(service.insertMessage(message("a2", "1", "Welcome", 1_030_000L), ME));
        // This one is 61 seconds after the stored one, which is past the minute, so it is
        // accepted.
        assertTrue(service.insertMessage(message("a3", "1", "Welcome", 1_061_000L), ME));

        // Only a1 and a3 were stored.
        assertEquals(2, service.getMessagesForContactWithId("1", 20, 0, ME).size());
    }
}
