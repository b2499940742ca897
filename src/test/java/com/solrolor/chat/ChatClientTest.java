/*
 * Signs two users into two chat clients in one JVM, each with its own empty in-memory message
 * store, and checks that a message Anna's client sends reaches Ben's store through the chat server
 * and the backend started here. The class-level setup first probes the chat server's port, then
 * starts the backend whose static handle other test classes reuse. The test waits until both
 * clients report AUTHENTICATED before sending, then finds each message in Ben's store by the
 * packet id the send returned. Both clients share Anna's ProfileManager and one ContactsManager
 * but differ in profile and store.
 */
package com.solrolor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.Room;

import com.solrolor.SignedUpUsers;
import com.solrolor.SolrolorComponent;
import com.solrolor.chat.xmpp.XmppConnectionManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.room.AppDatabase;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.Socket;

/**
 * Two users' chat clients, each on its own phone (connection and message store), exchange a
 * message through the chat server (stubs/xmpp/start.sh), with the chat logins the backend made.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatClientTest {

    /**
     * Static so that ChatScreenTest, which delegates its class setup here, can reach the same
     * server for grantPurchase and deviceToken.
     */
    static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // A plain TCP connect, closed at once by try-with-resources, only proves something listens
        // on the chat port; it fails the class setup with instructions instead of letting every
        // later await run to its timeout.
        try (Socket ignored = new Socket("xmpp.datingapp.example", 5222)) {
            // the chat server is up
        } catch (IOException e) {
            fail("No chat server on xmpp.datingapp.example:5222; start it with: bash stubs/xmpp/start.sh");
        }
        // Runs only if the probe passed, because fail throws; the chat logins later depend on the
        // chat server serving the key held in this keystore file.
        server = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
    }

    @AfterClass
    public static void stopBackend() {
        // server stays null when the probe failed before the start line, so the check keeps
        // teardown from throwing over the real failure.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aMessageFromOneUserReachesTheOthersPhoneAndIsStoredReadWhileHisChatWithHerIsOpen() throws Exception {
        // Only Anna is signed in on this phone; Ben is merely signed up, so his profile is fetched
        // below from the backend with his login token.
        ProfileManager profileManager = SignedUpUsers.signIn("google-chat-1", "Anna", Gender.FEMALE);
        SignedUpUsers.signUp("google-chat-2", "Ben", Gender.MALE);
        SolrolorComponent graph = SignedUpUsers.graph();
        SolrolorProfile anna = profileManager.getSolrolorProfile();
        SolrolorProfile ben = new SolrolorProfile();
        ben.updateProfile(graph.exposeThriftConnector().getFullUserProfile("google-chat-2", 0));
        // One ContactsManager built around Anna's profile serves both clients in this test.
        ContactsManager contacts = new ContactsManager(graph.exposeBusProvider(), graph.exposeCommonOrmService(), anna,
                profileManager, graph.exposeGAManager(), graph.exposeThriftConnector(), graph.exposeMetricesReporter(), null);

        // Separate stores mean a message found in Ben's store had to travel through the server; it
        // was not written locally by Anna's client.
        CommonOrmService annasStore = store(), bensStore = store();
        ChatClient annasClient = client(graph, profileManager, anna, contacts, annasStore);
        ChatClient bensClient = client(graph, profileManager, ben, contacts, bensStore);
        SignedUpUsers.await("both chat logins (is the server serving target/stub-tls.p12's key? rerun start.sh)",
                () -> annasClient.getConnectionState() == ConnectionStatus.AUTHENTICATED
                        && bensClient.getConnectionState() == ConnectionStatus.AUTHENTICATED);

        // The recipient is addressed by his numeric user id as a string, and the packet id of the
        // returned message is the key for finding it on the receiving side.
        String id = annasClient.commandSendMessageXmpp("Hi Ben", String.valueOf(ben.getUserId())).getIdPacket();
        // getMessagesWithId yields null until Ben's client has stored the packet, so polling for
        // non-null waits for delivery.
        SignedUpUsers.await("the message on Ben's phone", () -> bensStore.getMessagesWithId(id) != null);
        SolrolorMessage received = bensStore.getMessagesWithId(id);
        assertEquals("Hi Ben", received.getBody());
        assertEquals(String.valueOf(anna.getUserId()), received.getSenderId());
        // On the receiving phone the stored copy is marked INCOME_MESSAGE and carries the sender's
        // id, not the recipient's.
        assertEquals(StageMessage.INCOME_MESSAGE, received.getStageMessage());

        // Ben opens his chat with Anna, as the chat screen tells its client on resume: her next
        // message is stored read.
        bensClient.startChatSession(anna.getUserId());
        // Sent only after startChatSession, so this message, unlike the first, must be stored with
        // isRead true.
        String next = annasClient.commandSendMessageXmpp("Still there?", String.valueOf(ben.getUserId())).getIdPacket();
        SignedUpUsers.await("the second message on Ben's phone", () -> bensStore.getMessagesWithId(next) != null);
        assertTrue(bensStore.getMessagesWithId(next).isRead());
    }

    /**
     * Each call gives a fresh, empty Room database in memory; Room rejects main-thread queries
     * unless allowed, and these tests query from the Robolectric main thread.
     */
    static CommonOrmService store() {
        return new CommonOrmService(Room.inMemoryDatabaseBuilder(org.robolectric.RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build());
    }

    /** Built as UserModule.provideChatClient builds it, and signed in as the chat screen does. */
    static ChatClient client(SolrolorComponent graph, ProfileManager profileManager, SolrolorProfile profile,
                                     ContactsManager contacts, CommonOrmService store) {
        // The same store fills both storage parameters of the constructor; the returned client may
        // still be connecting, so callers await AUTHENTICATED before relying on it.
        ChatClient client = new ChatClient(graph.exposeApplication(), graph.exposeBusProvider(), store, profileManager, profile,
                contacts, graph.exposeGAManager(), graph.exposeNotificationGroupManager(),
                new XmppConnectionManager(graph.exposeBuildConfigHelper()), store, graph.exposeMetricesReporter(), null,
                graph.exposeSchedulerProvider());
        client.relogin();
        client.goOnline();
        return client;
    }
}
