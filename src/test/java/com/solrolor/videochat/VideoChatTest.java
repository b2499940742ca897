package com.solrolor.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.DaggerUserComponent;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.SolrolorComponent;
import com.solrolor.UserComponent;
import com.solrolor.activity.MainActivity;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.UserModule;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.RegistrationStatus;
import com.solrolor.stubserver.PubnubServer;
import com.solrolor.stubserver.StubServer;
import com.solrolor.videochat.main.ui.VideoChatActivity;
import com.solrolor.videochat.ui.TestFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

/**
 * Random video chat between two users: Anna on the app's screens (the deep link to VideoChatActivity),
 * Ben on a second phone's video chat client; the backend stand-in pairs them over the PubNub
 * stand-in, and the call connects through the WebRTC stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatTest {

    private static StubServer backend;
    private static PubnubServer pubnub;

    @BeforeClass
    public static void startServers() throws Exception {
        backend = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
        pubnub = PubnubServer.start("127.0.0.2", 443, new File("target/stub-tls.p12"), "changeit");
    }

    @AfterClass
    public static void stopServers() {
        pubnub.stop();
        backend.stop();
    }

    @Test
    public void twoUsersArePairedTalkAndEndTheCall() throws Exception {
        ProfileManager annasProfile = SignedUpUsers.signIn("google-video-1", "Anna", Gender.FEMALE);
        SignedUpUsers.uploadPicture(annasProfile, true);
        SignedUpUsers.signUp("google-video-2", "Ben", Gender.MALE);
        VideoChatManager ben = secondPhone("google-video-2");

        // Anna follows the video chat link on the main screen.
        // Frames only as the test's clock moves: the home deck's radar draws its dots only after a
        // draw has measured it, and the match screen's 10 s countdown runs on animation frames.
        ShadowChoreographer.setPaused(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("solrolor://screen?action=videochat"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // it opens the link after 4 s
        SignedUpUsers.await("the main screen's registration check", () ->
                annasProfile.registrationStatusRx().blockingFirst() == RegistrationStatus.COMPLETE);
        Intent[] next = new Intent[1];
        SignedUpUsers.await("the video chat screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null && next[0].getComponent().getClassName().equals(VideoChatActivity.class.getName()));
        main.pause().stop().destroy(); // closed: its home deck is not what this test is about
        ActivityController<VideoChatActivity> screen = Robolectric.buildActivity(VideoChatActivity.class, next[0]).setup();
        VideoChatActivity anna = screen.get();
        VideoChatManager annasClient = videoChatManager(Application.getUserComponent());

        // Camera, microphone and location: Anna allows them all in the system's dialog.
        onScreen("the allow access screen", () -> anna.findViewById(R.id.allow_all_button) != null
                && anna.findViewById(R.id.allow_all_button).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // its first frame
        anna.findViewById(R.id.allow_all_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION);
        screen.pause().resume();

        // The camera setup screen: a swipe to the left across its free middle starts the search.
        onScreen("the camera setup screen", () -> anna.findViewById(R.id.swipe_to_start_text_view) != null
                && anna.findViewById(R.id.swipe_to_start_text_view).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // its first frame
        swipeLeft(anna.getWindow().getDecorView());
        onScreen("Anna searching", () -> anna.findViewById(R.id.loading_animation_layout) != null
                && anna.findViewById(R.id.loading_animation_layout).isShown());
        ben.ready().subscribe();

        View match = anna.findViewById(R.id.match_layout);
        onScreen("Ben shown to Anna", () -> match.isShown());
        assertTrue(((TextView) anna.findViewById(R.id.match_name)).getText().toString().startsWith("Ben"));
        assertFalse(anna.findViewById(R.id.try_again).isShown());
        onScreen("Anna shown to Ben", () -> ben.currentVideoChatStatus() instanceof VideoChatStatus.MatchAvailable);
        assertEquals("Anna", ben.currentMatch().getName());

        anna.findViewById(R.id.start).performClick();
        ben.start();
        onScreen("the call connected on both phones", () -> connected(annasClient) && connected(ben));
        // Connected, Anna's call screen offers the sound controls.
        onScreen("Anna's call screen", () -> anna.findViewById(R.id.disable_audio_button) != null
                && anna.findViewById(R.id.disable_audio_button).isShown());
        assertEquals("Ben", ((TextView) anna.findViewById(R.id.name_text_view)).getText().toString());

        // Anna ends the call: both are back to searching.
        anna.findViewById(R.id.back_button).performClick();
        onScreen("both back to searching", () -> anna.findViewById(R.id.loading_animation_layout) != null
                && anna.findViewById(R.id.disable_audio_button) == null
                && !(ben.currentVideoChatStatus() instanceof VideoChatStatus.Session)
                && !(annasClient.currentVideoChatStatus() instanceof VideoChatStatus.Session));
    }

    /** Waits as the user does, at most 20 s: the screen's frames run as the clock moves. */
    private static void onScreen(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Ben's phone: the app's user graph over his login, with the rest of the app graph shared. */
    private static VideoChatManager secondPhone(String token) throws Exception {
        SolrolorComponent app = SignedUpUsers.graph();
        ProfileManager profile = new SecondPhoneProfile(app, token);
        SolrolorComponent bensApp = (SolrolorComponent) Proxy.newProxyInstance(SolrolorComponent.class.getClassLoader(),
                new Class<?>[]{SolrolorComponent.class}, (proxy, method, args) ->
                        method.getName().equals("exposeProfileManager") ? profile : method.invoke(app, args));
        return videoChatManager(DaggerUserComponent.builder().solrolorComponent(bensApp).userModule(new UserModule(profile)).build());
    }

    private static VideoChatManager videoChatManager(UserComponent graph) {
        TestFragment holder = new TestFragment();
        graph.inject(holder);
        return holder.videoChatManager;
    }

    /** A signed-in user's profile on a phone of its own: its login only, registration complete. */
    private static final class SecondPhoneProfile extends ProfileManager {
        private final String token;
        private final long userId;

        SecondPhoneProfile(SolrolorComponent app, String token) throws Exception {
            // A bus of its own, so that the first phone's answers don't reach it.
            super(app.exposeContext(), new BusProvider(app.exposeContext()), app.exposeGAManager(), app.exposeThriftConnector(),
                    app.exposeRestConnector(), app.exposeConfigManager(), app.exposeBuildConfigHelper(),
                    app.exposeFirebaseVoiceTaglineRepository());
            this.token = token;
            this.userId = app.exposeThriftConnector().getFullUserProfile(token, 0).userId;
        }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public long getUserId() {
            return userId;
        }

        @Override
        public Observable<RegistrationStatus> registrationStatusRx() {
            return Observable.just(RegistrationStatus.COMPLETE);
        }
    }

    /** A finger's fling to the left across the middle of the screen. */
    private static void swipeLeft(View screen) {
        float x = screen.getWidth() * 0.8f, y = screen.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x - step * 40, y, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(start, start + 60, MotionEvent.ACTION_UP, x - 200, y, 0));
    }

    private static boolean connected(VideoChatManager manager) {
        VideoChatStatus status = manager.currentVideoChatStatus();
        return status instanceof VideoChatStatus.Session
                && ((VideoChatStatus.Session) status).getConnection() == VideoChatStatus.Connection.ACTIVE;
    }
}
