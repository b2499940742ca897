/*
 * Turns an incoming push payload (a Bundle) into local side effects and, usually, a shown
 * notification. The private sendNotification works out the sender id, alert text, deep link and
 * TypeNotification. It then does per-type database work: storing a chat or flirt message, or
 * building a gift transaction and possibly adding the gift sender as a contact. Unless a branch
 * returns early, it computes the badge count and responder id, optionally loads a circular bitmap
 * from the "achievement" URL, and hands everything to PushUtil.handleIncomingPush. Static helpers
 * set up the five notification channels, report which channels are enabled, and register the
 * receivers for notification actions.
 */
package com.solrolor.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.ShowPopupWebViewEvent;
import com.solrolor.chat.ChatClient;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.objects.TypeNotification;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.receivers.NotificationCancelledReceiver;
import com.solrolor.receivers.NotificationProcessor;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorContact;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.store.StoreManager;
import com.solrolor.utils.BitmapUtils;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.SchemeUtil;
import com.solrolor.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * All fields are final and set once in the constructor, so every push is handled through the same
 * shared collaborators.
 */
public class NotificationSender {

    private final Context context;

    private final BusProvider bus;
    private final ProfileManager profileManager;
    private final ContactsManager contactsManager;
    private final NotificationGroupManager notificationGroupManager;
    private final CommonOrmService commonOrmService;
    private final ConfigManager configManager;
    private final BoostManager boostManager;
    private final ChatClient chatClient;
    private final MetricsReporter metricsReporter;
    private final StoreManager storeManager;

    public NotificationSender(final Context context,
                              final BusProvider bus,
                              final ProfileManager profileManager,
                              final ContactsManager contactsManager,
                              final NotificationGroupManager notificationGroupManager,
                              final CommonOrmService commonOrmService,
                              final ConfigManager configManager,
                              final BoostManager boostManager,
                              final ChatClient chatClient,
                              final MetricsReporter metricsReporter,
                              final StoreManager storeManager) {
        this.context = context;

        this.bus = bus;
        this.profileManager = profileManager;
        this.contactsManager = contactsManager;
        this.notificationGroupManager = notificationGroupManager;
        this.commonOrmService = commonOrmService;
        this.configManager = configManager;
        this.boostManager = boostManager;
        this.chatClient = chatClient;
        this.metricsReporter = metricsReporter;
        this.storeManager = storeManager;
    }

    /**
     * Passes null title and body, so the alert text comes from the bundle's "alert" entry.
     */
    public void sendNotification(final Bundle bundle, final String tag) {
        sendNotification(bundle, tag, null, null);
    }

    /**
     * A non-null body here takes precedence over the bundle's "alert" entry, and the title is
     * passed through to display unchanged.
     */
    public void sendNotificationWithTitleAndBody(final Bundle bundle, final String tag, final String title, final String body) {
        sendNotification(bundle, tag, title, body);
    }

    private void sendNotification(final Bundle bundle, final String tag, final String pushTitle, final String pushBody) {

        Timber.d("------------------ push received ------------------");
        Timber.d(bundle.toString());
        Timber.d("---------------------- END ------------------------");

        // Any payload with this key is dropped before metrics are reported or anything is stored.
        if (bundle.containsKey("af-uinstall-tracking")) {
            return;
        }

        String uuid = bundle.getString("from_id");
        // The sender "admin", in any letter case, becomes "1" so the integer checks and contact
        // lookups below treat it as a numeric id.
        uuid = "admin".equalsIgnoreCase(uuid) ? "1" : uuid;

        // Precedence is explicit body, then the bundle's "alert", then the empty string, so alert
        // is never null for the startsWith and insert calls later.
        String alert = pushBody != null ? pushBody : bundle.getString("alert") == null ? "" : bundle.getString("alert");

        // A fresh random id is written back into the bundle, which travels on to PushUtil with
        // every push that gets that far.
        bundle.putString("notificationIdToReport", UUID.randomUUID().toString());

        Object objectData = null;
        String badge;

        // Both key spellings are accepted; "deepLink" wins when it is non-empty, otherwise
        // "deeplink" is used.
        String deeplink = bundle.getString("deepLink", null);
        if (TextUtils.isEmpty(deeplink)) {
            deeplink = bundle.getString("deeplink", null);
        }

        // The type from "type" can be overridden twice below: first by a dynamic-layout deep link,
        // then by category "promo_code". If both apply, PROMO_CODE wins.
        TypeNotification typePush = TypeNotification.getInstant(bundle.getString("type"));
        if (SchemeUtil.isDynamicLayoutDeeplink(deeplink)) {
            typePush = TypeNotification.DYNAMIC_LAYOUT;
            // The deep link is persisted and the popup event posted right away, before any
            // type-specific handling or display.
            SharedPreferenceUtils.saveStringValue(context, "dynamic_layout_deeplink", deeplink);
            bus.post(new ShowPopupWebViewEvent(deeplink));
        }

        if (bundle.containsKey("category")) {
            final String category = bundle.getString("category");
            if (category != null && category.equals("promo_code")) {
                typePush = TypeNotification.PROMO_CODE;
            }
        }

        final String notificationId = bundle.getString("type");
        final String locale = bundle.getString("locale");
        final String code = bundle.getString("code");
        // The raw "type" string is reported as the notification id, together with the normalized
        // sender uuid.
        metricsReporter.reportPushNotificationReceived(notificationId, uuid);

        if (TypeNotification.NEW_MESSAGE == typePush) {
            // A chat message is stored only when uuid is an integer, "id" and "time" are present,
            // and "time" parses as a long. Otherwise nothing is stored, but the notification still
            // goes on to display.
            if (NumberUtils.isInteger(uuid) && bundle.containsKey("id") && bundle.containsKey("time") && NumberUtils.isLong(bundle.getString("time"))) {
                addChatMessageIntoDatabase(bundle, uuid, alert);
            }
        } else if (TypeNotification.FEMALE_FLIRT_MESSAGE == typePush) {

            long timestamp = 0;
            // A missing or unparsable "timestamp" is swallowed and leaves the value at 0, which
            // selects the fallback below.
            try {
                timestamp = Long.parseLong(bundle.getString("timestamp"));
            } catch (Exception e) {
            }

            if (timestamp == 0) {
                // The fallback is five minutes before now (1000*60*5 = 300000 ms). If a most
                // recent message with this sender exists, one minute before it is used instead, so
                // a message at 10:00:00 puts the flirt at 09:59:00, just ahead of it.
                timestamp = System.currentTimeMillis() - 1000 * 60 * 5;
                SolrolorMessage messageUserSend = commonOrmService.getMostRecentMessage(uuid, profileManager.getSolrolorProfile().getUserId());
                if (messageUserSend != null) {
                    timestamp = messageUserSend.getCreatedDate().getTime() - 1000 * 60;
                }
            }

            // The flirt is recorded as sent by the current user to uuid, already read and
            // delivered.
            SolrolorMessage message = new SolrolorMessage();
            message.setBody(alert);
            message.setRead(true);
            message.setCreatedDate(new Date(timestamp));
            message.setId(System.currentTimeMillis() + "");
            message.setTypeMessage(TypeMessage.FLIRT_MESSAGE);
            message.setSenderId(profileManager.getSolrolorProfile().getUserId() + "");
            message.setReceiverId(uuid);
            message.setStageMessage(StageMessage.DELIVERED);
            message.setTimestamp(timestamp);
            commonOrmService.insertMessage(message, profileManager.getSolrolorProfile().getUserId());

            // Flirt pushes end here, so no notification is shown for them.
            return;
        } else if (TypeNotification.REAL_GIFT_EXPIRED == typePush) {
            // For an expired real gift, the data handed to display is just the gift id string.
            objectData = bundle.getString("gift_id");
        } else if (TypeNotification.NEW_GIFT == typePush || TypeNotification.NEW_GIFT_FOR_MATCH == typePush) {
            // The contact may be null; both gift branches below read it.
            SolrolorContact solrolorContact = commonOrmService.getContactForUserId(uuid);

            // Any parse failure in this block (non-numeric ids, a missing "gift_sent") lands in
            // the catch. It is logged and reported, and the push still goes on to display with
            // objectData possibly still null.
            try {
                SolrolorGiftTransaction transaction = new SolrolorGiftTransaction();
                String friendName = null;

                if (TypeNotification.NEW_GIFT == typePush) {
                    // Type 2 is a gift received by the current user from uuid. The sender's name
                    // and image come from the local contact, or else from the first transaction
                    // that getGiftTransactions returns for this sender.
                    transaction.setType(2);
                    transaction.setSenderId(Integer.parseInt(uuid));
                    transaction.setReceiverId((int) profileManager.getSolrolorProfile().getUserId());

                    if (solrolorContact != null) {
                        transaction.setFriendName(solrolorContact.getName());

                        // The thumbnail URL is preferred, and the full avatar URL is used only
                        // when the thumbnail is null.
                        String avatarThumbnailUrl = solrolorContact.getAvatarThumbnailUrl() != null ? solrolorContact.getAvatarThumbnailUrl() :
                                solrolorContact.getAvatarUrl();
                        transaction.setFriendImageUrl(avatarThumbnailUrl);
                        friendName = solrolorContact.getName();
                    } else {
                        List<SolrolorGiftTransaction> giftTransactions = commonOrmService.getGiftTransactions(transaction.getSenderId(), 1);
                        if (giftTransactions != null && giftTransactions.size() > 0) {
                            transaction.setFriendName(giftTransactions.get(0).getFriendName());
                            transaction.setFriendImageUrl(giftTransactions.get(0).getFriendImageUrl());
                            friendName = giftTransactions.get(0).getFriendName();
                        }
                    }

                } else {
                    // Type 0 is a gift sent to a match: uuid is the receiver, and the sender's id
                    // and name come from "gift_sender_id" and "gift_sender_name".
                    transaction.setType(0);
                    transaction.setSenderId(Integer.parseInt(bundle.getString("gift_sender_id")));
                    transaction.setReceiverId(Integer.parseInt(uuid));
                    transaction.setFriendName(bundle.getString("gift_sender_name"));

                    // A gift the current user sent themselves ends the whole method, so nothing is
                    // stored or shown.
                    if (transaction.getSenderId() == profileManager.getSolrolorProfile().getUserId()) {
                        return;
                    }

                    // Here friendName is the receiving match's contact name, while the
                    // transaction's friend name holds the sender's name; the match message below
                    // combines both.
                    friendName = solrolorContact != null ? solrolorContact.getName() : null;
                }
                // "gift_sent" must parse as a long, or the catch below takes over.
                transaction.setTimestamp(Long.parseLong(bundle.getString("gift_sent")));
                // Storing, reporting and contact creation below happen only when a friend name was
                // found. Otherwise the transaction is dropped and objectData stays null.
                if (friendName != null) {
                    // The gift is looked up locally by "gift_id"; the chat line is set only when
                    // it is found.
                    final SolrolorGift gift = commonOrmService.getGift(bundle.getString("gift_id"));
                    if (gift != null) {
                        transaction.setGift(gift);

                        if (TypeNotification.NEW_GIFT == typePush) {
                            String message = Application.getContext().getResources().getString(R.string.friend_gave_gift_with_points, friendName, gift.getName());
                            // A received gift sets the new-message line on the sender's contact;
                            // the match case below sets it on the receiving match's contact
                            // instead.
                            contactsManager.setNewMessage(message, true, transaction.getTimestamp(), transaction.getSenderId());
                        } else {
                            String message = Application.getContext().getResources().getString(R.string.gift_of_a_match_message, friendName, gift.getName(),
                                    transaction.getFriendName());
                            contactsManager.setNewMessage(message, true, transaction.getTimestamp(), transaction.getReceiverId());
                        }
                    }

                    if (gift.isReal()) {
                        // Real gifts expire 12 hours after arrival: 1000*60*60*12 = 43,200,000 ms
                        // past the current time.
                        transaction.expiresAt = System.currentTimeMillis() + 1000L * 60L * 60L * 12L;
                    }

                    // The transaction is stored before being wrapped, and the GiftTransaction
                    // model becomes the data passed on to display.
                    commonOrmService.insertGiftTransaction(transaction);
                    GiftTransaction giftTransaction = new GiftTransaction(transaction);

                    // Only received gifts (type 2) are reported as gift-received metrics.
                    if (transaction.getType() == 2) {
                        metricsReporter.reportGiftReceived(giftTransaction);
                    }
                    objectData = giftTransaction;

                    // Add the sender to contacts when a gift from a match arrives
                    if (TypeNotification.NEW_GIFT == typePush) {
                        // For a direct gift from a match who is not yet a contact, a contact model
                        // is built from this transaction. It is filled with every stored
                        // transaction exchanged between the two users and then added.
                        boolean itsAMatch = commonOrmService.isItAMatch((int) profileManager.getSolrolorProfile().getUserId(), transaction.getSenderId());
                        if (itsAMatch && !contactsManager.isContactPresent(uuid)) {
                            com.solrolor.data.managers.model.SolrolorContact solrolorContacts = new com.solrolor.data.managers.model.SolrolorContact(transaction);

                            List<SolrolorGiftTransaction> giftTransactionList = commonOrmService.getSentOrReceivedGiftTransactions(
                                    (int) profileManager.getSolrolorProfile().getUserId(),
                                    transaction.getSenderId()
                            );

                            if (giftTransactionList != null) {
                                List<GiftTransaction> giftTransactionListNew = new ArrayList<>();
                                for (SolrolorGiftTransaction storedTransaction : giftTransactionList) {
                                    giftTransactionListNew.add(new GiftTransaction(storedTransaction));
                                }
                                solrolorContacts.setGiftTransactions(giftTransactionListNew);
                            }
                            contactsManager.addContact(solrolorContacts, true);
                        }
                    }
                }
            } catch (Exception e) {
                metricsReporter.reportDebugLog("Debug", tag, "" + e);
                Timber.e(e);
            }
        }

        // The badge comes from "badgeNo" and defaults to "1". A non-numeric value makes
        // Integer.valueOf throw NumberFormatException out of this method.
        badge = bundle.getString("badgeNo") != null ? bundle.getString("badgeNo") : "1";
        final int badgeNo = Integer.valueOf(badge);

        String achievement = bundle.getString("achievement");

        // -1 means there is no responder. A "responder" value must parse as a long, or
        // Long.parseLong throws out of this method.
        long responderId = -1;
        if (bundle.containsKey("responder")) {
            final String responder = bundle.getString("responder");
            Timber.d("responder = %s", responder);
            responderId = Long.parseLong(responder);
        }

        final boolean isQuestionsEnabled = configManager.getEnableQuestions();

        // a guess on a question is not shown while questions are disabled
        if (TypeNotification.HOME == typePush && responderId > 0 && !isQuestionsEnabled) {
            return;
        }

        // A guess is reported only on the path where it will also be shown, since the disabled
        // case returned just above.
        if (TypeNotification.HOME == typePush && responderId > 0 && isQuestionsEnabled) {
            metricsReporter.reportSomeoneMadeGuessEvent(responderId);
        }

        // These effectively-final copies let the lambdas below capture the values.
        final TypeNotification finalTypePush = typePush;
        final Object finalObjectData = objectData;
        final String finalUuid = uuid;
        final long finalResponderId = responderId;
        final String title = pushTitle;
        // This reads the same "achievement" key as achievement above. When it is non-empty, a
        // circular bitmap is fetched first.
        final String url = bundle.getString("achievement");
        if (!TextUtils.isEmpty(url)) {
            // Both the success and the error callbacks display the push, the error path with a
            // null bitmap, so a failed image load still shows the notification.
            BitmapUtils.getCircularBitmap(context, url)
                    .subscribe(bitmap -> handleIncomingPush(finalTypePush, title, achievement, finalUuid, alert, bitmap, badgeNo, finalResponderId, finalObjectData, bundle),
                            throwable -> handleIncomingPush(finalTypePush, title, achievement, finalUuid, alert, null, badgeNo, finalResponderId, finalObjectData, bundle));
        } else {
            handleIncomingPush(finalTypePush, title, achievement, finalUuid, alert, null, badgeNo, finalResponderId, finalObjectData, bundle);
        }
    }

    /**
     * Removes the contact's name, and then a leading colon, from an alert that starts with that
     * name. For example, name "Ann" with alert "Ann:hi" stores "hi", while "Ann: hi" keeps the
     * leading space as " hi".
     */
    private void addChatMessageIntoDatabase(Bundle bundle, String uuid, String alert) {
        SolrolorContact contactForUserId = commonOrmService.getContactForUserId(uuid);

        if (contactForUserId != null &&
                !TextUtils.isEmpty(contactForUserId.getName()) &&
                alert.startsWith(contactForUserId.getName())) {
            try {
                // replaceFirst treats the name as a regular expression. If it throws, the alert
                // keeps the name, though the colon check below still runs.
                alert = alert.replaceFirst(contactForUserId.getName(), "");
            } catch (Exception e) {
            }
            if (alert.startsWith(":"))
                alert = alert.substring(1);
        }

        // The caller has already checked that "time" parses as a long.
        final long timestamp = Long.parseLong(bundle.getString("time"));
        SolrolorMessage newMsg = new SolrolorMessage();
        Date timeFormatted1 = new Date(timestamp);
        newMsg.setCreatedDate(timeFormatted1);
        newMsg.setBody(alert);
        newMsg.setId(bundle.getString("id"));
        // Created and last-sent dates are both the push's own time, not the arrival time.
        newMsg.setLastSentTime(timeFormatted1);
        newMsg.setRead(false);
        newMsg.setReceiverId(profileManager.getUserId() + "");
        newMsg.setSenderId(uuid);
        // The message is stored as an unread incoming message addressed to the current user.
        newMsg.setStageMessage(StageMessage.INCOME_MESSAGE);
        newMsg.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
        newMsg.setTimestamp(timestamp);

        commonOrmService.insertMessage(newMsg, profileManager.getUserId());
        // The contact's last message is stamped with the arrival time rather than the push time,
        // and the list-changed event then lets contact lists refresh.
        commonOrmService.updateLastMessageForContact(alert, uuid,
                System.currentTimeMillis(), true);
        bus.post(new ContactsManager.ContactListChanged(true, null));
    }

    private void handleIncomingPush(TypeNotification typePush, String pushTitle, String achievement, String uuid, String alert, Bitmap bitmap, int badgeNo,
                                    long responder, Object objectData, Bundle bundle) {
        // Forwards the push details plus this sender's collaborators in one call.
        PushUtil.handleIncomingPush(context, typePush, pushTitle, achievement, uuid, alert, bitmap, badgeNo, responder, objectData, bundle,
                bus, contactsManager, profileManager, notificationGroupManager, configManager, boostManager, commonOrmService, storeManager);
    }

    /**
     * Creates all (expected) channels in the {@link NotificationManager}.
     *
     * @param context android context
     */
    public static void createAllChannels(Context context) {
        // With no notification manager, no channels are touched.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        List<NotificationChannel> channels = notificationManager.getNotificationChannels();
        // Any set of exactly five existing channels counts as already set up, whatever their ids.
        if (channels != null && channels.size() == 5) {
            return; // all 5 channels already exist
        }

        // delete all channels before creating the new ones
        if (channels != null) {
            for (NotificationChannel channel : channels) {
                if (channel != null) {
                    // Any other count, including zero, deletes every existing channel so that only
                    // the five below remain.
                    notificationManager.deleteNotificationChannel(channel.getId());
                }
            }
        }

        channels = new ArrayList<>();
        // general (all other) notifications
        channels.add(createChannel("general", context.getString(R.string.channel_general), NotificationManager.IMPORTANCE_DEFAULT));
        // notifications regarding matches
        channels.add(createChannel("match", context.getString(R.string.channel_match), NotificationManager.IMPORTANCE_HIGH));
        // notifications regarding profile interests
        channels.add(createChannel("interest", context.getString(R.string.channel_interest), NotificationManager.IMPORTANCE_HIGH));
        // notifications regarding connections
        channels.add(createChannel("connect", context.getString(R.string.channel_connect), NotificationManager.IMPORTANCE_HIGH));
        // notifications regarding new winks received
        channels.add(createChannel("winks", context.getString(R.string.channel_winks), NotificationManager.IMPORTANCE_HIGH));

        notificationManager.createNotificationChannels(channels);
    }

    /**
     * Every channel is created with launcher badges enabled.
     */
    private static NotificationChannel createChannel(String id, String name, int importance) {
        final NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
        notificationChannel.setShowBadge(true);
        return notificationChannel;
    }

    /**
     * Reports true when the lookup throws, so a failure reads as notifications enabled.
     */
    public static boolean isNotificationSettingsEnabled(Context context) {
        boolean res = true;
        try {
            res = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns a string containing a list of the IDs of the channels with {@link NotificationChannel#getImportance()} which is not 0 (none).
     * Does not include all notifications as whole.
     *
     * @param context android context
     * @return ids of enabled channels or "all"
     */
    public static String getEnabledChannels(Context context) {
        // Returns null when there is no manager or no channel list.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return null;
        }

        // just return "all" for all versions below 26 because the Android system does not support specific channels
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 the result is always "all".
            return "all";
        }

        List<NotificationChannel> channels = notificationManager.getNotificationChannels();
        if (channels != null) {
            StringBuilder channelsList = new StringBuilder();

            for (NotificationChannel channel : channels) {
                if (channel == null) {
                    continue;
                }

                // A channel counts as enabled for any importance other than IMPORTANCE_NONE.
                boolean channelEnabled = channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
                if (!channelEnabled) {
                    continue;
                }

                // The ids are comma-joined, e.g. "general,match,winks". If no channel is enabled,
                // the result is an empty string rather than null.
                if (channelsList.length() > 0) {
                    channelsList.append(",");
                }
                channelsList.append(channel.getId());
            }

            return channelsList.toString();
        }

        return null;
    }

    /**
     * Below API 26 nothing is registered. Each call registers new receiver instances, so it should
     * run once per context that keeps them.
     */
    public static void registerNotificationReceivers(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        final IntentFilter notificationFilter = new IntentFilter();
        // The action strings must match the intents' actions exactly, spelling included; this
        // receiver is registered as not exported.
        notificationFilter.addAction("com.solrolor.action.main");
        notificationFilter.addAction("com.solrolor.action.new.messsage");
        notificationFilter.addAction("com.solrolor.guess.was.made");
        notificationFilter.addAction("com.solrolor.action.new.promo.code");
        notificationFilter.addAction("com.solrolor.action.achievement.complete");
        notificationFilter.addAction("com.solrolor.boost.was.started");
        ContextCompat.registerReceiver(context, new NotificationProcessor(), notificationFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // separately, register the receiver for notification cancellation
        final IntentFilter notificationCancelledFilter = new IntentFilter();
        notificationCancelledFilter.addAction("com.solrolor.notification.cancelled");
        // Unlike the processor above, the cancellation receiver is registered as exported.
        ContextCompat.registerReceiver(context, new NotificationCancelledReceiver(), notificationCancelledFilter, ContextCompat.RECEIVER_EXPORTED);
    }


}
