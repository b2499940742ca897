package com.solrolor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.SolrolorComponent;
import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.ui.ChatActivity;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.sdk.v2.Gender;

import com.squareup.otto.Subscribe;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Two users who liked each other chat: the signed-in user opens the chat screen, sends messages
 * that the other user's chat client receives, and sees them and the reply in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        ChatClientTest.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ChatClientTest.stopBackend();
    }

    @Test
    public void twoMessagesReachTheMatchAndTheReplyShowsInTheList() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-screen-anna", "Anna", Gender.FEMALE);
        SignedUpUsers.signUp("google-screen-ben", "Ben", Gender.MALE);
        SolrolorComponent graph = SignedUpUsers.graph();
        SolrolorProfile ben = new SolrolorProfile();
        ben.updateProfile(graph.exposeThriftConnector().getFullUserProfile("google-screen-ben", 0));
        like("google-screen-ben", profileManager.getUserId());
        like("google-screen-anna", ben.getUserId());

        ContactsManager contacts = new ContactsManager(graph.exposeBusProvider(), graph.exposeCommonOrmService(), ben,
                profileManager, graph.exposeGAManager(), graph.exposeThriftConnector(), graph.exposeMetricesReporter(), null);
        CommonOrmService bensStore = ChatClientTest.store();
        ChatClient bensClient = ChatClientTest.client(graph, profileManager, ben, contacts, bensStore);

        Intent intent = new ChatLauncher(RuntimeEnvironment.getApplication()).intent(RuntimeEnvironment.getApplication(),
                String.valueOf(ben.getUserId()), null, null, false);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        TextView input = chat.findViewById(R.id.chat_input_edit_text);
        View send = chat.findViewById(R.id.btn_send);
        SignedUpUsers.await("Ben's chat login", () -> bensClient.getConnectionState() == ConnectionStatus.AUTHENTICATED);

        input.setText("Hi Ben");
        send.performClick();
        input.setText("How are you?");
        send.performClick();
        String anna = String.valueOf(profileManager.getUserId());
        SignedUpUsers.await("both messages on Ben's phone", () -> bensStore.getMessagesWithRead(ben.getUserId(), false).size() == 2);
        bensClient.commandSendMessageXmpp("Fine, and you?", anna);

        RecyclerView list = chat.findViewById(R.id.chat_recycler_view);
        SignedUpUsers.await("the reply in the list", () -> texts(list).contains("Fine, and you?"));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Hi Ben", "How are you?", "Fine, and you?")));
        assertTrue(shown.indexOf("How are you?") < shown.indexOf("Fine, and you?"));

        // An empty input sends nothing: Ben's next message is the one typed after it.
        input.setText("");
        send.performClick();
        input.setText("Bye");
        send.performClick();
        SignedUpUsers.await("the third message on Ben's phone", () -> bensStore.getMessagesWithRead(ben.getUserId(), false).size() >= 3);
        idle();
        List<String> received = new ArrayList<>();
        for (SolrolorMessage m : bensStore.getMessagesWithRead(ben.getUserId(), false)) {
            received.add(m.getBody());
        }
        Collections.sort(received);
        assertEquals(Arrays.asList("Bye", "Hi Ben", "How are you?"), received);
    }

    /** The user of this login token swipes right on the user with this id, as on the home deck. */
    static void like(String token, long userId) throws Exception {
        int[] answers = new int[1];
        Object listener = new Object() {
            @Subscribe
            public void onSwiped(ThriftConnector.SwipeRightResponse response) {
                answers[0]++;
            }
        };
        SignedUpUsers.graph().exposeBusProvider().register(listener);
        SignedUpUsers.graph().exposeThriftConnector().swipeRight(token, Collections.singletonList("swipe-" + userId));
        SignedUpUsers.await("the like", () -> answers[0] > 0);
        SignedUpUsers.graph().exposeBusProvider().unregister(listener);
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
