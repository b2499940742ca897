/*
 * Robolectric tests that open screens outside the main screen the way the app starts them: another
 * user's profile and its photo gallery, the account pause and delete flow, gifts, the report flow
 * and the diamond store. They then check both what the screens show and what the backend holds
 * afterwards. Several users are made with SignedUpUsers, and the viewing user signs in again
 * before the screen is opened. Screens are chained by reading each started intent from the
 * application's shadow and building the next activity from it. Private helpers query the backend's
 * home deck over the Otto bus, step through the account screen's reason lists and click inside a
 * RippleButton.
 */
package com.solrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.BackendTest;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.databinding.ActivityDiamondStoreBinding;
import com.solrolor.deleteaccount.main.DeleteAccountActivity;
import com.solrolor.ig.model.InstagramModel;
import com.solrolor.ig.model.Photo;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.photogallery.PhotoGalleryActivity;
import com.solrolor.reportuser.ReportUserActivity;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.InvisibilityReason;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.store.DiamondStoreActivity;
import com.solrolor.store.StoreManager;
import com.solrolor.utils.DeviceUtils;
import com.solrolor.views.RippleButton;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Screens outside the main screen, opened as the app opens them, do their jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends BackendTest {

    @Test
    public void anotherUsersProfileShowsTheirNameAgeAndPhotosAndTheGalleryPagesThroughThem() throws Exception {
        // The first account, id 1, is the admin's profile; Ben comes after it.
        SignedUpUsers.signUp("google-profile-anna", "Anna", Gender.FEMALE);
        // Ben's manager is kept to upload his pictures and read his id; the three uploads are what
        // the photo counter's total of 3 checks further down.
        ProfileManager profileManager = SignedUpUsers.signIn("google-profile-ben", "Ben", Gender.MALE);
        SignedUpUsers.uploadPicture(profileManager, true);
        SignedUpUsers.uploadPicture(profileManager, false);
        SignedUpUsers.uploadPicture(profileManager, false);
        // His id, read before the viewer signs in, keys both the profile intent and the Instagram
        // model below.
        long ben = profileManager.getSolrolorProfile().getUserId();
        // Instagram photos are on in the Remote Config server's values, fetched as the launcher
        // fetches them, and Ben's are stored as the app stores them once he connects his account.
        ConfigManager config = SignedUpUsers.graph().exposeConfigManager();
        // The fetch completes later, so the flag is polled; the Instagram grid further down is
        // awaited only once the flag is known to be on.
        config.fetchData();
        SignedUpUsers.await("the server's values", config::getEnableInstagram);
        List<Photo> instagram = new ArrayList<>();
        // Each profile photo becomes an Instagram photo keyed by its photoId, with its url passed
        // for both image arguments; the avatar is appended last under id "0".
        for (com.solrolor.sdk.v2.Photo photo : profileManager.getFullUserProfile().getPhotos()) {
            instagram.add(new Photo(String.valueOf(photo.photoId), photo.url, photo.url, ""));
        }
        instagram.add(new Photo("0", profileManager.getFullUserProfile().getAvatar(), profileManager.getFullUserProfile().getAvatar(), ""));
        // blockingAwait makes the submit finish before the viewer signs in, so the model is stored
        // before the profile screen loads.
        SignedUpUsers.graph().exposeIGManger().submitInstagramModel(new InstagramModel(String.valueOf(ben), instagram, new ArrayList<>())).blockingAwait();
        // Signing Anna in again makes her the user the following screens run as.
        SignedUpUsers.signIn("google-profile-anna", "Anna", Gender.FEMALE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullProfileActivity.class).putExtra("userId", ben);
        // setup() returning doesn't mean the profile has loaded, so the scroll view's visibility
        // is polled next.
        FullProfileActivity screen = Robolectric.buildActivity(FullProfileActivity.class, intent).setup().get();
        View scrollView = screen.findViewById(R.id.scrollView);
        SignedUpUsers.await("Ben's profile", () -> scrollView.getVisibility() == View.VISIBLE);

        // The age is read from the backend instead of being fixed, so the header check holds on
        // any day the test runs; the header is name, comma, space, age.
        int age = SignedUpUsers.graph().exposeThriftConnector().getFullUserProfile("google-profile-anna", ben).age;
        assertEquals("Ben, " + age, ((TextView) screen.findViewById(R.id.tv_name_and_age)).getText().toString());
        TextView counter = screen.findViewById(R.id.photo_counter);
        assertEquals(View.VISIBLE, counter.getVisibility());
        // The counter gets position and total as strings: photo "1" of "3".
        assertEquals(screen.getString(R.string.photo_counter, "1", "3"), counter.getText().toString());
        assertTrue(screen.findViewById(R.id.img_profile).isShown());

        // A tap on one of his Instagram photos opens the gallery at that photo; it pages on to the next.
        RecyclerView grid = screen.findViewById(R.id.instagram_photos_layout).findViewById(R.id.recycler_view);
        // Position 1 is the second grid item; waiting for its holder means at least two items have
        // been laid out before the click.
        SignedUpUsers.await("Ben's Instagram photos", () -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polls for, since a lambda can't
        // assign a local; getNextStartedActivity consumes the intent, so it can't be fetched again
        // afterwards.
        SignedUpUsers.await("the gallery", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, next[0]).setup().get();
        ViewPager pager = gallery.findViewById(R.id.view_pager);
        // Three pages, opened at index 1, the photo that was tapped.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // arrowScroll moves right by one page; idling the main looper lets the page change settle
        // before the index is checked as 2.
        pager.arrowScroll(View.FOCUS_RIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void pausingAndDeletingTheAccountReachTheBackend() throws Exception {
        ProfileManager cleo = SignedUpUsers.signIn("google-account-1", "Cleo", Gender.FEMALE);
        // The work entry is written under the user's id so that its removal on account deletion
        // can be checked at the end of the test.
        DatabaseReference work = FirebaseDatabase.getInstance().getReference("work_education").child(String.valueOf(cleo.getUserId()));
        work.child("work").setValue(Collections.singletonMap("11", "Nurse"));
        // Kept for the delete step, whose login screen is read from this shadow.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // Pause: the hide button pauses the profile, a reason is sent as feedback and the screen closes.
        ActivityController<DeleteAccountActivity> pause = Robolectric.buildActivity(DeleteAccountActivity.class,
                DeleteAccountActivity.Companion.startIntent(RuntimeEnvironment.getApplication())).setup();
        // setup() returning doesn't yet mean the button exists, so its presence is polled.
        SignedUpUsers.await("the account screen", () -> pause.get().findViewById(R.id.hide_button) != null);
        tap(pause.get().findViewById(R.id.hide_button));
        // The pause flow takes two reason steps; each call picks the first listed reason and
        // returns only after the screen moves on.
        chooseTheFirstReasonAndGoOn(pause.get());
        chooseTheFirstReasonAndGoOn(pause.get());
        // Pausing finishes the screen with RESULT_OK, and the backend profile, fetched with the
        // same sign-in key, then lists PAUSED among its invisibility reasons.
        SignedUpUsers.await("the paused screen's end", () -> pause.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pause.get()).getResultCode());
        assertTrue(SignedUpUsers.graph().exposeThriftConnector().getFullUserProfile("google-account-1", 0)
                .invisibilityReasons.contains(InvisibilityReason.PAUSED));

        // Delete: a reason, then the confirmation; the account is gone and the login screen opens.
        ActivityController<DeleteAccountActivity> delete = Robolectric.buildActivity(DeleteAccountActivity.class,
                DeleteAccountActivity.Companion.startIntent(RuntimeEnvironment.getApplication())).setup();
        SignedUpUsers.await("the account screen", () -> delete.get().findViewById(R.id.delete_text_view) != null);
        // The delete entry is clicked directly, while the hide button above goes through tap.
        delete.get().findViewById(R.id.delete_text_view).performClick();
        chooseTheFirstReasonAndGoOn(delete.get());
        chooseTheFirstReasonAndGoOn(delete.get());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        // Started intents are drained one per poll until one for the login screen comes up, so any
        // screens started earlier are skipped.
        SignedUpUsers.await("the login screen", () -> (next[0] = app.getNextStartedActivity()) != null
                && NewLoginActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // Once the account is deleted, fetching its profile must throw.
        assertThrows(Exception.class, () -> SignedUpUsers.graph().exposeThriftConnector().getFullUserProfile("google-account-1", 0));
        // Her work and schools go with the account.
        assertNull(SignedUpUsers.stored(work));
    }

    @Test
    public void anotherUsersProfileTurnedWithTheDeviceShowsOnce() throws Exception {
        SignedUpUsers.signUp("google-turn-cara", "Cara", Gender.FEMALE);
        ProfileManager profileManager = SignedUpUsers.signIn("google-turn-dev", "Dev", Gender.MALE);
        // Dev's id is read while he is signed in; Cara signs in again afterwards to view him.
        long dev = profileManager.getSolrolorProfile().getUserId();
        SignedUpUsers.signIn("google-turn-cara", "Cara", Gender.FEMALE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullProfileActivity.class).putExtra("userId", dev);
        ActivityController<FullProfileActivity> controller = Robolectric.buildActivity(FullProfileActivity.class, intent).setup();
        SignedUpUsers.await("Dev's profile", () -> controller.get().findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        // The device turns: the screen is made again from its saved state.
        controller.recreate();
        // Idling after recreate lets fragment work posted by the new instance run before the
        // frame's children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // One child means the restored content was not added again on top of itself; a duplicate
        // would make the count 2.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.content_frame)).getChildCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void myGiftsShowsTheGiftsOnceTheyAreLoaded() throws Exception {
        SignedUpUsers.signIn("google-gifts-1", "Gia", Gender.FEMALE);
        ActivityController<MyGiftsActivity> controller = Robolectric.buildActivity(MyGiftsActivity.class).setup();
        // The gifts fragment is looked up under its tag once loading ends, and by then the
        // progress view must be GONE.
        SignedUpUsers.await("the gifts", () -> controller.get().getSupportFragmentManager().findFragmentByTag("giftsFragment") != null);
        assertEquals(View.GONE, controller.get().findViewById(R.id.progress).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aReportWithAReasonFromAProfileReachesTheBackend() throws Exception {
        SignedUpUsers.signUp("google-report-eli", "Eli", Gender.FEMALE);
        ProfileManager profileManager = SignedUpUsers.signIn("google-report-dan", "Dan", Gender.MALE);
        long dan = profileManager.getSolrolorProfile().getUserId();
        SignedUpUsers.signIn("google-report-eli", "Eli", Gender.FEMALE);
        // Dan must be in Eli's deck before the report, so that the final check shows the report
        // removed him.
        assertTrue(deckHas(dan));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullProfileActivity.class).putExtra("userId", dan);
        FullProfileActivity profile = Robolectric.buildActivity(FullProfileActivity.class, intent).setup().get();
        SignedUpUsers.await("Dan's profile", () -> profile.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        tap(profile.findViewById(R.id.report_layout));
        // Read with no wait, so the tap must have started the report screen synchronously.
        Intent report = app.getNextStartedActivity();
        assertEquals(ReportUserActivity.class.getName(), report.getComponent().getClassName());

        ReportUserActivity screen = Robolectric.buildActivity(ReportUserActivity.class, report).setup().get();
        // Choosing spam reveals the second step, which holds the details field filled in next.
        tap(screen.findViewById(R.id.spam_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_second_step).getVisibility());
        ((TextView) screen.findViewById(R.id.info_edit_text)).setText("Sends the same link to everyone");
        tap(screen.findViewById(R.id.report_user_button));
        // Sending finishes the screen with RESULT_OK, and afterwards the backend's deck no longer
        // holds Dan.
        SignedUpUsers.await("the report sent", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(deckHas(dan));
    }

    @Test
    public void aPremiumUserTapsTheHomePointsAndTheDiamondStoreShowsEachPackWithItsPriceAndTheDailyFreeDiamonds() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-store-1", "Fay", Gender.FEMALE);
        SignedUpUsers.uploadPicture(profileManager, true);
        // A month of premium, bought in the store and paid.
        String premium = "com.gopaktor.subscription.v27.premium.1m";
        // The token is granted on the test server before the purchase call sends it, so the
        // backend accepts the purchase.
        server.grantPurchase("paid-" + premium);
        SignedUpUsers.graph().exposeThriftConnector().purchaseGoogleProductRx(profileManager.getToken(),
                new Purchase("{\"productId\":\"" + premium + "\",\"purchaseToken\":\"paid-" + premium + "\"}", "")).blockingGet();
        // Parallel arrays: index i of each describes one pack, and both the product JSON and the
        // final per-option checks walk them together.
        int[] amounts = {1000, 3000, 6000, 10000};
        String[] prices = {"1.99", "4.99", "8.99", "12.99"};
        String[] products = new String[amounts.length];
        for (int i = 0; i < amounts.length; i++) {
            // priceAmountMicros is made by dropping the dot and adding four zeros: "1.99" becomes
            // "199" then 1990000, which is 1.99 in millionths; "12.99" gives 12990000.
            products[i] = "{\"productId\":\"com.gopaktor.credit.v2." + amounts[i] + "\",\"type\":\"inapp\",\"title\":\"" + amounts[i]
                    + " diamonds\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":" + prices[i].replace(".", "") + "0000,"
                    + "\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$" + prices[i] + "\"}}";
        }
        // Set before the main screen opens, because it loads the products as it starts.
        BillingClient.setProductDetailsForTesting(products);

        // The main screen checks the subscription and loads the products as it starts.
        ActivityController<MainActivity> main = MainScreen.open((String) null);
        // The subscription check completes after open, so the premium state is polled before the
        // store routing relies on it.
        SubscriptionManager subscriptions = SignedUpUsers.graph().exposeSubscriptionManager();
        MainScreen.await("the premium subscription", subscriptions::hasValidPremiumSubscription);
        // The points on the home deck open the store, which sends a premium user on to the diamond store.
        Fragment home = main.get().getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment").getChildFragmentManager().findFragmentByTag("tab_HOME");
        // requireView throws if the home fragment has no view yet.
        home.requireView().findViewById(R.id.store_points_text_view).performClick();
        Intent next = MainScreen.nextStarted();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        // Building the plain store is enough: as it starts for a premium user it starts the
        // diamond store, which is read next.
        Robolectric.buildActivity(StoreActivity.class, next).setup();
        next = MainScreen.nextStarted();
        assertEquals(DiamondStoreActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DiamondStoreActivity> store = Robolectric.buildActivity(DiamondStoreActivity.class, next).setup();
        StoreManager storeManager = store.get().storeManager;
        // Waits until each of the four products has details, the count being amounts.length.
        MainScreen.await("the products and their prices", () -> storeManager.skuDetailsMap().size() == amounts.length);
        // As the store first opens, the prices come in and show without the user leaving and coming back.
        MainScreen.await("the prices shown", () -> "$1.99".equals(((TextView) store.get().findViewById(R.id.option1000)
                .findViewById(R.id.tv_price)).getText().toString()));

        // The binding is attached to the first child of the content view, the layout the activity
        // inflated, so its fields refer to the views on screen.
        ActivityDiamondStoreBinding binding = ActivityDiamondStoreBinding.bind(((ViewGroup) store.get().findViewById(android.R.id.content)).getChildAt(0));
        // The daily text formats 1000 with a grouping separator, giving "1,000".
        assertEquals(store.get().getString(R.string.buy_diamond_go_premium_daily, "1,000"), binding.tvDailyFreeDiamond.getText().toString());
        assertEquals("com.gopaktor.credit.v2.1000", binding.option1000.getTag());
        int[] options = {R.id.option1000, R.id.option3000, R.id.option6000, R.id.option10000};
        for (int i = 0; i < options.length; i++) {
            View option = store.get().findViewById(options[i]);
            // %,d groups thousands by the default locale, so 10000 is expected as 10,000.
            assertEquals(String.format("%,d", amounts[i]), ((TextView) option.findViewById(R.id.tv_amount)).getText().toString());
            assertEquals("$" + prices[i], ((TextView) option.findViewById(R.id.tv_price)).getText().toString());
            assertTrue(option.findViewById(R.id.tv_price).isShown());
        }

        // She buys the 1,000 pack; the store's flow ends paid and the backend would grant its receipt. The app
        // still refuses it: its signature is not Play's (the app's licence key is a placeholder), so the
        // backend gets no receipt and her points stay.
        String points = binding.storePointsTextView.getText().toString();
        // The subscriber collects every purchase update and is attached before the click, so the
        // first update is not missed.
        List<BillingRepository.Purchases> updates = new ArrayList<>();
        store.get().billingRepository.purchases().subscribe(updates::add);
        // The token that payNextPurchaseForTesting returns is granted on the server before the
        // purchase flow starts.
        server.grantPurchase(BillingClient.payNextPurchaseForTesting());
        binding.option1000.performClick();
        binding.btnCta.performClick();
        MainScreen.await("the purchase's end", () -> !updates.isEmpty());
        // The flow reports PURCHASED while its list of purchases is empty, and the backend's
        // points-pack history stays empty too.
        assertEquals(BillingRepository.Status.PURCHASED, updates.get(0).getStatus());
        assertTrue(updates.get(0).getPurchases().isEmpty());
        assertTrue(SignedUpUsers.graph().exposeThriftConnector().getPurchaseHistoryRx(profileManager.getToken(),
                PurchaseType.POINTS_PACK, 10, null).blockingGet().purchaseHistoryList.isEmpty());
        assertEquals(points, binding.storePointsTextView.getText().toString());
        // The store is closed before the main screen, the reverse of the order they were opened
        // in.
        for (ActivityController<?> screen : Arrays.asList(store, main)) {
            screen.pause().stop().destroy();
        }
    }

    /** Whether the signed-in user's home deck, as the backend finds it, holds this user. */
    private static boolean deckHas(long userId) throws Exception {
        // Otto delivers the deck response to the subscriber method; the one-slot array lets the
        // anonymous listener hand it back.
        ThriftConnector.SearchResultResponse[] answer = new ThriftConnector.SearchResultResponse[1];
        Object listener = new Object() {
            @Subscribe
            public void onDeck(ThriftConnector.SearchResultResponse response) {
                answer[0] = response;
            }
        };
        // Registered before the request so the answer isn't missed, and unregistered after it
        // arrives so it stops receiving later deck responses.
        SignedUpUsers.graph().exposeBusProvider().register(listener);
        // Uses the current graph's token, so the deck belongs to whoever signed in last, together
        // with the device's hardware id.
        SignedUpUsers.graph().exposeThriftConnector().findProfilesInHomePage(SignedUpUsers.graph().exposeProfileManager().getToken(),
                DeviceUtils.getHardwareId(RuntimeEnvironment.getApplication()));
        SignedUpUsers.await("the deck", () -> answer[0] != null);
        SignedUpUsers.graph().exposeBusProvider().unregister(listener);
        // True if any returned profile has the given id; an empty deck gives false.
        return answer[0].searchResult.profiles.stream().anyMatch(p -> p.userId == userId);
    }

    /** Picks the first reason listed on the account screen and taps its button. */
    private static void chooseTheFirstReasonAndGoOn(Activity screen) throws InterruptedException {
        RecyclerView[] reasons = new RecyclerView[1];
        // Both the list and its first holder may be missing at first, so the view is looked up
        // again on each poll.
        SignedUpUsers.await("a list of reasons", () -> (reasons[0] = screen.findViewById(R.id.recycler_view)) != null
                && reasons[0].findViewHolderForAdapterPosition(0) != null);
        CompoundButton first = reasons[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.toggle_radio_button);
        // The first reason's label is kept so the last wait can tell whether a new list has
        // replaced this one.
        String reason = first.getText().toString();
        first.setChecked(true);
        View button = screen.findViewById(R.id.cta_button);
        // The tap waits until the button is enabled after the reason is checked.
        SignedUpUsers.await("the reason taken", button::isEnabled);
        tap(button);
        // Any of four signs counts as the next step: the screen finishing, a dialog shown, the
        // first row gone, or the first row's label no longer the one just chosen.
        SignedUpUsers.await("the next step", () -> screen.isFinishing() || ShadowDialog.getLatestDialog() != null
                || reasons[0].findViewHolderForAdapterPosition(0) == null || !reason.equals(((CompoundButton) reasons[0]
                        .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.toggle_radio_button)).getText().toString()));
    }

    /** A ripple button passes its clicks to the text inside it. */
    private static void tap(View rippleButton) {
        ((RippleButton) rippleButton).getChildAt(0).performClick();
    }
}
