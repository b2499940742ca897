/*
 * Drives the contact form under Robolectric against a backend started fresh for each test. In the
 * first test the admin chat's Contact us button and popup open ContactUsActivity, whose topic
 * sheet starts Zendesk's RequestActivity; the test fills that screen's form by child position and
 * checks which tickets Tickets.all() holds after an empty and a written send. The ticket screen's
 * result is handed back by hand, and the contact form must then finish with RESULT_OK. In the
 * second test a user without an e-mail address picks a topic from the bug-report form and the
 * report goes out as an ACTION_SEND intent carrying his id.
 */
package com.solrolor.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.chat.ChatLauncher;
import com.solrolor.chat.ui.ChatActivity;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.stubserver.StubServer;
import com.solrolor.views.bottomsheet.menu.BottomSheetMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import zendesk.support.Tickets;
import zendesk.support.request.RequestActivity;

/**
 * A signed-in user sends feedback from the contact form, opened from the admin chat: the topic
 * picked opens Zendesk's ticket screen, which refuses an empty message and files the written one,
 * with the app's ticket fields, in the Zendesk stand-in. Without Zendesk, a bug report goes by mail
 * with the user's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * Started and stopped around each test, not once per class, so each test begins with a server
     * of its own.
     */
    private StubServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void feedbackBecomesAZendeskTicketAndAnEmptyOneIsRefused() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("zendesk-token-dana", "Dana", Gender.FEMALE);
        // The chat with the admin contact (user 1) offers Contact us; its popup's feedback button opens the form.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new ChatLauncher(RuntimeEnvironment.getApplication())
                .intent(RuntimeEnvironment.getApplication(), "1", null, null, false)).setup().get();
        ((ViewGroup) chat.findViewById(R.id.contact_us_button)).getChildAt(0).performClick();
        // Idle lets the popup appear; its latest dialog's positive button is the one that starts
        // the contact form.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The start is only recorded, so the form is built by hand below after the manifest check
        // proves the intent resolves.
        Intent contactForm = shadowOf(chat).getNextStartedActivity();
        assertNotNull("declared in the manifest", chat.getPackageManager().resolveActivity(contactForm, 0));
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class, contactForm).setup().get();
        ((ViewGroup) contactUs.findViewById(R.id.cta_button)).getChildAt(0).performClick();
        idle();
        // The topics appear in a bottom sheet found by its tag; its root view is the RecyclerView
        // whose first row is General feedback.
        DialogFragment topics = (DialogFragment) contactUs.getSupportFragmentManager().findFragmentByTag(BottomSheetMenu.Companion.getTAG());
        RecyclerView list = (RecyclerView) topics.getView();
        assertEquals("General feedback", ((TextView) list.getChildAt(0).findViewById(R.id.text_view)).getText().toString());
        list.getChildAt(0).performClick();
        idle();

        // Picking a topic starts the ticket screen from the application context, so the intent is
        // read from the application's shadow.
        Intent ticketScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), ticketScreen.getComponent().getClassName());
        RequestActivity request = Robolectric.buildActivity(RequestActivity.class, ticketScreen).setup().get();
        // The form's children are taken by position: 0 is the subject field, 1 the description, 2
        // the send button.
        LinearLayout form = (LinearLayout) ((ViewGroup) request.findViewById(android.R.id.content)).getChildAt(0);
        Button send = (Button) form.getChildAt(2);
        // With both fields empty, sending must keep the screen open and file no ticket.
        send.performClick();
        assertFalse(request.isFinishing());
        assertTrue(Tickets.all().isEmpty());

        ((EditText) form.getChildAt(0)).setText("Matches");
        ((EditText) form.getChildAt(1)).setText("I met someone here, thank you!");
        send.performClick();
        assertTrue(request.isFinishing());
        List<Tickets.Ticket> tickets = Tickets.all();
        // Exactly one ticket, with the typed subject and description, and custom fields under the
        // two keys checked here holding the general-enquiry value and the user's id as a string.
        assertEquals(1, tickets.size());
        assertEquals("Matches", tickets.get(0).subject);
        assertEquals("I met someone here, thank you!", tickets.get(0).description);
        assertEquals(ReportIssueType.GENERAL_ENQUIRY.getValue(), tickets.get(0).fields.get(360000164643L));
        assertEquals(String.valueOf(profileManager.getSolrolorProfile().getUserId()), tickets.get(0).fields.get(25207623L));

        // Robolectric does not pass results between activities built separately, so the ticket
        // screen's result code and intent are delivered to the form by hand.
        shadowOf(contactUs).receiveResult(ticketScreen, shadowOf(request).getResultCode(), shadowOf(request).getResultIntent());
        assertTrue(contactUs.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(contactUs).getResultCode());
    }

    @Test
    public void aBugReportWithoutZendeskIsMailedWithTheUsersDetails() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("zendesk-token-eli", "Eli", Gender.MALE);
        // He gave no e-mail address, so the report goes by mail instead of to Zendesk.
        profileManager.getSolrolorProfile().setEmail(null);
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class,
                ContactUsActivity.Companion.startIntentBug(RuntimeEnvironment.getApplication())).setup().get();
        ((ViewGroup) contactUs.findViewById(R.id.cta_button)).getChildAt(0).performClick();
        idle();
        DialogFragment topics = (DialogFragment) contactUs.getSupportFragmentManager().findFragmentByTag(BottomSheetMenu.Companion.getTAG());
        ((RecyclerView) topics.getView()).getChildAt(0).performClick();
        idle();

        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The id is matched between slashes so a longer id cannot pass by containing it, e.g. id
        // 12 does not match "/123/".
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("/" + profileManager.getUserId() + "/"));
    }

    private static void idle() {
        // Runs every main-looper task already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
