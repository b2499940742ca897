/*
 * Static entry points that build and show the app's dialogs from the caller's activity or context.
 * Fragment-based popups are created, given a Bundle of arguments and added to the activity's
 * support FragmentManager under a fixed tag, while plain alerts go through AlertDialogUtils or the
 * themed builder from AlertDialogBuilderUtils. Several flows report a screen change to
 * MetricsReporter when a dialog opens and report the previous screen again when it closes. The
 * rating and invite flows read and update counters and flags through SharedPreferenceUtils. The
 * class keeps no fields; each call works from its arguments and stored preferences.
 */
package com.solrolor.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solrolor.R;
import com.solrolor.activity.ShareActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BlockContactRequested;
import com.solrolor.bus.BusProvider;
import com.solrolor.controller.HandleChooseLanguage;
import com.solrolor.controller.HandleDeclineChatRequest;
import com.solrolor.controller.HandleHeightSelection;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.dialog.DialogAchievement;
import com.solrolor.dialog.DialogJustGotSacrificed;
import com.solrolor.dialog.DialogJustMatch;
import com.solrolor.dialog.DialogJustMatchV2;
import com.solrolor.dialog.DialogProfileRating;
import com.solrolor.dialog.DialogRevealInterest;
import com.solrolor.dialog.PopupBoostAndWink;
import com.solrolor.dialog.PopupGiftSenderList;
import com.solrolor.dialog.PopupGiftWithoutSender;
import com.solrolor.dialog.PopupGuessAboutYourself;
import com.solrolor.dialog.PopupUnmatched;
import com.solrolor.dialog.PopupWaitToFlirt;
import com.solrolor.dialog.PopupWebView;
import com.solrolor.helper.AppUpdateHelper;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.room.CommonOrmService;
import com.solrolor.service.DeleteConversationTask;
import com.solrolor.view.newswipe.model.ReceivedGiftItem;
import com.solrolor.views.AlertDialogUtils;
import com.solrolor.views.PopupHtmlOverlayTutorial;

import timber.log.Timber;

public class ShowPopupManager {

    /**
     * Delegates entirely to a fresh HandleChooseLanguage; no dialog is built here.
     */
    public static void showPopupChooseLanguage(Activity context, ThriftConnector thriftConnector, String languageTwo, boolean isSignup) {
        HandleChooseLanguage handleChooseLanguage = new HandleChooseLanguage();
        handleChooseLanguage.chooseLanguage(context, thriftConnector, languageTwo, isSignup);
    }

    public static void showPopupJustMatch(SolrolorContact contact, FragmentActivity fragmentActivity, ConfigManager configManager) {
        // Looks up a match dialog left from an earlier call by its tag.
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("popup_just_match");
        if (fragment != null && fragment instanceof DialogJustMatchV2) {
            DialogJustMatchV2 d = (DialogJustMatchV2) fragment;
            if (d.isAdded() || d.getContact().getUserId() == contact.getUserId()) {
                return;
            }
        }
        // Only a null lookup result leads to a new dialog, so while any fragment holds the tag, of
        // either dialog class and for any contact, this call shows nothing.
        if (fragment == null) {
            DialogFragment newFragment;
            // The config flag picks the dialog class: true gives DialogJustMatchV2, false gives
            // DialogJustMatch, and both receive the contact as a Serializable under the key
            // Contact.
            if (configManager.getEnableMatchedDialogV2()) {
                newFragment = new DialogJustMatchV2();
            }else {
                newFragment = new DialogJustMatch();
            }
            Bundle args = new Bundle();
            args.putSerializable("Contact", contact);
            newFragment.setArguments(args);
            newFragment.show(fragmentActivity.getSupportFragmentManager(), "popup_just_match");
        }
    }

    /**
     * Passes the three strings as Serializable arguments under contactId, contactName and
     * contactAvatar. Unlike showPopupJustMatch it does not look for an existing fragment with its
     * tag first, so each call adds another dialog.
     */
    public static void showPopupJustGotSacrificed(String contactId, String contactName, String contactAvatar, FragmentActivity fragmentActivity) {
        DialogJustGotSacrificed dialogJustGotSacrificed = new DialogJustGotSacrificed();
        Bundle args = new Bundle();
        args.putSerializable("contactId", contactId);
        args.putSerializable("contactName", contactName);
        args.putSerializable("contactAvatar", contactAvatar);
        dialogJustGotSacrificed.setArguments(args);

        dialogJustGotSacrificed.show(fragmentActivity.getSupportFragmentManager(), "popup_sacrificed");
    }


    /**
     * Delegates to a fresh HandleDeclineChatRequest, which receives the caller's click listener.
     */
    public static void showPopupDeclineChatRequest(FragmentActivity fragmentActivity, String profileId, DialogInterface.OnClickListener onClickListener) {
        HandleDeclineChatRequest handleDeclineChatRequest = new HandleDeclineChatRequest();
        handleDeclineChatRequest.declineChatRequest(fragmentActivity, profileId, onClickListener);
    }

    /**
     * Delegates to a fresh HandleHeightSelection, passing the current height and the listener that
     * receives the chosen one.
     */
    public static void showPopupHeightSelection(Context context, int selectedHeight, HandleHeightSelection.OnHeightSelectedListener onHeightSelectedListener) {
        HandleHeightSelection handleHeightSelection = new HandleHeightSelection();
        handleHeightSelection.selectHeight(context, selectedHeight, onHeightSelectedListener);
    }

    /**
     * Chooses between the sender-list popup and the plain gift popup for a received gift. Both get
     * the gift as a Parcelable and the isFromMyGifts flag in the same Bundle.
     */
    public static void showGiftInfo(FragmentActivity fragmentActivity, ReceivedGiftItem receivedGiftItem, boolean shouldOpenSenderList, boolean isFromMyGifts, boolean showGiftImageInGrey) {

        // On a finishing activity nothing is shown and no error is raised.
        if (ActivityUtils.isFinishing(fragmentActivity)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(PopupGiftSenderList.EXTRA_RECEIVED_GIFT, receivedGiftItem);
        bundle.putBoolean(PopupGiftSenderList.EXTRA_IS_FROM_MY_GIFTS, isFromMyGifts);

        // The sender list opens only when it was asked for or the gift comes from the user's own
        // gifts, and there is at least one sender. For example shouldOpenSenderList false,
        // isFromMyGifts true and two senders opens the list; the same call with a null or empty
        // list falls to the plain popup.
        if ((shouldOpenSenderList || isFromMyGifts)
                && receivedGiftItem.senderList != null
                && receivedGiftItem.senderList.size() > 0) {

            PopupGiftSenderList popupSenderList = new PopupGiftSenderList();
            popupSenderList.setArguments(bundle);
            popupSenderList.show(fragmentActivity.getSupportFragmentManager(), "popup_gift_sender_list");

        } else {

            PopupGiftWithoutSender popupGiftWithoutSender = new PopupGiftWithoutSender();
            // The grey flag is added to the shared Bundle only in this branch, so the sender-list
            // popup never carries it.
            bundle.putBoolean(PopupGiftWithoutSender.EXTRA_SHOW_GIFT_IMAGE_IN_GREY, showGiftImageInGrey);
            popupGiftWithoutSender.setArguments(bundle);
            popupGiftWithoutSender.show(fragmentActivity.getSupportFragmentManager(), "popup_gift_no_sender");

        }

    }

    public static void showPopupRevealInterest(FragmentActivity fragmentActivity) {
        DialogRevealInterest fragment = new DialogRevealInterest();
        // setCancelable(false) keeps back presses and outside touches from dismissing it, so only
        // the dialog's own controls can close it.
        fragment.setCancelable(false);
        fragment.show(fragmentActivity.getSupportFragmentManager(), "popup_reveal_interest");
    }

    /**
     * Shows the update alert in a forced or optional form and records when it was shown.
     */
    public static void showPopupUpdateApp(final Activity activity, AppUpdateHelper appUpdateHelper) {
        DialogInterface.OnClickListener onOkClickListener = (DialogInterface dialog, int which) -> {
            final String appPackageName = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        };

        // The forced form passes null for the cancel text and its listener, two false flags and a
        // null listener to the longer overload; the optional form adds a cancel button text with
        // no listener.
        if (appUpdateHelper.shouldForceUpdate()) {
            AlertDialogUtils.showAlertWithoutTitle(
                    activity,
                    activity.getString(R.string.new_version_available, activity.getString(R.string.app_name)),
                    activity.getString(R.string.update_app),
                    onOkClickListener,
                    null,
                    null,
                    false,
                    false,
                    null);
        } else {
            AlertDialogUtils.showAlertWithoutTitle(
                    activity,
                    activity.getString(R.string.new_version_available, activity.getString(R.string.app_name)),
                    activity.getString(R.string.update_app),
                    onOkClickListener,
                    activity.getString(R.string.cancel),
                    null);
        }

        // Runs after either form is shown, so the stored time marks the last display, not the
        // user's answer.
        appUpdateHelper.saveUpdateAppDialogLastShownTime(System.currentTimeMillis());

    }

    public static void showAchievementDialog(FragmentActivity fragmentActivity, int type, boolean isFromAchievementCompletedPn) {
        DialogAchievement fragment = new DialogAchievement();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TYPE", type);
        args.putBoolean("EXTRA_IS_FROM_ACHIEVEMENT_COMPLETED_PN", isFromAchievementCompletedPn);
        fragment.setArguments(args);
        fragment.show(fragmentActivity.getSupportFragmentManager(), "dialog_achievement");
    }

    public static void showProfileRatingDialog(FragmentActivity fragmentActivity) {

        DialogProfileRating fragment = new DialogProfileRating();
        Bundle bundle = new Bundle();
        // An empty Bundle is still set, so the dialog's getArguments returns a Bundle rather than
        // null.
        fragment.setArguments(bundle);
        fragment.show(fragmentActivity.getSupportFragmentManager(), "dialog_profile_rating");

    }

    public static void showPopupWaitToFlirt(FragmentActivity fragmentActivity) {
        PopupWaitToFlirt dialogWaitToFlirt = new PopupWaitToFlirt();
        dialogWaitToFlirt.show(fragmentActivity.getSupportFragmentManager(), "popup_wait_to_flirt");
    }

    public static void showPopupStartToFlirt(FragmentActivity fragmentActivity) {
        // Uses the start-to-wink variant of PopupBoostAndWink under its own tag.
        PopupBoostAndWink popupBoostAndWink = PopupBoostAndWink.getInstance(PopupBoostAndWink.PopupType.POPUP_TYPE_WINK_TYPE_START_TO_WINK);
        popupBoostAndWink.show(fragmentActivity.getSupportFragmentManager(), "popup_start_to_flirt_second");
    }

    /**
     * Only builds the popup for normal and super boost; the caller must show it.
     */
    public static PopupBoostAndWink getShowPopupBoostAndWink() {
        return PopupBoostAndWink.getInstance(PopupBoostAndWink.PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST);
    }

    public static void showPopupWinkUpgradeToVip(FragmentActivity fragmentActivity, long boostCount) {
        // Passes boostCount to the upgrade-to-VIP wink variant, whose tag is the type name.
        PopupBoostAndWink popupWinkUpgradeToVip = PopupBoostAndWink.getInstance(PopupBoostAndWink.PopupType.POPUP_TYPE_WINK_TYPE_UPGRADE_TO_VIP, boostCount);
        popupWinkUpgradeToVip.show(fragmentActivity.getSupportFragmentManager(), "POPUP_TYPE_WINK_TYPE_UPGRADE_TO_VIP");
    }

    /**
     * Asks before deleting the conversation with the contact, naming them by first name. Yes
     * starts a DeleteConversationTask keyed by the user id as a decimal string; No has no
     * listener, so nothing runs for it.
     */
    public static void showPopupDeleteChat(Activity activity, ProfileManager profileManager, CommonOrmService commonOrmService, SolrolorContact solrolorContact) {
        DialogInterface.OnClickListener yesDialogListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new DeleteConversationTask(activity, Long.toString(solrolorContact.getUserId()), commonOrmService, profileManager).executeConcurrently();
            }
        };

        AlertDialogUtils.showAlertWithoutTitle(activity, activity.getResources().getString(R.string.warning_del_conversation, solrolorContact.getFirstName()),
                activity.getResources().getString(R.string.literal_yes),
                yesDialogListener,
                activity.getResources().getString(R.string.literal_no),
                null);
    }

    public static void showPopupSacrificeContact(FragmentActivity activity, ContactsManager contactsManager,
                                                 GAManager gaManager, BusProvider busProvider,
                                                 SolrolorContact solrolorContact, int unmatchReason) {
        // Shorthand for the full overload with no confirm, skip or cancel callbacks.
        showPopupSacrificeContact(activity, contactsManager, gaManager, busProvider,
                solrolorContact, unmatchReason, null, null, null);
    }

    public static void showPopupSacrificeContact(FragmentActivity activity, ContactsManager contactsManager,
                                                 GAManager gaManager, BusProvider busProvider,
                                                 SolrolorContact solrolorContact, int unmatchReason,
                                                 Runnable onConfirmRunnable, Runnable onSkipRunnable, Runnable onCancelListener) {
        // Confirming sacrifices the contact with the given reason, sends metric 8 and posts
        // BlockContactRequested, and only then runs the caller's confirm callback if one was
        // given.
        DialogInterface.OnClickListener onConfirmListener = (dialog, which) -> {
            contactsManager.sacrificeContact(solrolorContact, unmatchReason);
            gaManager.sendMetric(8);
            busProvider.post(new BlockContactRequested());

            if (onConfirmRunnable != null) {
                onConfirmRunnable.run();
            }
        };

        DialogInterface.OnClickListener onSkipListener = null;
        if (onSkipRunnable != null) {
            onSkipListener = (dialog, which) -> {
                onSkipRunnable.run();
            };
        }

        DialogInterface.OnCancelListener onCancelDialogListener = null;
        // A cancel listener is built only when a callback is given; otherwise null reaches the
        // popup.
        if (onCancelListener != null) {
            onCancelDialogListener = (dialog) -> {
                onCancelListener.run();
            };
        }
        PopupUnmatched popupUnmatched = PopupUnmatched.getInstance(
                solrolorContact.getFirstName(),
                String.valueOf(solrolorContact.getUserId()),
                unmatchReason,
                onConfirmListener,
                onCancelDialogListener);

        popupUnmatched.show(activity.getSupportFragmentManager(), "popup_unmatched");
    }

    /**
     * Starts the two-step rating flow. Before the first alert the given screen is reported as left
     * and the rate-us popup as shown; declining or the final listener reverses that and bumps the
     * ask counter, while accepting hands over to showConfirmReviewUs.
     */
    public static void showReviewUs(final Activity activity,

                                    final MetricsReporter metricsReporter, ProfileManager profileManager, int points, Event.EventScreen eventScreen) {
        Timber.e("gei, reviwe, points: %s", points);

        final Event.EventScreen finalEventScreen = eventScreen;
        final int finalPoints = points;
        metricsReporter.reportLeaveScreen(eventScreen);
        metricsReporter.reportShowScreen(Event.EventScreen.RATE_US_POPUP);
        AlertDialogUtils.showAlertWithoutTitle(activity, activity.getString(R.string.rating_msg_1), activity.getString(R.string.rate_us_yes),
                (dialog, which) -> {
                    metricsReporter.reportButtonPress(Event.EventButton.RATE_FIRST);
                    // The points value appears in the second alert's message; the screen report is
                    // restored when that alert closes, not here.
                    showConfirmReviewUs(activity, metricsReporter, finalPoints, finalEventScreen);
                    dialog.dismiss();
                },
                activity.getString(R.string.rate_us_no),
                (dialog, which) -> {
                    // Declining counts as one more time asked, stored through
                    // SharedPreferenceUtils.
                    SharedPreferenceUtils.incrementNumberTimesAskedForRatings(activity);
                    dialog.dismiss();
                    metricsReporter.reportLeaveScreen(Event.EventScreen.RATE_US_POPUP);
                    metricsReporter.reportShowScreen(finalEventScreen);
                }, false, true,
                (dialog) -> {
                    // Single-argument listener passed last; like the decline button it bumps the
                    // counter and restores the screen report.
                    SharedPreferenceUtils.incrementNumberTimesAskedForRatings(activity);
                    metricsReporter.reportLeaveScreen(Event.EventScreen.RATE_US_POPUP);
                    metricsReporter.reportShowScreen(finalEventScreen);
                });
    }

    /**
     * Second rating alert, showing the points in its message.
     */
    private static void showConfirmReviewUs(final Activity activity, final MetricsReporter metricsReporter, final int points, final Event.EventScreen eventScreen) {
        String message = activity.getString(R.string.rating_msg_2, points);
        final Event.EventScreen finalEventScreen = eventScreen;
        // Opening this alert counts as one more time asked, whichever button is then chosen.
        SharedPreferenceUtils.incrementNumberTimesAskedForRatings(activity);
        AlertDialogUtils.showAlertWithoutTitle(activity, message, activity.getString(R.string.rate_us_yes),
                (dialog, which) -> {
                    metricsReporter.reportButtonPress(Event.EventButton.RATE_SECOND);
                    final String appPackageName = activity.getPackageName();
                    // Opens the store web page directly, without the market URI attempt used in
                    // showPopupUpdateApp, then marks the user as rated under already_got_rated.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    SharedPreferenceUtils.saveBooleanValue(activity, "already_got_rated", true);
                    dialog.dismiss();
                    metricsReporter.reportLeaveScreen(Event.EventScreen.RATE_US_POPUP);
                    metricsReporter.reportShowScreen(finalEventScreen);
                },
                activity.getString(R.string.may_be_later),
                (dialog, which) -> {
                    // Maybe-later only closes the alert and restores the screen report; the
                    // counter was already raised when this alert opened.
                    dialog.dismiss();
                    metricsReporter.reportLeaveScreen(Event.EventScreen.RATE_US_POPUP);
                    metricsReporter.reportShowScreen(finalEventScreen);
                }, false, true,
                (dialog) -> {
                    metricsReporter.reportLeaveScreen(Event.EventScreen.RATE_US_POPUP);
                    metricsReporter.reportShowScreen(finalEventScreen);
                });
    }

    /**
     * Asks the user to invite friends for a number of points. Outside settings it shows nothing
     * once already_invited_friends is true or number_of_times_asked_user has reached 2; for
     * example a stored count of 2 returns early, while the same count with fromSettings true still
     * shows the alert.
     */
    public static void showPopupInvite(Activity activity, MetricsReporter metricsReporter, int points, String eventScreenNamePrevious, final boolean fromSettings) {
        if (!fromSettings && SharedPreferenceUtils.getBooleanValue(activity, "already_invited_friends")) {
            return;
        } else if (!fromSettings && SharedPreferenceUtils.getIntValue(activity, "number_of_times_asked_user") >= 2) {
            return;
        }

        // Screen reports here use the caller's screen name as a string; Later and the final
        // listener report it as shown again.
        metricsReporter.reportLeaveScreen(eventScreenNamePrevious);
        metricsReporter.reportShowScreen(Event.EventScreen.INVITE_USER_POPUP);

        AlertDialogUtils.showAlertWithTitle(activity,
                activity.getString(R.string.invite_popup_title),
                activity.getString(R.string.invite_popup_message, points),
                activity.getString(R.string.invite_popup_positive_action_text),
                (dialog, which) -> {
                    metricsReporter.reportButtonPress(Event.EventButton.INVITE_FRIENDS);
                    dialog.dismiss();
                    // Inviting opens ShareActivity with extra_mode 1; the screen report is not
                    // restored on this path.
                    Intent intent = new Intent(activity, ShareActivity.class);
                    intent.putExtra("extra_mode", 1);
                    activity.startActivity(intent);
                },
                activity.getString(R.string.later),
                (dialog, which) -> {
                    metricsReporter.reportButtonPress(Event.EventButton.INVITE_FRIENDS_LATER);
                    // Declining from settings leaves the ask counter unchanged.
                    if (!fromSettings) SharedPreferenceUtils.incrementNumberTimesAskedForRatings(activity);
                    dialog.dismiss();
                    metricsReporter.reportLeaveScreen(Event.EventScreen.INVITE_USER_POPUP);
                    metricsReporter.reportShowScreen(eventScreenNamePrevious);
                },
                false,
                true,
                (DialogInterface dialog) -> {
                    metricsReporter.reportLeaveScreen(Event.EventScreen.INVITE_USER_POPUP);
                    metricsReporter.reportShowScreen(eventScreenNamePrevious);
                });
    }

    /**
     * show alert dialog with a single choice list of countries.
     *
     * @param context  a current context.
     * @param items    the country names to choose from.
     * @param listener where a listener is {@link DialogInterface.OnClickListener}.
     */
    public static void showCountryChooserDialog(Activity context, final String[] items,
                                                final DialogInterface.OnClickListener listener) {
        AlertDialogUtils.showAlertWithSingleChoice(context, context.getString(R.string.choose_country),
                items, listener, true);
    }

    public static void showPopupGuessAboutYourself(FragmentActivity fragmentActivity, DialogInterface.OnDismissListener onDismissListener) {
        PopupGuessAboutYourself fragment = new PopupGuessAboutYourself();
        fragment.setOnDismissListener(onDismissListener);
        fragment.show(fragmentActivity.getSupportFragmentManager(), "popup_guess_about_yourself");
    }

    /**
     * Shows nothing when the URL is null or the activity is finishing; the URL reaches the popup
     * under the key url.
     */
    public static void showPopupWebView(FragmentActivity fragmentActivity, String url, PopupWebView.OnDismissListener onDismissListener) {

        if (url != null && !ActivityUtils.isFinishing(fragmentActivity)) {

            PopupWebView fragment = new PopupWebView();

            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            fragment.setOnDismissListener(onDismissListener);
            fragment.show(fragmentActivity.getSupportFragmentManager(), "popup_webview");

        }

    }

    /**
     * Returns the shown tutorial popup, or null when the activity is finishing or any exception is
     * thrown while building or showing it, which is only printed; callers must check for null.
     */
    public static PopupHtmlOverlayTutorial showPopupHtmlOverlayTutorial(FragmentActivity fragmentActivity,
                                                                        PopupHtmlOverlayTutorial.Overlay overlay,
                                                                        View anchorView,
                                                                        PopupHtmlOverlayTutorial.TutorialListener tutorialListener) {

        if (ActivityUtils.isFinishing(fragmentActivity)) {
            return null;
        }

        try {

            PopupHtmlOverlayTutorial popupHtmlOverlayTutorial = new PopupHtmlOverlayTutorial();
            // Overlay, anchor and listener are all set before show is called.
            popupHtmlOverlayTutorial.setCurrentTutorial(overlay);
            popupHtmlOverlayTutorial.setAnchorView(anchorView);
            popupHtmlOverlayTutorial.setTutorialListener(tutorialListener);
            popupHtmlOverlayTutorial.show(fragmentActivity.getSupportFragmentManager(), "popu_html_overlay_tutorial");
            return popupHtmlOverlayTutorial;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Try again runs the retry action and Cancel only dismisses; the action is run without a null
     * check, so retryAction must be non-null.
     */
    public static void showPopupConnectToInstagramError(Context context, Runnable retryAction) {
        AlertDialogBuilderUtils.providesThemedBuilder(context)
                .setTitle(R.string.connect_to_instagram_error_title)
                .setMessage(R.string.connect_to_instagram_error_message)
                .setPositiveButton(R.string.btn_try_again, (dialog, which) -> retryAction.run())
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Single-button alert; the boost time string is formatted into the message and the button runs
     * the activation action.
     */
    public static void showPopupRegularBoostActivation(Context context, String boostTime, Runnable boostActivationAction) {
        AlertDialogBuilderUtils.providesThemedBuilder(context)
                .setTitle(R.string.boost_regular_activation_title)
                .setMessage(context.getString(R.string.boost_regular_activation_message, boostTime))
                .setPositiveButton(R.string.boost_activation_button, (dialog, which) -> boostActivationAction.run())
                .create()
                .show();
    }


    /**
     * Same shape as the regular boost alert, with the upgrade title and message.
     */
    public static void showPopupUpgradeBoostActivation(Context context, String boostTime, Runnable boostActivationAction) {
        AlertDialogBuilderUtils.providesThemedBuilder(context)
                .setTitle(R.string.boost_upgrade_activation_title)
                .setMessage(context.getString(R.string.boost_upgrade_activation_message, boostTime))
                .setPositiveButton(R.string.boost_activation_button, (dialog, which) -> boostActivationAction.run())
                .create()
                .show();
    }

    /**
     * Same shape as the regular boost alert, with the super boost title and message.
     */
    public static void showPopupSuperBoostActivation(Context context, String boostTime, Runnable boostActivationAction) {
        AlertDialogBuilderUtils.providesThemedBuilder(context)
                .setTitle(R.string.boost_super_activation_title)
                .setMessage(context.getString(R.string.boost_super_activation_message, boostTime))
                .setPositiveButton(R.string.boost_activation_button, (dialog, which) -> boostActivationAction.run())
                .create()
                .show();
    }

    /**
     * The time is formatted into the message as an int; the button runs the action before
     * dismissing the dialog.
     */
    public static void showPopupSubscriptionActivation(Context context, int time, Runnable runnable){
        AlertDialogBuilderUtils.providesThemedBuilder(context)
                .setTitle(R.string.payment_subscription_activation_title)
                .setMessage(context.getString(R.string.payment_subscription_activation_message, time))
                .setPositiveButton(R.string.payment_subscription_activation_button, (dialog, which) -> {
                    runnable.run();
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * The positive button runs the feedback action and the neutral one the bug action; there is no
     * negative button.
     */
    public static void showPopupContactUs(Context context, Runnable feedbackRunnable, Runnable bugRunnable) {
        AlertDialogBuilderUtils.providesThemedBuilder(context)
                .setTitle(R.string.contact_us_popup_title)
                .setMessage(R.string.contact_us_popup_message)
                .setPositiveButton(R.string.contact_us_popup_button_feeback, (dialog, which) -> feedbackRunnable.run())
                .setNeutralButton(R.string.contact_us_popup_button_bug, (dialog, which) -> bugRunnable.run())
                .create()
                .show();
    }
}
