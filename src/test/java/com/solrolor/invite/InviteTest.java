package com.solrolor.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.solrolor.Application;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.ShareActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.RewardType;
import com.solrolor.stubserver.BranchServer;
import com.solrolor.stubserver.StubServer;

import io.branch.referral.Branch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * A signed-in user invites friends: a link to the invite shows the invite popup on the main screen,
 * whose button opens the share screen; it asks the Branch stand-in for a link to the user's invite and
 * hands it to the app picked there. A friend who signs up and opens that link earns her the referral reward.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    private StubServer backend;
    private BranchServer branch;

    @Before
    public void startServers() throws Exception {
        backend = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
        branch = BranchServer.start("127.0.0.5", 443, new File("target/stub-tls.p12"), "changeit");
        // Branch keeps one instance per class loader, which Robolectric shares between tests: the
        // one an earlier test's app made is dropped, and this app's start makes it again.
        Method shutDown = Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
        Branch.getAutoInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServers() {
        backend.stop();
        branch.stop();
    }

    @Test
    public void anInviteLinkGoesToTheChosenAppAndAFriendWhoSignsUpThroughItEarnsTheInviterTheReferral() throws Exception {
        // Robolectric grants no permission, not even the manifest's INTERNET, which Branch checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.example.messenger";
        messenger.activityInfo.name = "com.example.messenger.Send";
        messenger.nonLocalizedLabel = "Messenger";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);
        // A link to the invite (a push's or a page's) opens the launcher; the main screen opens it after four seconds.
        ActivityController<MainActivity> main = MainScreen.open("invite-token-eva", "Eva", Gender.FEMALE, "solrolor://open?action=invite");
        MainScreen.await("the invite popup", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        // The popup offers the referral reward the backend holds for the user.
        assertEquals(main.get().getString(R.string.invite_popup_message, 100),
                ((TextView) popup.findViewById(android.R.id.message)).getText().toString());
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActivityController<ShareActivity> shareController = Robolectric.buildActivity(ShareActivity.class, MainScreen.nextStarted()).setup();
        GridView apps = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);

        Intent sent = MainScreen.nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.messenger", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.lastIndexOf(' ') + 1);
        JsonObject made = branch.link(link);
        assertNotNull("a link the Branch stand-in made: " + text, made);
        assertEquals("invite", made.get("feature").getAsString());
        assertEquals("Messenger", made.get("channel").getAsString());
        long eva = SignedUpUsers.graph().exposeProfileManager().getSolrolorProfile().getUserId();
        long evaBalance = balance(SignedUpUsers.graph().exposeThriftConnector(), "invite-token-eva");
        assertTrue(made.get("data").toString().contains(String.valueOf(eva)));
        shareController.pause().stop().destroy();
        main.pause().stop().destroy();

        // Eva signs out and her friend Finn signs up (the login screen downloads his profile as a login's);
        // then he taps her link, which the app's filter for Branch links opens on the main screen: it claims
        // the referral of the link's inviter.
        Application.get(RuntimeEnvironment.getApplication()).logout();
        // Frames run unpaused (SignedUpUsers' waits do not move the clock).
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ProfileManager profiles = SignedUpUsers.signIn("invite-token-finn", "Finn", Gender.MALE);
        Bundle login = new Bundle();
        login.putBoolean("key_logging_in", true);
        profiles.downloadUserData(login);
        SignedUpUsers.await("Finn's profile", () -> profiles.getSolrolorProfile().getUserId() > eva);
        SignedUpUsers.uploadPicture(profiles, true);
        Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo opener = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tapped, 0).activityInfo;
        assertEquals(MainActivity.class.getName(), opener.name);
        ActivityController<MainActivity> finn = MainScreen.start(tapped);
        ThriftConnector thrift = SignedUpUsers.graph().exposeThriftConnector();
        // The inviter gets the points the popup offered her.
        MainScreen.await("the referral reward", () -> balance(thrift, "invite-token-eva") == evaBalance + 100);
        // The backend holds the referral: the same claim is refused.
        assertThrows(Exception.class, () -> thrift.claimRewardRx("invite-token-finn", RewardType.REFERRAL, eva).blockingGet());
        finn.pause().stop().destroy();
    }

    private static long balance(ThriftConnector thrift, String token) {
        return thrift.accountInfoRx(token).blockingGet().info.get(AccountType.CURRENT).balance;
    }
}
