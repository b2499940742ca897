/*
 * Turns an incoming push into app-side effects and, usually, a status-bar notification.
 * handleIncomingPush checks the TypeNotification against a series of cases: it refreshes data
 * through the managers, posts bus events, or stores flags in preferences. Some cases return early
 * so nothing is shown. Otherwise it saves text-bearing non-chat pushes into the admin conversation
 * and hands off to pushNotify. pushNotify applies user and timing filters, chooses the click,
 * delete and action intents (addActions builds the action buttons), and posts the entry tagged
 * with the type's value. cancelNotification later finds entries by that tag, and the static
 * lastNotificationTimestamp carries the message throttle across calls.
 */
package com.solrolor.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.solrolor.bus.BusProvider;
import com.solrolor.bus.GuessMadeOnYouEvent;
import com.solrolor.bus.JustGotSacrificedEvent;
import com.solrolor.bus.NewMatchPnEvent;
import com.solrolor.bus.ReloadContactFromServerEvent;
import com.solrolor.bus.ShowSnackbarMessageEvent;
import com.solrolor.bus.UILaunchAchievementDialogEvent;
import com.solrolor.common.Application;
import com.solrolor.common.R;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.objects.TypeNotification;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.store.StoreManager;
import com.solrolor.todaysspecials.TodaysSpecialsSettings;

import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class PushUtil {

    /**
     * Sender id used for admin-authored messages. Saved admin history messages get it as sender,
     * and pushNotify treats a userId equal to it as an admin push: it skips the contact lookup and
     * allows promo-code detection.
     */
    private static final String FROM_ADMIN = "1";
    /**
     * Time of the last posted notification, shared by every call in the process. pushNotify uses
     * it to throttle NEW_MESSAGE entries that arrive within 10 seconds of the previous one. The
     * starting value of zero means the first message is never held back by it.
     */
    private static long lastNotificationTimestamp = 0;

	/**
	 * The cases run in order and are not exclusive, so a type may trigger several of them. A
	 * return in any case also skips saving and the drawer entry. For example, BOOST_STARTED with
	 * boost v2 enabled only reloads boost data and shows nothing.
	 */
	public static void handleIncomingPush(Context context, TypeNotification typeNotification, String notificationTitle,
                                          String message, String fromId, String dmMessage,
                                          Bitmap thumbnailBitmap, int totalBadges, long guessResponder, Object extra, Bundle extras,
                                          BusProvider busProvider,
                                          ContactsManager contactsManager,
                                          ProfileManager profileManager,
                                          NotificationGroupManager notificationGroupManager,
                                          ConfigManager configManager,
                                          BoostManager boostManager,
                                          CommonOrmService commonOrmService,
                                          StoreManager storeManager) {
        // Refreshes active in-app purchases, then falls through, so the push is still saved and
        // shown.
        if (TypeNotification.CONVERSION_DISCOUNT == typeNotification) {
            storeManager.loadAllActiveInAppPurchases();
        }

        if (TypeNotification.NO_FACE_AVATAR == typeNotification) {
            profileManager.downloadUserData();
        }

        // Records that the app is being opened by this kind of push; the flag is stored in
        // TodaysSpecialsSettings for later reads.
        if (TypeNotification.DAILY_PICK == typeNotification) {
            new TodaysSpecialsSettings(context).setIsLaunchedByDailyPicksPN(true);
        }

        if (TypeNotification.TODAY_SPECIALS == typeNotification) {
            new TodaysSpecialsSettings(context).setIsLaunchedByTodaysSpecialsPN(true);
        }

        // Only with boost v2 enabled does this return early. Otherwise the push continues and
        // pushNotify gives it the boost-started broadcast intent.
        if (TypeNotification.BOOST_STARTED == typeNotification) {
            if (configManager.getEnableBoostV2()) {
                boostManager.loadBoostData();
                return;
            }
        }

        // Guards against duplicates: a match already known to contactsManager stops all handling.
        // A new one is announced on the bus and created locally, and a drawer entry is shown only
        // while the app is in the background.
        if (TypeNotification.NEW_MATCH == typeNotification) {
            if (contactsManager.isContactPresent(fromId)) {
                // if already present (could already have been loaded from server), then no need to do anything
                return;
            }
            NewMatchPnEvent newMatchPnEvent = new NewMatchPnEvent();
            newMatchPnEvent.userId = Long.parseLong(fromId);
            busProvider.post(newMatchPnEvent);
            contactsManager.newContactWithId(Long.parseLong(fromId));
            if (isSolrolorInForeground()) {
                return;
            }
        }

        // While the app is in the foreground, subscription pushes appear as an in-app snackbar
        // with dmMessage instead of a notification.
        if ((TypeNotification.SUBSCRIPTION_NO_POINTS == typeNotification || TypeNotification.SUBSCRIPTION_POINTS == typeNotification)) {
            if (isSolrolorInForeground()) {
                busProvider.post(new ShowSnackbarMessageEvent(dmMessage, null, null));
                return;
            }

        }

        // The gift object is posted only when extra really is a GiftTransaction. Only NEW_GIFT
        // also reloads the received-gifts list. pushNotify later drops NEW_GIFT entries while the
        // app is in the foreground.
        if (TypeNotification.NEW_GIFT == typeNotification || TypeNotification.NEW_GIFT_FOR_MATCH == typeNotification) {
            if (extra != null && (extra instanceof GiftTransaction)) {
                busProvider.post(new GiftsManager.NewGiftEvent((GiftTransaction) extra));
            }

            if (TypeNotification.NEW_GIFT == typeNotification) {
                busProvider.post(new GiftsManager.ReloadReceivedGiftsEvent());
            }
        }

        // Records the direct message with contactsManager, then asks both the direct-request list
        // and the flirts list to reload.
        if (TypeNotification.NEW_DIRECTED_REQUEST == typeNotification) {
            contactsManager.reportDmReceived(fromId, dmMessage);
            busProvider.post(new DirectRequestManager.ReloadDirectRequestsEvent());
            busProvider.post(new FlirtsManager.ReloadFlirtsEvent());
        }

        if (TypeNotification.ACHIEVEMENT_COMPLETE == typeNotification) {
            // The achievement list is reloaded in the user's saved language.
            String lang = SharedPreferenceUtils.getLanguage(context);
            busProvider.post(new AchievementManager.ReloadAchievementListEvent(lang));
        }

        if (typeNotification == TypeNotification.FADING_MATCH_EXPIRED || typeNotification == TypeNotification.FADING_MATCH_WARNING) {
            busProvider.post(new ReloadContactFromServerEvent());
        }

        // Persists a show-dialog flag plus the match id, name and avatar so the sacrificed dialog
        // can be built later. The same data is posted on the bus right away.
        if (typeNotification == TypeNotification.MATCH_SACRIFICED) {
            SolrolorContact sacrificed = contactsManager.getContactForUserId(fromId);
            SharedPreferenceUtils.saveBooleanValue(context, "EXTRA_SP_SHOW_DIALOG_SACRIFICED", true);
            SharedPreferenceUtils.saveStringValue(context, "EXTRA_SP_SACRIFICED_MATCH_ID", fromId);
            String avatarUrl = null;
            String name = null;
            // Name and avatar come from the live contact first. If there is none, they come from
            // the recently removed contact, but only when its id matches. When neither is
            // available they are saved as null.
            if (sacrificed != null) {
                avatarUrl = sacrificed.getAvatarThumbnail();
                name = sacrificed.getFirstName();
            } else {
                SolrolorContact recentlyRemovedContact = contactsManager.getRecentlyRemovedContact();
                // Appending "" turns the numeric user id into a string for the comparison; for
                // example, id 42 matches fromId "42".
                if (recentlyRemovedContact != null && fromId.equals(recentlyRemovedContact.getUserId() + "")) {
                    avatarUrl = recentlyRemovedContact.getAvatarThumbnail();
                    name = recentlyRemovedContact.getFirstName();
                }
            }
            SharedPreferenceUtils.saveStringValue(context, "EXTRA_SP_SACRIFICED_MATCH_NAME", name);
            SharedPreferenceUtils.saveStringValue(context, "EXTRA_SP_SACRIFICED_MATCH_AVATAR", avatarUrl);
            busProvider.post(new JustGotSacrificedEvent(fromId, name, avatarUrl));
            busProvider.post(new ReloadContactFromServerEvent());
        }

        boolean doNotSave;
        // True only when the key exists and its value is "true" or "yes" in any letter case. For
        // example, "YES" suppresses saving, while "1" or "no" does not.
        doNotSave = extras != null && extras.containsKey("do_not_save") && (extras.getString("do_not_save", "false").equalsIgnoreCase("true") || extras.getString("do_not_save", "false").equalsIgnoreCase("yes"));

        // Chat message types are never saved here. Other types are saved to the admin history only
        // when dmMessage has text and do_not_save is not set.
        if (typeNotification != TypeNotification.NEW_MESSAGE && typeNotification != TypeNotification.NEW_GROUP_MESSAGE &&
                !doNotSave &&
                dmMessage != null && dmMessage.length() > 0) {
            // For achievements the stored notificationData is message, the value pushNotify later
            // parses as the achievement id. Expired real gifts store extra's text as the gift
            // name, or "" when extra is null. All other types store fromId.
            if (TypeNotification.ACHIEVEMENT_COMPLETE == typeNotification) {
                saveToSolrolorAdminMsgHistory(dmMessage, profileManager, contactsManager, commonOrmService, typeNotification, message,
                        extras != null ? extras.getString("actions") : null);
            } else if (TypeNotification.REAL_GIFT_EXPIRED == typeNotification) {
                String giftName = "";
                if (extra != null) {
                    giftName = extra.toString();
                }
                saveMysteryGiftExpiredMessageToAdmin(dmMessage, profileManager, contactsManager, commonOrmService, typeNotification, giftName);
            } else {
                saveToSolrolorAdminMsgHistory(dmMessage, profileManager, contactsManager, commonOrmService, typeNotification, fromId,
                        extras != null ? extras.getString("actions") : null);
            }
        }

        // HOME posts a guess event. The notification's guess intent needs guessResponder to differ
        // from -1.
        if (typeNotification == TypeNotification.HOME) {
            busProvider.post(new GuessMadeOnYouEvent());
        }

        // A missing title falls back to the app name.
        if (notificationTitle == null) {
            notificationTitle = context.getString(R.string.app_name);
        }

        // The arguments cross over here: dmMessage becomes the visible body (pushNotify's
        // message), and message is passed as pushNotify's dmMessage parameter.
        pushNotify(context, notificationTitle, dmMessage, thumbnailBitmap, typeNotification, message, fromId, totalBadges, guessResponder, extras, contactsManager, profileManager, notificationGroupManager, busProvider, commonOrmService);
    }

    /**
     * Convenience overload with no bitmap, dmMessage or extras. The responder is -1, so a HOME
     * push gets the main-action intent instead of the guess intent, and the channel defaults to
     * "general".
     */
    public static void pushNotify(Context context, String title, String message,
                                  TypeNotification type, String userId, int totalBadges,
                                  ContactsManager contactsManager,
                                  ProfileManager profileManager,
                                  NotificationGroupManager notificationGroupManager,
                                  BusProvider busProvider,
                                  CommonOrmService commonOrmService) {
        pushNotify(context, title, message, null, type, null, userId, totalBadges, -1, null, contactsManager, profileManager, notificationGroupManager, busProvider, commonOrmService);
    }

    /**
     * Creates a notification drawer entry that displays the PN content and navigates to the right place when the
     * notification is clicked. Messages coming from "internal_app" are also saved to the admin history.
     */
    private static void pushNotify(Context context, String title, String message, Bitmap bitmap,
                                   TypeNotification typeNotification, String dmMessage, String userId, int totalBadges, long responder,
                                   Bundle extras,
                                   ContactsManager contactsManager,
                                   ProfileManager profileManager,
                                   NotificationGroupManager notificationGroupManager,
                                   BusProvider busProvider,
                                   CommonOrmService commonOrmService) {

        // Nothing is shown without a logged-in user; the save methods use the same guard.
        if (profileManager == null || !profileManager.hasUser()) {
            return;
        }

        // A NEW_GIFT in the foreground is handled only through the bus events posted earlier.
        if (typeNotification == TypeNotification.NEW_GIFT && Application.isAppInForeground()) {
            return;
        }

        // Before Android O these per-type user preferences decide whether three types are shown.
        // From O onward they are not checked here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            boolean showNotificationMatchedReceivedGift = SharedPreferenceUtils.getShowNotificationMatchedReceivedGift(context);
            boolean showNotificationLikedYou = SharedPreferenceUtils.getShowNotificationLikedYou(context);
            boolean showNotificationWinks = SharedPreferenceUtils.getShowNotificationWinks(context);
            if (!showNotificationMatchedReceivedGift) {
                if (typeNotification == TypeNotification.NEW_GIFT_FOR_MATCH) {
                    return;
                }
            }
            if (!showNotificationLikedYou) {
                if (typeNotification == TypeNotification.LIKES_VIEWS) {
                    return;
                }
            }
            if (!showNotificationWinks) {
                if (typeNotification == TypeNotification.FEMALE_FLIRT_MESSAGE) {
                    return;
                }
            }
        }

        // For non-admin messages from a sender missing from the local database, a server reload of
        // contacts is requested. Any exception here is caught and the notification goes on.
        if (TypeNotification.NEW_MESSAGE == typeNotification && !FROM_ADMIN.equals(userId)) {
            try {
                if (!commonOrmService.isContactPresent(userId)) {
                    contactsManager.loadContactsFromServer();
                }
            } catch (Exception e) {
            }
        }

        // A sacrificed-match entry is skipped while the main activity is visible.
        if (TypeNotification.MATCH_SACRIFICED == typeNotification) {
            if (Application.isMainActivityVisible()) {
                return;
            }
        }

        String promoCodeLink = null;
        String promoCode = null;
        // The link is assigned inside the condition, so this branch runs only for admin messages
        // containing a promo link. The type becomes PROMO_CODE, the link text in the body is
        // replaced by the bare code, and the admin conversation is marked as having a new message.
        if (message != null && FROM_ADMIN.equals(userId) && (promoCodeLink = SchemeUtil.getPromoCodeLink(message)) != null) {
            typeNotification = TypeNotification.PROMO_CODE;
            promoCode = SchemeUtil.getPromoCode(promoCodeLink);
            message = message.replace(promoCodeLink, promoCode);
            contactsManager.setNewMessage(message, true, System.currentTimeMillis(), 1L);
        }

        // From here group messages follow the NEW_MESSAGE path: the same throttle, intent and tag.
        if (TypeNotification.NEW_GROUP_MESSAGE == typeNotification) {
            typeNotification = TypeNotification.NEW_MESSAGE;
        }

        long time = System.currentTimeMillis();
        // Throttle: within 10 seconds of the previous entry, a message is dropped when its sender
        // is known to contactsManager but not yet stored in the database. For example, with the
        // last entry at t=0, a message at t=9000 ms is checked and one at t=10000 ms is not. A
        // userId that fails to parse also drops it.
        if (TypeNotification.NEW_MESSAGE == typeNotification && (time - lastNotificationTimestamp < 10000)) {
            try {
                long uId = Long.parseLong(userId);
                if (contactsManager.isContactPresent(userId) && !commonOrmService.isContactPresent(uId)) {
                    //ignored popup cause user still do not load all the messages
                    return;
                }
            } catch (Exception e) {
                Timber.e(e);
                return;
            }
        }

        // Pushes from "internal_app" are also written to the admin history, with "1" as
        // notificationData and no actions.
        if (userId != null && userId.equals("internal_app")) {
            saveToSolrolorAdminMsgHistory(message, profileManager, contactsManager, commonOrmService, typeNotification, String.valueOf(1), null);
        }

        // Updated only after every early return, so suppressed pushes do not extend the throttle
        // window.
        lastNotificationTimestamp = time;

        // The channel comes from the "channel" extra. When that is missing or empty, it falls back
        // to "general".
        String channel = "";
        if (extras != null) {
            channel = extras.getString("channel");
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "general";
        }
        // creates the notification drawer content
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channel);
        // Without a thumbnail, the launcher icon is used as the large icon.
        if (bitmap != null) {
            mBuilder.setLargeIcon(bitmap);
        } else {
            Drawable drawable = context.getResources().getDrawable(com.solrolor.view.R.drawable.ic_launcher);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            mBuilder.setLargeIcon(bitmapDrawable.getBitmap());
        }
        // Defaults and priority apply to pre-O devices; on O and later the channel's importance
        // governs them.
        mBuilder.setDefaults(Notification.DEFAULT_ALL).setPriority(Notification.PRIORITY_HIGH);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setAutoCancel(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        }

        if (title != null) {
            mBuilder.setContentTitle(title);
        }
        if (message != null) {
            mBuilder.setContentText(message);
            mBuilder.setTicker(message);
        }

        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        // Sets the count the launcher may show as the badge number.
        mBuilder.setNumber(totalBadges);
        mBuilder.setWhen(System.currentTimeMillis());

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        mBuilder.setSound(defaultSoundUri);

        if (SharedPreferenceUtils.getEnableVibration(context)) {
            // wait 500 ms, vibrate 200 ms, pause 200 ms, vibrate 500 ms
            long[] vibrationPattern = {500, 200, 200, 500};
            mBuilder.setVibrate(vibrationPattern);
        }

        // The first matching branch picks the click intent. MATCH_ONLINE, NEW_MESSAGE and NEW_GIFT
        // with a userId open the conversation, and PROMO_CODE carries the code. HOME needs a
        // responder other than -1, and BOOST_STARTED has its own action. Every other type except
        // NEW_VERSION goes to the main action with type and sender. NEW_VERSION keeps intent null.
        Intent intent = null;

        if (userId != null && TypeNotification.MATCH_ONLINE == typeNotification) {
            intent = new Intent("com.solrolor.action.new.messsage");
            intent.putExtra("user_id", userId);
        } else if (TypeNotification.PROMO_CODE == typeNotification) {
            intent = new Intent("com.solrolor.action.new.promo.code");
            intent.putExtra("PromoCode", promoCode);

        } else if (userId != null && (TypeNotification.NEW_MESSAGE == typeNotification || TypeNotification.NEW_GIFT == typeNotification)) {
            intent = new Intent("com.solrolor.action.new.messsage");
            intent.putExtra("user_id", userId);
        } else if (TypeNotification.HOME == typeNotification && responder != -1) {
            intent = new Intent("com.solrolor.guess.was.made");
            intent.putExtra("responder", responder);
        } else if (TypeNotification.BOOST_STARTED == typeNotification) {
            intent = new Intent("com.solrolor.boost.was.started");
        } else if (TypeNotification.NEW_VERSION != typeNotification) {
            intent = new Intent("com.solrolor.action.main");
            intent.putExtra("type_notification", typeNotification);
            intent.putExtra("from_id", userId);
        }

        // Reporting fields are copied only when notificationIdToReport is present. The deep link
        // prefers the "deepLink" key and falls back to "deeplink" when the first is missing or
        // empty.
        if (intent != null && extras != null) {
            if (extras.containsKey("notificationIdToReport")) {
                intent.putExtra("notificationIdToReport", extras.getString("notificationIdToReport"));
                intent.putExtra("type", extras.getString("type"));
                intent.putExtra("code", extras.getString("code"));
                String deepLink = extras.getString("deepLink", null);
                intent.putExtra("deepLink", TextUtils.isEmpty(deepLink) ? extras.getString("deeplink", null) : deepLink);
            }
        }
        PendingIntent pendingIntent;
        // NEW_VERSION opens the app's store page as an activity; all others send a broadcast. The
        // request code is the type id and FLAG_UPDATE_CURRENT is set, so a newer entry of the same
        // type replaces the extras its earlier entries will deliver.
        if (TypeNotification.NEW_VERSION == typeNotification) {
            final String appPackageName = context.getPackageName();
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            pendingIntent = PendingIntent.getActivity(context, typeNotification.getId(), marketIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, typeNotification.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        mBuilder.setContentIntent(pendingIntent);

        //When notification dismissed or clear
        Intent intentCancel = new Intent("com.solrolor.notification.cancelled");
        intentCancel.putExtra("type_notification", typeNotification);

        PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(context, typeNotification.getId(),
                intentCancel, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        mBuilder.setDeleteIntent(pendingIntentCancel);

        // If an achievement is completed, start the "get reward" dialog automatically
        if (typeNotification == TypeNotification.ACHIEVEMENT_COMPLETE && dmMessage != null) {
            try {
                if (Application.isMainActivityVisible()) {
                    busProvider.post(new UILaunchAchievementDialogEvent(Integer.parseInt(dmMessage)));
                } else if (!SharedPreferenceUtils.getBooleanValue(context, "achievements_available")) {
                    int achievementId = Integer.parseInt(dmMessage);
                    if (AchievementManager.isProfileRatingReward(achievementId)) {
                        SharedPreferenceUtils.saveBooleanValue(context, "show_profile_rating_dialog", true);
                    }
                }
            } catch (NumberFormatException e) {
            }
        }

        // Action buttons are added after the content intent, just before the entry is built.
        addActions(context, userId, typeNotification, mBuilder, extras, commonOrmService);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);

        // Each entry gets a fresh id in the type's block. For example, type id 7 gives 7000 to
        // 7999, so several entries of one type can coexist. The tag is the type's value, which
        // cancelNotification matches on.
        int uniqueDrawerEntryId = typeNotification.getId() * 1000 + new Random().nextInt(1000);
        mNotificationManager.notify(typeNotification.getValue(), uniqueDrawerEntryId, mBuilder.build());

    }

    /**
     * Adds nothing without extras. Four types get at most one fixed button built from their own
     * extra. They are marked processed so the generic "actions" JSON is ignored for them, even
     * when their own key is missing. Any other type gets one button per JSON entry.
     */
    private static void addActions(Context context, String fromId, TypeNotification typeNotification,
                                   NotificationCompat.Builder mBuilder, Bundle extras, CommonOrmService commonOrmService) {
        if (extras == null) {
            return;
        }

        String text = null;
        String deepLink = null;
        boolean alreadyProcessed = false;
        if (typeNotification == TypeNotification.NEW_DIRECTED_REQUEST) {
            if (extras.containsKey("direct_request_id")) {
                deepLink = SchemeUtil.buildAcceptDmDeepLink(extras.getString("direct_request_id"));
                text = context.getString(R.string.action_accept);
            }
            alreadyProcessed = true;
        } else if (typeNotification == TypeNotification.NEW_GIFT) {
            // The accept-gift button appears only while the sender is not yet a stored contact.
            if (extras.containsKey("gift_id") && fromId != null && !commonOrmService.isContactPresent(fromId)) {
                deepLink = SchemeUtil.buildAcceptGiftDeepLink(fromId, extras.getString("gift_id"));
                text = context.getString(R.string.action_accept);
            }
            alreadyProcessed = true;
        } else if (typeNotification == TypeNotification.ACHIEVEMENT_COMPLETE) {
            if (extras.containsKey("achievement")) {
                deepLink = SchemeUtil.buildCollectRewardDeepLink(extras.getString("achievement"));
                text = context.getString(com.solrolor.view.R.string.collect);
            }
            alreadyProcessed = true;
        } else if (typeNotification == TypeNotification.PROMO_CODE) {
            if (extras.containsKey("promo_code")) {
                deepLink = SchemeUtil.buildClaimPromoCodeDeepLink(extras.getString("promo_code"));
                text = context.getString(R.string.action_claim);
            }
            alreadyProcessed = true;
        }

        // The fixed button opens its deep link as an activity and reports actionId "1".
        if (deepLink != null) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(deepLink));
            addMetaDataForAction(intent, typeNotification, "1");
            PendingIntent contentIntent = PendingIntent.getActivity(context, typeNotification.getId(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.addAction(new NotificationCompat.Action.Builder(com.solrolor.view.R.drawable.transparent_shape, text, contentIntent).build());

        } else if (extras.containsKey("actions") && !alreadyProcessed) {
            String actions = extras.getString("actions");
            if (TextUtils.isEmpty(actions)) {
                //just ignore
            } else {
                try {
                    JSONArray array = new JSONArray(actions);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = (JSONObject) array.get(i);
                        Intent intent = new Intent();
                        if (jsonObject.has("deepLink")) {
                            intent.setData(Uri.parse(jsonObject.getString("deepLink")));
                        } else if (jsonObject.has("webLink")) {
                            intent.setData(Uri.parse(jsonObject.getString("webLink")));
                        }
                        addMetaDataForAction(intent, typeNotification, jsonObject.getInt("id") + "");
                        PendingIntent contentIntent = PendingIntent.getActivity(
                                context,
                                typeNotification.getId(),
                                intent,
                                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        mBuilder.addAction(new NotificationCompat.Action.Builder(
                                com.solrolor.view.R.drawable.transparent_shape,
                                jsonObject.getString("text"),
                                contentIntent).build()
                        );
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Marks the launched activity as opened from a button, with the type's enum name and the
     * action id as strings.
     */
    private static void addMetaDataForAction(Intent intent, TypeNotification typeNotification, String actionId) {
        intent.putExtra("isFromNotificationAction", true);
        intent.putExtra("notificationType", typeNotification.name());
        intent.putExtra("actionId", actionId);
    }

    /**
     * Builds an unread incoming message from the admin sender to the current user, with id and
     * timestamp taken from the current millis. notificationData and the actions JSON travel with
     * it. The admin conversation is marked new only when insertMessage returns true.
     */
    public static void saveToSolrolorAdminMsgHistory(String message, ProfileManager profileManager, ContactsManager contactsManager, CommonOrmService commonOrmService, TypeNotification typeNotification, String notificationData, String actions) {
        if (profileManager == null || !profileManager.hasUser()) {
            return;
        }
        long now = System.currentTimeMillis();

        SolrolorMessage solrolorMessage = new SolrolorMessage();
        solrolorMessage.setBody(message);
        solrolorMessage.setCreatedDate(new Date());
        solrolorMessage.setId(now + "");
        solrolorMessage.setRead(false);
        solrolorMessage.setSenderId(FROM_ADMIN);
        solrolorMessage.setReceiverId(profileManager.getSolrolorProfile().getUserId() + "");
        solrolorMessage.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
        solrolorMessage.setStageMessage(StageMessage.INCOME_MESSAGE);
        solrolorMessage.setTimestamp(now);

        solrolorMessage.notificationType = typeNotification.getValue();
        solrolorMessage.notificationData = notificationData;
        solrolorMessage.actions = actions;

        if (commonOrmService.insertMessage(solrolorMessage, profileManager.getSolrolorProfile().getUserId())) {
            contactsManager.setNewMessage(message, true, System.currentTimeMillis(), 1L);
        }

    }

    /**
     * Same flow as saveToSolrolorAdminMsgHistory, but the message type is EXPIRED_MYSTERY_GIFT,
     * the gift name is the notificationData, and no actions are stored.
     */
    public static void saveMysteryGiftExpiredMessageToAdmin(String message, ProfileManager profileManager, ContactsManager contactsManager, CommonOrmService commonOrmService, TypeNotification typeNotification, String giftName) {
        if (profileManager == null || !profileManager.hasUser()) {
            return;
        }
        long now = System.currentTimeMillis();

        SolrolorMessage solrolorMessage = new SolrolorMessage();
        solrolorMessage.setBody(message);
        solrolorMessage.setCreatedDate(new Date());
        solrolorMessage.setId(now + "");
        solrolorMessage.setRead(false);
        solrolorMessage.setSenderId(FROM_ADMIN);
        solrolorMessage.setReceiverId(profileManager.getSolrolorProfile().getUserId() + "");
        solrolorMessage.setTypeMessage(TypeMessage.EXPIRED_MYSTERY_GIFT);
        solrolorMessage.setStageMessage(StageMessage.INCOME_MESSAGE);
        solrolorMessage.setTimestamp(now);

        solrolorMessage.notificationType = typeNotification.getValue();
        solrolorMessage.notificationData = giftName;

        if (commonOrmService.insertMessage(solrolorMessage, profileManager.getSolrolorProfile().getUserId())) {
            contactsManager.setNewMessage(message, true, System.currentTimeMillis(), 1L);
        }

    }

    /**
     * Foreground check used by handleIncomingPush; it delegates to Application.
     */
    private static boolean isSolrolorInForeground() {
        return Application.isAppInForeground();
    }

    /**
     * Removes every notification this app posted and also clears NotificationGroupManager's stored
     * state.
     */
    public static void clearAllPostedNotifications(Context context, NotificationManager notificationManager) {
        notificationManager.cancelAll();
        NotificationGroupManager.clear(context);
    }

    /**
     * Does nothing when ActivityUtils reports the context as finishing.
     */
    public static void cancelNotification(Context context, TypeNotification typeNotification) {
        if (ActivityUtils.isFinishing(context)) {
            return;
        }
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        cancelNotification(notificationManager, typeNotification);
    }

    /**
     * Cancels every active entry whose tag equals the type's value, ignoring case. That covers all
     * the random ids pushNotify gave entries of that type; untagged entries are skipped.
     */
    private static void cancelNotification(NotificationManager notificationManager, TypeNotification typeNotification) {
        if (notificationManager != null && typeNotification != null) {
            StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
            if (notifications != null) {
                for (StatusBarNotification notification : notifications) {
                    if (notification != null && !TextUtils.isEmpty(notification.getTag()) && typeNotification.getValue().equalsIgnoreCase(notification.getTag())) {
                        notificationManager.cancel(notification.getTag(), notification.getId());
                    }
                }
            }
        }
    }


}
