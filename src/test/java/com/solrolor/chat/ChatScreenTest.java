/*
 * End-to-end chat tests driving the real activities under Robolectric against the backend and chat
 * server started by ChatClientTest. Each test signs Anna in on this phone and signs Ben up under
 * tokens built from a per-test word, so accounts never collide, and records Ben's id in a field.
 * Likes, pushes and purchases are driven through the ThriftConnector and the Otto bus, while a
 * second ChatClient with its own store plays Ben's phone. Waits either poll with the main looper's
 * clock advanced, in clockAwait, or without it, in SignedUpUsers.await; screens started by an
 * intent are built by hand from the intent Robolectric recorded.
 */
package com.solrolor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.firebase.messaging.RemoteMessage;

import com.solrolor.R;
import com.solrolor.MainScreen;
import com.solrolor.SignedUpUsers;
import com.solrolor.SolrolorComponent;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.ui.ChatActivity;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.room.CommonOrmService;
import com.solrolor.fcm.SolrolorFirebaseMessagingService;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.objects.TypeNotification;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.guess.v4.GuessFragment;
import com.solrolor.guess.v4.GuessResultView;
import com.solrolor.store.StoreManager;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.DirectRequest;
import com.solrolor.sdk.v2.Question;
import com.solrolor.view.newswipe.view.VerticalStackLayoutView;
import com.solrolor.sdk.v2.Gender;

import com.squareup.otto.Subscribe;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Two users who liked each other chat: the signed-in user opens the chat screen from the match
 * dialog or a new-message notification, sends messages that the other user's chat client
 * receives, and sees them and the reply in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    /**
     * Ben's user id, set by signInBesideBen; it is an instance field because JUnit builds a new
     * instance per test, and it feeds likes, push payloads and message queries.
     */
    private int ben;

    /**
     * Delegates so the single static server in ChatClientTest is started and stopped around this
     * class too.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        ChatClientTest.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ChatClientTest.stopBackend();
    }

    @Test
    public void fromTheMatchDialogTwoMessagesReachTheMatchAndTheReplyShowsInTheList() throws Exception {
        // The word "dialog" makes the login tokens google-dialog-anna and google-dialog-ben, which
        // the like calls below reuse.
        ProfileManager profileManager = signInBesideBen("dialog");
        SignedUpUsers.uploadPicture(profileManager, true);
        MainActivity main = MainScreen.open(null).get();
        // Waits for the preference flag the first contact sync sets, with the clock moving so the
        // main screen's scheduled work runs.
        clockAwait("the first contact sync", () -> SharedPreferenceUtils.getBooleanValue(main, "IsContactsSyncedAtleastOnce"));

        // They like each other; the server tells Anna's phone of the match with a push.
        like("google-dialog-ben", profileManager.getUserId());
        // Both directions of the like are needed for a match: Ben liked Anna with his token above,
        // and here Anna likes Ben with hers.
        like("google-dialog-anna", ben);
        // The push is built as a Bundle with the keys the messaging service reads, then handed
        // straight to onMessageReceived of a service Robolectric sets up.
        Bundle push = new Bundle();
        push.putString("type", TypeNotification.NEW_MATCH.getValue());
        push.putString("from_id", String.valueOf(ben));
        push.putString("alert", "You have a new match");
        Robolectric.setupService(SolrolorFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        clockAwait("the match dialog", () -> main.getSupportFragmentManager().findFragmentByTag("popup_just_match") != null);
        // Looked up again after the wait because a lambda result cannot be kept; the dialog's
        // title must name Ben through the like_each_other string.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("popup_just_match");
        clockAwait("the dialog's button", () -> dialog.getDialog().findViewById(R.id.sendMessage).isShown());
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains(main.getString(R.string.like_each_other, "Ben")));

        // Its send-a-message button opens the chat as its exit animation ends, with the main looper's clock moved on.
        dialog.getDialog().findViewById(R.id.sendMessage).performClick();
        // A one-slot array lets the lambda store the intent; each getNextStartedActivity call
        // removes one recorded start, so any earlier start of another activity is consumed and
        // skipped until ChatActivity's turns up.
        Intent[] started = new Intent[1];
        clockAwait("the chat started", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(ChatActivity.class.getName()));
        // Robolectric only records started intents, so the chat screen is built and taken through
        // its lifecycle from the captured intent.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started[0]).setup().get();
        idle();

        CommonOrmService bensStore = ChatClientTest.store();
        // Ben's phone gets a store of its own so his received messages can be counted apart from
        // Anna's app database.
        ChatClient bensClient = bensPhone(profileManager, "dialog", bensStore);
        TextView input = chat.findViewById(R.id.chat_input_edit_text);
        View send = chat.findViewById(R.id.btn_send);
        // The chat shows Ben once it has loaded; Ben's phone is signed in to the chat server.
        clockAwait("the chat with Ben and Ben's chat login", () -> texts(chat.getWindow().getDecorView()).contains("Ben")
                && bensClient.getConnectionState() == ConnectionStatus.AUTHENTICATED);
        // The empty chat shows the day of the match.
        clockAwait("the match day", () -> "Today".equals(((TextView) chat.findViewById(R.id.tv_date)).getText().toString()));

        // Each click sends the current input text; setting text between clicks gives two distinct
        // messages.
        input.setText("Hi Ben");
        send.performClick();
        input.setText("How are you?");
        send.performClick();
        // Anna's id as a string is the recipient address Ben's client needs for the reply.
        String anna = String.valueOf(profileManager.getUserId());
        // Exactly two unread messages under Ben's id in his store means both arrived and neither
        // twice.
        clockAwait("both messages on Ben's phone", () -> bensStore.getMessagesWithRead(ben, false).size() == 2);
        bensClient.commandSendMessageXmpp("Fine, and you?", anna);

        // The list is searched by its visible texts, so the reply counts only once it is bound on
        // screen.
        RecyclerView list = chat.findViewById(R.id.chat_recycler_view);
        clockAwait("the reply in the list", () -> texts(list).contains("Fine, and you?"));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Hi Ben", "How are you?", "Fine, and you?")));
        // indexOf relies on texts walking children in display order, so the reply must sit below
        // the second message.
        assertTrue(shown.indexOf("How are you?") < shown.indexOf("Fine, and you?"));

        // An empty input sends nothing: Ben's next message is the one typed after it.
        input.setText("");
        // If the empty click sent something, Ben's store would hold four bodies, say "", "Bye",
        // "Hi Ben" and "How are you?", and the equality check below would fail.
        send.performClick();
        input.setText("Bye");
        send.performClick();
        // Waits for at least three so a stray fourth message still reaches the exact comparison
        // instead of timing out; idle then flushes pending main-thread work.
        clockAwait("the third message on Ben's phone", () -> bensStore.getMessagesWithRead(ben, false).size() >= 3);
        idle();
        List<String> received = new ArrayList<>();
        for (SolrolorMessage m : bensStore.getMessagesWithRead(ben, false)) {
            received.add(m.getBody());
        }
        // Sorted because arrival order is not asserted here; sorting gives "Bye", "Hi Ben", "How
        // are you?".
        Collections.sort(received);
        assertEquals(Arrays.asList("Bye", "Hi Ben", "How are you?"), received);
    }

    /**
     * Checks that a chat message arriving while the main screen is open posts a notification whose
     * tap opens the chat with the sender.
     */
    @Test
    public void aNewMessageNotificationOpensTheChatWithItsSender() throws Exception {
        ProfileManager profileManager = signInBesideBen("push");
        like("google-push-ben", profileManager.getUserId());
        like("google-push-anna", ben);
        SignedUpUsers.uploadPicture(profileManager, true);
        MainActivity main = MainScreen.open(null).get();
        clockAwait("the first contact sync", () -> SharedPreferenceUtils.getBooleanValue(main, "IsContactsSyncedAtleastOnce"));

        // Her phone gets a new push token: it reaches the backend under her login, and she stays signed in.
        Robolectric.setupService(SolrolorFirebaseMessagingService.class).onNewToken("push-token-anna");
        // The backend files device tokens under the login token, so polling the server for Anna's
        // login token shows the new token was registered for her.
        clockAwait("the new push token on the backend", () -> "push-token-anna".equals(ChatClientTest.server.deviceToken(profileManager.getToken())));
        assertTrue(profileManager.hasUser());

        // Ben writes from his phone while Anna is on the main screen.
        ChatClient bensClient = bensPhone(profileManager, "push", ChatClientTest.store());
        clockAwait("Ben's chat login", () -> bensClient.getConnectionState() == ConnectionStatus.AUTHENTICATED);
        bensClient.commandSendMessageXmpp("Hi Anna", String.valueOf(profileManager.getUserId()));
        Notification[] posted = new Notification[1];
        // Scans every posted notification for the message text; String.valueOf turns a missing
        // EXTRA_TEXT into the string "null" rather than throwing.
        clockAwait("the new-message notification", () -> {
            for (Notification n : shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications()) {
                if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("Hi Anna")) {
                    posted[0] = n;
                }
            }
            return posted[0] != null;
        });

        // Tapping it opens the chat with Ben.
        posted[0].contentIntent.send();
        Intent[] started = new Intent[1];
        // The notification's PendingIntent starts the activity from the application context, so
        // the recorded start is read from the application's shadow, not the main activity's.
        clockAwait("the chat started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(ChatActivity.class.getName()));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started[0]).setup().get();
        clockAwait("Ben's message in the chat", () -> texts(chat.findViewById(R.id.chat_recycler_view)).contains("Hi Anna"));
    }

    /** Ben's phone: its own message store and chat client, signed in as he signed up in this test. */
    private static ChatClient bensPhone(ProfileManager profileManager, String test, CommonOrmService store) throws Exception {
        // Ben's profile is fetched from the backend with his login token; his ContactsManager and
        // client share Anna's ProfileManager and object graph, as in ChatClientTest.
        SolrolorComponent graph = SignedUpUsers.graph();
        SolrolorProfile bensProfile = new SolrolorProfile();
        bensProfile.updateProfile(graph.exposeThriftConnector().getFullUserProfile("google-" + test + "-ben", 0));
        ContactsManager contacts = new ContactsManager(graph.exposeBusProvider(), graph.exposeCommonOrmService(), bensProfile,
                profileManager, graph.exposeGAManager(), graph.exposeThriftConnector(), graph.exposeMetricesReporter(), null);
        return ChatClientTest.client(graph, profileManager, bensProfile, contacts, store);
    }

    /** Waits moving the main looper's clock: with frames paused, the next frame holds back its tasks until then. */
    private static void clockAwait(String what, BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each step, so an already-true condition returns at once;
        // otherwise each round asserts the 20-second deadline, advances the looper clock 20 ms and
        // sleeps 20 ms of real time for network threads.
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("Timed out waiting: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Opens the chat with Ben directly, pays for points, sends the first gift on offer and checks
     * the backend lists it among Ben's received gifts with Anna as sender.
     */
    @Test
    public void aGiftFromTheChatsGiftPanelIsListedForItsRecipient() throws Exception {
        ProfileManager profileManager = signInBesideBen("gift");
        ThriftConnector connector = SignedUpUsers.graph().exposeThriftConnector();
        like("google-gift-ben", profileManager.getUserId());
        like("google-gift-anna", ben);
        // Each test passes its own receipt so the server grants a fresh purchase.
        buyPoints(connector, profileManager, "paid-gift-points");
        // As the store does after a purchase, the app takes the new balance from the server.
        SignedUpUsers.graph().exposeAccountManager().refreshAccount().blockingAwait();

        // The chat is opened straight from ChatLauncher's intent with Ben's id as a string,
        // skipping the match dialog.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new ChatLauncher(RuntimeEnvironment.getApplication())
                .intent(RuntimeEnvironment.getApplication(), String.valueOf(ben), null, null, false)).setup().get();
        RecyclerView gifts = chat.findViewById(R.id.gifts_recycler_view);
        // Waits without moving the looper clock, only until the gift adapter holds at least one
        // item.
        SignedUpUsers.await("the gifts on offer", () -> gifts.getAdapter().getItemCount() > 0);
        chat.findViewById(R.id.show_gifts_btn_container).performClick();
        // Runs the panel's opening work so its first child view exists before it is clicked.
        idle();
        gifts.getChildAt(0).findViewById(R.id.gift_image_layout).performClick();

        // Polls Ben's received gifts, first page of up to ten, through the backend, since the send
        // happens off the main thread.
        SignedUpUsers.await("the gift among Ben's received gifts",
                () -> !connector.receivedGiftsRx("google-gift-ben", 0, 10, 0, 0).blockingGet().receivedGifts.isEmpty());
        assertEquals(profileManager.getUserId(), (long) connector.receivedGiftsRx("google-gift-ben", 0, 10, 0, 0)
                .blockingGet().receivedGifts.get(0).senderId);
    }

    /**
     * Ben answers his own questionnaire so a guess game about him exists; Anna then plays it, asks
     * him a question though they have not matched, and the test checks a paid direct request
     * reaches him.
     */
    @Test
    public void aQuestionFromTheGuessGameToANonMatchIsAChargedDirectRequest() throws Exception {
        ProfileManager profileManager = signInBesideBen("dm");
        ThriftConnector connector = SignedUpUsers.graph().exposeThriftConnector();
        Map<Integer, Integer> answers = new HashMap<>();
        // Maps each question id to its right answer id, so Ben's submitted answers are all
        // correct.
        for (Question question : connector.getAvailableAnswersRx("google-dm-ben", ben).blockingGet().questions) {
            answers.put(question.questionId, question.rightAnswerId);
        }
        connector.submitAnswerRx("google-dm-ben", ben, answers, null).blockingGet();
        buyPoints(connector, profileManager, "paid-dm-points");
        // The balance is read after buying, so the later check measures only the charge for the
        // request.
        long points = connector.accountInfoRx(profileManager.getToken()).blockingGet().info.get(AccountType.CURRENT).balance;

        ActivityController<QuestionnaireActivity> controller = Robolectric.buildActivity(QuestionnaireActivity.class,
                QuestionnaireActivity.getStartIntentGuessAboutOthers(RuntimeEnvironment.getApplication(), String.valueOf(ben), "Ben", null, 10))
                .setup();
        QuestionnaireActivity guess = controller.get();
        // As the main screen's StoreLoader does, the prices come from the server.
        StoreManager store = ((GuessFragment) guess.getSupportFragmentManager().getFragments().get(0)).storeManager;
        store.loadAllAvailableProducts();
        SignedUpUsers.await("the store's products", () -> !store.internalProducts().isEmpty());
        VerticalStackLayoutView cards = guess.findViewById(R.id.verticalviewpager);
        GuessResultView result = guess.findViewById(R.id.guess_result_view);
        // Each poll advances the clock one second so the card deck can finish loading and appear.
        SignedUpUsers.await("the questions about Ben", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return cards.isShown();
        });
        // Five right swipes, each followed by a second of clock time so the card animation
        // completes before the next.
        for (int card = 0; card < 5; card++) {
            cards.selectRight();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        SignedUpUsers.await("the result of the guesses", result::isShown);
        result.findViewById(R.id.btn_ask_question).performClick();
        // Each click is followed by a second of clock time so the next view, the question card and
        // then the sent question, is in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View question = cards.findViewById(R.id.top_image);
        question.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DirectRequest request = awaitIncomingRequest("google-dm-ben");
        // Ben's first incoming request must come from Anna, and her balance must then be 100
        // lower, e.g. 1,000 read before gives 900.
        assertEquals(profileManager.getUserId(), (long) request.userProfile.userId);
        // Charged the server's price of a direct request.
        assertEquals(points - 100,
                connector.accountInfoRx(profileManager.getToken()).blockingGet().info.get(AccountType.CURRENT).balance.longValue());
        // Takes the questionnaire through pause, stop and destroy so it does not stay alive into
        // later tests.
        controller.pause().stop().destroy();
    }

    /** Anna signs in on this phone; Ben signs up on his. */
    private ProfileManager signInBesideBen(String test) throws Exception {
        // Besides returning Anna's ProfileManager, this sets the ben field, which callers rely on
        // right after.
        ProfileManager profileManager = SignedUpUsers.signIn("google-" + test + "-anna", "Anna", Gender.FEMALE);
        SignedUpUsers.signUp("google-" + test + "-ben", "Ben", Gender.MALE);
        ben = SignedUpUsers.graph().exposeThriftConnector().getFullUserProfile("google-" + test + "-ben", 0).userId;
        return profileManager;
    }

    /** A pack of 1,000 points, bought in the store and paid. */
    private static void buyPoints(ThriftConnector connector, ProfileManager profileManager, String receipt) throws Exception {
        // The server must grant the receipt before the purchase call, which carries the receipt as
        // purchaseToken with an empty signature.
        ChatClientTest.server.grantPurchase(receipt);
        connector.purchaseGoogleProductRx(profileManager.getToken(),
                new Purchase("{\"productId\":\"com.gopaktor.credit.v2.1000\",\"purchaseToken\":\"" + receipt + "\"}", "")).blockingGet();
    }

    /** Asks the server for the incoming requests of this login token until one is there. */
    private static DirectRequest awaitIncomingRequest(String token) throws Exception {
        // Results come back on the bus, so a listener gathers them: answers counts responses,
        // found collects their requests.
        List<DirectRequest> found = new ArrayList<>();
        int[] answers = new int[1];
        Object listener = new Object() {
            @Subscribe
            public void onRequests(ThriftConnector.IncomingDirectRequestsResponse response) {
                answers[0]++;
                found.addAll(response.directRequests);
            }
        };
        SignedUpUsers.graph().exposeBusProvider().register(listener);
        ThriftConnector connector = SignedUpUsers.graph().exposeThriftConnector();
        int[] asked = new int[1];
        // A new query goes out only while nothing is found and every earlier query is answered, so
        // at most one is in flight; e.g. asked 1 and answers 0 waits, and an empty answer making
        // answers 1 triggers the second query.
        SignedUpUsers.await("a request among the incoming requests", () -> {
            if (found.isEmpty() && answers[0] == asked[0]) {
                asked[0]++;
                connector.incomingDirectRequests(token, 0, 10);
            }
            return !found.isEmpty();
        });
        // Unregistered so later bus responses are not gathered into a finished list.
        SignedUpUsers.graph().exposeBusProvider().unregister(listener);
        return found.get(0);
    }

    /** The user of this login token swipes right on the user with this id, as on the home deck. */
    static void like(String token, long userId) throws Exception {
        // Any SwipeRightResponse on the bus counts, so the wait ends on the first answer to a
        // swipe, whichever it was; the target is passed as the string swipe- followed by the user
        // id.
        int[] answers = new int[1];
        Object listener = new Object() {
            @Subscribe
            public void onSwiped(ThriftConnector.SwipeRightResponse response) {
                answers[0]++;
            }
        };
        SignedUpUsers.graph().exposeBusProvider().register(listener);
        SignedUpUsers.graph().exposeThriftConnector().swipeRight(token, Collections.singletonList("swipe-" + userId));
        clockAwait("the like", () -> answers[0] > 0);
        SignedUpUsers.graph().exposeBusProvider().unregister(listener);
    }

    /**
     * Depth-first collection of non-empty TextView texts in child order; an empty TextView adds
     * nothing and other leaf views are skipped.
     */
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
        // Runs every main-looper task already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
