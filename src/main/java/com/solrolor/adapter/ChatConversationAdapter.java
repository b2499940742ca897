/*
 * Backs a chat ListView: it keeps an ordered list of ChatItemObject rows, inserts a date header
 * whenever a new calendar day starts, and turns each row into one of several inflated layouts
 * chosen by the item's type ordinal. The add, remove, clear and updateStage methods change the
 * list and then refresh it. getView binds text, avatars, stickers, media, gifts, admin action
 * buttons and entry animations. Click handlers built while binding open screens, web pages, the
 * store or a media player through the activity, and gift sending or point checks go through the
 * AdapterOwner callbacks.
 */
package com.solrolor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.MediaPlayerActivity;
import com.solrolor.activity.StoreActivity;
import com.solrolor.activity.WebActivity;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.fragments.ChatFragment;
import com.solrolor.multithreading.MultithreadingManager;
import com.solrolor.objects.GiftChatItemObject;
import com.solrolor.objects.TypeNotification;
import com.solrolor.objects.chat.ChatItemObject;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.service.CustomLinkMovementMethod;
import com.solrolor.utils.SchemeUtil;
import com.solrolor.utils.StringUtils;
import com.solrolor.utils.Utils;
import com.solrolor.views.ExpandableTextView;
import com.solrolor.views.FadingClockView;
import com.solrolor.views.GuessInfoLayout;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.StageMessageView;
import com.solrolor.views.stackview.ScreenUtil;
import com.solrolor.views.widget.TimeStampedTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as its own click listener, but only for the message text of the contact whose user id is 1.
 * That text carries its row position as a tag, which onClick at the end reads back.
 */
public class ChatConversationAdapter extends BaseAdapter implements OnClickListener {
    /**
     * Activity used for every startActivity call and string lookup made while binding or handling
     * clicks; release() sets it to null.
     */
    private Activity context;
    private final AdapterOwner owner;
    private final SolrolorProfile profile;
    private final SolrolorContact contact;
    /**
     * Raw list holding ChatItemObject instances, date headers included. Every method here casts
     * its elements to ChatItemObject, so adding anything else breaks binding and the loops.
     */
    public final List messages;
    /**
     * Timestamp of the item that produced the latest date header. It is null before the first add
     * and again after clear(), which forces a new header.
     */
    private Long lastShownDateTimestamp;
    /**
     * Set through setGiftAccepted and read only while binding sent-gift rows.
     */
    private boolean isGiftAccepted;
    /**
     * A similarity row that arrived while the list was empty. It is held back until the next add
     * so that it lands after that item's date header.
     */
    private ChatItemObject similarityMessageObject;

    private final LayoutInflater inflater;
    private final Typeface typeface;
    private final CustomLinkMovementMethod customLinkMovementMethod;
    /**
     * Screen width minus the total chat horizontal margin, in pixels. Media heights are scaled to
     * it, and admin expandable text measures against it.
     */
    private final int chatContentWidth;
    /**
     * Each animation is loaded once, and the same instance is reused for every row that animates.
     */
    private final Animation chatSentAnimation;
    private final Animation chatReceivedAvatarAnim1;
    private final Animation chatReceivedMessageAnim1;
    private final Animation chatReceivedType2;

    @Inject ProfileManager profileManager;
    @Inject RestConnector restConnector;
    @Inject CommonOrmService commonOrmService;
    @Inject SubscriptionManager subscriptionManager;
    @Inject MetricsReporter metricsReporter;
    @Inject ConfigManager configManager;
    /**
     * A received, admin or multimedia message whose whole text is an http or https URL on a
     * subdomain of either host is shown as a sticker image instead of text. The patterns are
     * anchored at both ends, so any extra text around the URL means no match.
     */
    String regex = "^https?://[^/@]*\\.picocandy\\.com(/.*)?$";
    String regex2 = "^https?://[^/@]*\\.dropbox\\.com(/.*)?$";
    Pattern pattern = Pattern.compile(regex);
    Pattern pattern2 = Pattern.compile(regex2);
    @Inject GiftsManager giftsManager;
    @Inject ThriftConnector thriftConnector;

    /**
     * Chooses the newer received, admin and multimedia layouts. It is read from ConfigManager only
     * once, in the constructor.
     */
    private boolean newUi2023 = false;


    public ChatConversationAdapter(Activity context, AdapterOwner owner, SolrolorProfile profile, SolrolorContact contact) {
        this.context = context;
        this.owner = owner;
        // Injection must come first: configManager, read on the next line, is only set by this
        // call.
        Application.get(context).inject(this);
        newUi2023 = configManager.getEnableNewDesign2023();
        this.profile = profile;
        this.contact = contact;
        messages = new ArrayList();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        typeface = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(com.solrolor.view.newswipe.R.string.font_sf_pro_regular));
        customLinkMovementMethod = new CustomLinkMovementMethod(context);
        chatSentAnimation = AnimationUtils.loadAnimation(context, R.anim.sent_chat_animation);
        chatReceivedAvatarAnim1 = AnimationUtils.loadAnimation(context, R.anim.received_chat_avatar_anim);
        chatReceivedMessageAnim1 = AnimationUtils.loadAnimation(context, R.anim.received_chat_message_anim_type1);
        chatReceivedType2 = AnimationUtils.loadAnimation(context, R.anim.received_chat_message_anim_type2);
        int totalHorizontalMarginWidth = context.getResources().getDimensionPixelSize(R.dimen.chat_total_horizontal_margin);
        // For example, a screen 1080 pixels wide with a 96-pixel total margin gives a content
        // width of 984.
        chatContentWidth = ScreenUtil.getWidthScreen(context) - totalHorizontalMarginWidth;
    }

    /**
     * Copies the new text into every similarity row already in the list and then refreshes. Only
     * when none exists is the item passed to add(), which holds it back if the list is still
     * empty.
     */
    public void updateSimilarity(ChatItemObject chatItemObject) {
        boolean found = false;
        for (ChatItemObject item : (List<ChatItemObject>)messages) {
            if (item.getType() == ChatItemObject.Type.SIMILARITY_MESSAGE) {
                if (!item.message.equals(chatItemObject.message)) {
                    item.message = chatItemObject.message;
                }
                found = true;
            }
        }

        if (!found) {
            add(chatItemObject);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Produces row times such as 3:07PM; the multimedia and admin rows lowercase this to 3:07pm.
     * The long date format below supplies the text of date headers.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mma", Locale.getDefault());
    private final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());

    /**
     * Appends one item and refreshes. A received message whose messageId equals that of the last
     * real message is dropped. A date header is inserted first whenever the item falls on a
     * different day from the previous header.
     */
    public void add(ChatItemObject item) {
        try {
            // Only received messages are checked for duplicates; other types go straight on to the
            // date and similarity handling.
            if (messages.size() > 0 && item.getType() == ChatItemObject.Type.RECEIVED_MESSAGE) {
                ChatItemObject lastMessage = (ChatItemObject) messages.get(messages.size() - 1);

                // A trailing date header is skipped, so a repeat that arrives after a day change
                // is still compared with the last message rather than with the header.
                if (lastMessage.getType() == ChatItemObject.Type.TIMESTAMP && messages.size() > 1) {
                    lastMessage = (ChatItemObject) messages.get(messages.size() - 2);
                }
                // Both ids must be non-null, so items without an id are never treated as
                // duplicates.
                if (item.messageId != null && lastMessage.messageId != null && item.messageId.equals(lastMessage.messageId)) {
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure in the duplicate check is only logged, and the item is appended anyway.
            Timber.e(e);
        }

        // A similarity item that arrives first is not stored in the list yet. It waits in
        // similarityMessageObject, and nothing is redrawn.
        if (messages.isEmpty() && (item.getType() == ChatItemObject.Type.SIMILARITY_MESSAGE)) {
            similarityMessageObject = item;
            return;
        }

        // Example: after an item at 23:50, an item at 00:10 the next day adds a header showing the
        // new day's long date. A second item later on that same day adds none.
        if(lastShownDateTimestamp == null || !Utils.isSameDay(item.timestamp, lastShownDateTimestamp)) {
            ChatItemObject timestamp = new ChatItemObject(item.timestamp);
            timestamp.message = dateFormat.format(new Date(item.timestamp));
            timestamp.setType(ChatItemObject.Type.TIMESTAMP);
            messages.add(timestamp);
            lastShownDateTimestamp = item.timestamp;
        }
        // The held similarity row goes directly after the header and before the item that released
        // it.
        if (similarityMessageObject != null) {
            messages.add(similarityMessageObject);
            similarityMessageObject = null;
        }
        messages.add(item);
        notifyDataSetChanged();
    }

    /**
     * Resetting lastShownDateTimestamp makes the next add start with a fresh date header. A held
     * similarity item is not touched here.
     */
    public void clear() {
        messages.clear();
        lastShownDateTimestamp = null;
        notifyDataSetChanged();
    }

    public void remove(ChatItemObject item) {
        messages.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Passing notify as false lets a caller remove several rows and refresh only once, after the
     * last removal.
     */
    public void removeItem(int position, boolean notify) {
        messages.remove(position);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isEmpty() {
        if(messages == null || messages.size() == 0)
            return true;
        else
            return false;
    }

    /**
     * Runs on every refresh, including those from add, remove and updateStage. The probe object
     * equals any FadingClockObject, so List.remove drops the first fading-clock row in the list,
     * if there is one. Only one such row is removed per call.
     */
    @Override
    public void notifyDataSetChanged() {
        final FadingClockObject localChatObj = new FadingClockObject(System.currentTimeMillis());
        messages.remove(localChatObj);
        super.notifyDataSetChanged();
    }

    /**
     * Drops the activity reference. Binding and the click handlers all read context, so this
     * belongs after the list is no longer shown.
     */
    public void release() {
        context = null;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    /**
     * Ids are positions, so an item's id changes when rows are inserted or removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * There is one view type per ChatItemObject.Type constant, and getItemViewType returns the
     * ordinal. The list therefore only recycles a row into another row of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return ChatItemObject.Type.values().length;
    }

    /**
     * For an admin contact, a received message is retyped in place to ADMIN_MESSAGES the first
     * time its type is asked for. Later code, needToHideAvatar included, then sees the admin type.
     */
    @Override
    public int getItemViewType(int position) {
        ChatItemObject chatObj = (ChatItemObject) messages.get(position);

        if (contact.isAdmin() && chatObj.getType() == ChatItemObject.Type.RECEIVED_MESSAGE) {
            ChatItemObject.Type newType = ChatItemObject.Type.ADMIN_MESSAGES;
            chatObj.setType(newType);
            return newType.ordinal();
        }

        return ((ChatItemObject) messages.get(position)).getType().ordinal();
    }

    /**
     * Hides the avatar when the row directly above has the same view type, so a run of messages
     * from one side shows a single avatar. Because previousPosition must exceed 0, only rows from
     * position 2 on are compared; rows 0 and 1 keep their avatars.
     */
    private boolean needToHideAvatar(int position) {
        boolean needToHideAvatar = false;
        int previousPosition = position - 1;
        if (previousPosition > 0) {
            ChatItemObject previousChatItemObject = (ChatItemObject) messages.get(previousPosition);
            ChatItemObject chatItemObject = (ChatItemObject) messages.get( position );
            needToHideAvatar = getItemViewType( position ) == getItemViewType( previousPosition );


        }
        return needToHideAvatar;
    }

    /**
     * Builds or reuses a row and binds it. A new row is inflated and its views are cached in a
     * ViewHolder stored as the view's tag. A recycled row reuses that holder after leftover
     * animations and the stage icon are cleared. Binding then runs in separate blocks per holder
     * type, and a final block plays the entry animation for any item still marked animatable.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        Timber.e("gei, type: %s", ChatItemObject.Type.values()[getItemViewType(position)].name());
        // The ordinal from getItemViewType is mapped back to the enum. That call may already have
        // turned a received message into an admin one.
        ChatItemObject.Type type = ChatItemObject.Type.values()[getItemViewType(position)];
        final ChatItemObject chatObj = (ChatItemObject) messages.get(position);
        if (type == ChatItemObject.Type.TIMESTAMP) {
            Timber.e("gei, chat TIMESTMAP -> message: %s, id: %s, timestmap: %s", chatObj.message, chatObj.messageId, chatObj.timestamp);
        }
        if (type == ChatItemObject.Type.SENT_MESSAGE) {
            Timber.e("gei, chat SENT -> id: %s, senderId: %s, message: %s, tiemstmap: %s, actions: %s, adlink: %s, isexpanded: %s, isanimatable: %s, stageMEssage: %s, isRead: %s, idPacket: %s, stageMEssageCode: %s",
                    chatObj.messageId,
                    chatObj.senderId,
                    chatObj.message,
                    chatObj.timestamp,
                    chatObj.actions,
                    chatObj.adLink,
                    chatObj.expanded,
                    chatObj.isAnimatable,
                    chatObj.getStageMessage().name(),
                    chatObj.isRead,
                    chatObj.getIdPacket(),
                    chatObj.getStageMessageCode());
        }
        if (type == ChatItemObject.Type.RECEIVED_MESSAGE) {
            Timber.e("gei, chat RECEIVED -> id: %s, senderId: %s, message: %s, tiemstmap: %s, actions: %s, adlink: %s, isexpanded: %s, isanimatable: %s, stageMEssage: %s, isRead: %s, idPacket: %s, stageMEssageCode: %s",
                    chatObj.messageId,
                    chatObj.senderId,
                    chatObj.message,
                    chatObj.timestamp,
                    chatObj.actions,
                    chatObj.adLink,
                    chatObj.expanded,
                    chatObj.isAnimatable,
                    chatObj.getStageMessage().name(),
                    chatObj.isRead,
                    chatObj.getIdPacket(),
                    chatObj.getStageMessageCode());
        }
        // A recycled convertView always comes from the same view type, so its cached holder
        // matches the layout inflated for it.
        if( convertView == null ) {
            holder = new ViewHolder();
            // Multimedia and admin rows cache exactly three action text views.
            if( type == ChatItemObject.Type.MULTIMEDIA_MESSAGE ) {
                final int chat_item_friend_media = R.layout.chat_item_friend_media;
                int layout = newUi2023 ? R.layout.chat_item_friend_media_2023 : chat_item_friend_media;
                view = inflater.inflate( layout, parent, false);
                holder.type = ChatItemObject.Type.MULTIMEDIA_MESSAGE;
                holder.image = view.findViewById(R.id.imgFriends);
                holder.text = view.findViewById(R.id.chat_item_view);
                holder.timeText = view.findViewById(R.id.chat_item_time_view);
                holder.sticker = view.findViewById(R.id.img_sticker);
                holder.contentLayout = view.findViewById(R.id.contentLayout);
                holder.mediaLayout = view.findViewById(R.id.mediaLayout);
                holder.mediaImageView = view.findViewById(R.id.mediaImageView);
                holder.playImageView = view.findViewById(R.id.play_image);
                holder.tvActionLink = view.findViewById(R.id.action_link_view);
                holder.progressLayout = view.findViewById(R.id.progress_layout);
                holder.actionsLayout = view.findViewById(R.id.actionsLayout);
                holder.actionTexts[0] = view.findViewById(R.id.action1Text);
                holder.actionTexts[1] = view.findViewById(R.id.action2Text);
                holder.actionTexts[2] = view.findViewById(R.id.action3Text);
            }
            if( type == ChatItemObject.Type.RECEIVED_MESSAGE ) {
                final int chat_item_friends = R.layout.chat_item_friends;
                int layout = newUi2023 ? R.layout.chat_item_friends_2023 : chat_item_friends;
                view = inflater.inflate( layout, parent, false);
                holder.type = ChatItemObject.Type.RECEIVED_MESSAGE;
                holder.image = view.findViewById(R.id.imgFriends);
                holder.timeStampedTextView = view.findViewById(R.id.chat_item_view);
                holder.sticker = view.findViewById(R.id.img_sticker);
                holder.flirtInfoView = view.findViewById(R.id.flirt_info_view);
            }
            if( type == ChatItemObject.Type.ADMIN_MESSAGES ) {
                int chatFriendsLayout = R.layout.chat_item_admin;
                int layout = newUi2023 ? R.layout.chat_item_admin_2023 : chatFriendsLayout;
                view = inflater.inflate( layout, parent, false);
                holder.type = ChatItemObject.Type.ADMIN_MESSAGES;
                holder.image = view.findViewById(R.id.imgFriends);
                holder.text = view.findViewById(R.id.chat_item_view);
                holder.timeText = view.findViewById(R.id.chat_item_time_view);
                holder.toggleExpandView = view.findViewById(R.id.toggle_expand_image);
                holder.sticker = view.findViewById(R.id.img_sticker);
                holder.actionsLayout = view.findViewById(R.id.actionsLayout);
                holder.actionTexts[0] = view.findViewById(R.id.action1Text);
                holder.actionTexts[1] = view.findViewById(R.id.action2Text);
                holder.actionTexts[2] = view.findViewById(R.id.action3Text);
            }
            if( type == ChatItemObject.Type.SENT_MESSAGE ) {
                view = inflater.inflate(R.layout.chat_item_me, parent, false);
                holder.type = ChatItemObject.Type.SENT_MESSAGE;
                holder.timeStampedTextView = view.findViewById(R.id.chat_item_view);
                holder.stage = view.findViewById(R.id.stageMessageView);
                // The stage icon starts empty until a binding calls changeStage.
                holder.stage.setImageResource(android.R.color.transparent);
            }
            if(type == ChatItemObject.Type.TIMESTAMP) {
                view = inflater.inflate(R.layout.item_time_chat, parent, false);
                holder.type = ChatItemObject.Type.TIMESTAMP;
                holder.text = view.findViewById(R.id.timeChat);
            }
            if (type == ChatItemObject.Type.AD) {
                view = inflater.inflate(R.layout.chat_item_ad, parent, false);
                holder.type = ChatItemObject.Type.AD;
                holder.text = view.findViewById(R.id.text);
                holder.closeButton = view.findViewById(R.id.close);
            }
            if (type == ChatItemObject.Type.SENT_GIFT || type == ChatItemObject.Type.SELF_RECEIVED_GIFT || type == ChatItemObject.Type.FRIEND_RECEIVED_GIFT) {
                // Friend-received gifts use their own layout. Sent and self-received gifts share
                // one layout whose image and timestamp gravity is set below.
                int layout = type == ChatItemObject.Type.FRIEND_RECEIVED_GIFT ?  R.layout.chat_item_friend_received_gift : R.layout.chat_item_gift_2;
                view = inflater.inflate(layout, parent, false);
                holder.type = type;
                holder.actionButton = view.findViewById(R.id.sendBtn);
                holder.giftMessage = view.findViewById(R.id.giftMessage);
                holder.giftImage = view.findViewById(R.id.imageViewGift);
                holder.giftTimestampTextView = view.findViewById(R.id.textViewGiftTimesstamp);
                holder.image = view.findViewById(R.id.avatar);
                holder.requestStatusTextView = view.findViewById(R.id.request_status_textview);
                holder.stage = view.findViewById( R.id.stageMessageView);
                FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) holder.giftImage.getLayoutParams();
                FrameLayout.LayoutParams timestampParams = (FrameLayout.LayoutParams) holder.giftTimestampTextView.getLayoutParams();
                // Sent gifts align to the end and self-received gifts to the start;
                // friend-received gifts keep the gravity from their layout.
                if (type == ChatItemObject.Type.SENT_GIFT) {
                    imageParams.gravity = Gravity.END;
                    timestampParams.gravity = Gravity.END | Gravity.BOTTOM;
                } else if (type == ChatItemObject.Type.SELF_RECEIVED_GIFT) {
                    imageParams.gravity = Gravity.START;
                    timestampParams.gravity = Gravity.START | Gravity.BOTTOM;
                }
                holder.giftImage.setLayoutParams(imageParams);
                holder.giftTimestampTextView.setLayoutParams(timestampParams);
            }
            if(type == ChatItemObject.Type.FADING_CLOCK) {
                view = inflater.inflate( R.layout.chat_item_fade_clock, parent, false);
                holder.type = ChatItemObject.Type.FADING_CLOCK;
                holder.mFadingClock = view.findViewById(R.id.fade_clock);
                holder.mFadingUserAvatar = view.findViewById(R.id.fade_avatar);
                holder.mFadingTimeInfo = view.findViewById(R.id.fade_remaining_time);
                holder.mFadingInfoText = view.findViewById(R.id.fade_info_text);
                // Each of the three one-touch gift views gets a random gift once, when the row is
                // inflated. A recycled row keeps the gifts it was given then.
                LoadingImageView oneTouchGift1 = view.findViewById(R.id.chat_item_one_touch_gift_1);
                LoadingImageView oneTouchGift2 = view.findViewById(R.id.chat_item_one_touch_gift_2);
                LoadingImageView oneTouchGift3 = view.findViewById(R.id.chat_item_one_touch_gift_3);
                initializeOneTouchGiftView(oneTouchGift1);
                initializeOneTouchGiftView(oneTouchGift2);
                initializeOneTouchGiftView(oneTouchGift3);
            }

            if (type == ChatItemObject.Type.SIMILARITY_MESSAGE) {
                view = inflater.inflate(R.layout.chat_item_similarity, parent, false);
                holder.type = type;
                holder.guessInfoLayout = view.findViewById(R.id.similarity_info_layout);
                holder.likeEachOtherTextView = view.findViewById(R.id.like_each_other_text_view);
                holder.similarityTextView = view.findViewById(R.id.similarity_text_view);
            }

            if (type == ChatItemObject.Type.SACRIFICE_REMINDER) {
                view = inflater.inflate(R.layout.chat_item_sacrifice_reminder, parent, false);
                holder.type = type;
                holder.text = view.findViewById(R.id.title);
                holder.image = view.findViewById(R.id.avatar);
                holder.actionButton = view.findViewById(R.id.sacrifice_btn);
            }

            if( view != null ) {
                view.setTag( holder );
            }
        } else {
            // Clearing animations stops an entry animation from a previous item carrying over to
            // the reused row. Resetting the stage icon hides a stale delivery state.
            holder = (ViewHolder) view.getTag();
            if(holder.text != null) {
                holder.text.clearAnimation();
            }
            if(holder.image != null) {
                holder.image.clearAnimation();
            }
            if(holder.stage!=null) {
                holder.stage.setImageResource(android.R.color.transparent);
            }
        }
        if (holder.text != null) {//set for click listener message
            // The boxed position is what onClick reads to find the tapped item.
            holder.text.setTag(new Integer(position));
        }

        if( holder.type == ChatItemObject.Type.SENT_MESSAGE ) {
            holder.timeStampedTextView.setText(chatObj.message);
            holder.timeStampedTextView.setTimeStamp(timeFormat.format(new Date(chatObj.timestamp)));
            // Sent text is auto-linked for every link kind and uses the custom movement method, so
            // its links can be tapped.
            holder.timeStampedTextView.getMainTextView().setAutoLinkMask(Linkify.ALL);
            holder.timeStampedTextView.getMainTextView().setMovementMethod(customLinkMovementMethod);
            // Pressing dims the bubble background to alpha 150 of 255, and releasing or cancelling
            // restores it. Returning false leaves the event to the link movement method and to
            // click handling.
            holder.timeStampedTextView.getMainTextView().setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch( View v, MotionEvent event) {
                    try {
                        if( holder.timeStampedTextView.getMainTextView().getBackground() != null ) {
                            if( event.getAction() == MotionEvent.ACTION_DOWN ) {
                                holder.timeStampedTextView.getMainTextView().getBackground().setAlpha( 150 );
                            }
                            else if( event.getAction() == MotionEvent.ACTION_UP ) {
                                holder.timeStampedTextView.getMainTextView().getBackground().setAlpha( 255 );
                            }
                            else if( event.getAction() == MotionEvent.ACTION_CANCEL ) {
                                holder.timeStampedTextView.getMainTextView().getBackground().setAlpha( 255 );
                            }
                        }
                    } catch( Exception e ) {
                        Timber.e(e);
                    }
                    return false;
                }
            });

            if(holder.flirtInfoView != null) {
                if(chatObj.isFlirt && profileManager.isUserFemale()) {
                    // Show Flirt Sent info only for Female in case of sending flirt message.
                    holder.flirtInfoView.setVisibility(View.VISIBLE);
                } else {
                    holder.flirtInfoView.setVisibility(View.GONE);
                }
            }
        }

        if( holder.type == ChatItemObject.Type.RECEIVED_MESSAGE ) {

            holder.timeStampedTextView.setText(chatObj.message);
            holder.timeStampedTextView.setTimeStamp( timeFormat.format( new Date(chatObj.timestamp)));
            holder.timeStampedTextView.getMainTextView().setAutoLinkMask( Linkify.ALL );
            holder.timeStampedTextView.getMainTextView().setMovementMethod(customLinkMovementMethod);
            holder.timeStampedTextView.getMainTextView().setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch( View v, MotionEvent event) {
                    try {
                        if( holder.timeStampedTextView.getMainTextView().getBackground() != null ) {
                            if( event.getAction() == MotionEvent.ACTION_DOWN ) {
                                holder.timeStampedTextView.getMainTextView().getBackground().setAlpha( 150 );
                            }
                            else if( event.getAction() == MotionEvent.ACTION_UP ) {
                                holder.timeStampedTextView.getMainTextView().getBackground().setAlpha( 255 );
                            }
                            else if( event.getAction() == MotionEvent.ACTION_CANCEL ) {
                                holder.timeStampedTextView.getMainTextView().getBackground().setAlpha( 255 );
                            }
                        }
                    } catch( Exception e ) {
                        Timber.e(e);
                    }
                    return false;
                }
            });
            holder.image.setVisibility( View.VISIBLE );
            // The second argument is true only for a flirt message, when the user has no valid
            // subscription and the owner reports a flirt request.
            holder.image.setUrl( contact.getAvatarThumbnail(), chatObj.isFlirt && !subscriptionManager.hasValidSubscription() && owner.isFlirtRequest() );
            // A message that is only a URL on one of the two sticker hosts shows as an image and
            // hides the text bubble. Every other message shows its text.
            if(chatObj.message.startsWith("http")) {
                if (pattern.matcher(chatObj.message).matches() || pattern2.matcher(chatObj.message).matches()) {
                    holder.sticker.setVisibility(View.VISIBLE);
                    holder.sticker.setUrl(chatObj.message);

                    holder.timeStampedTextView.setVisibility(View.GONE);

                } else {
                    holder.sticker.setVisibility(View.GONE);
                    holder.timeStampedTextView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.sticker.setVisibility(View.GONE);
                holder.timeStampedTextView.setVisibility(View.VISIBLE);
            }
            if(holder.flirtInfoView != null) {
                // Here the flirt info follows the owner's flirt-request state, not the message's
                // own isFlirt flag.
                if (owner.isFlirtRequest() && profileManager.isUserFemale()) {
                    // Show Flirt Sent info only for Female in case of receiving flirt message.
                    holder.flirtInfoView.setVisibility(View.VISIBLE);
                } else {
                   holder.flirtInfoView.setVisibility(View.GONE);
                }
            }


            // For a grouped follow-up message, the avatar is made INVISIBLE rather than GONE, so
            // the bubble keeps its indent, and the whole row plays the second received animation.
            // A first message animates its avatar and text separately. Either way isAnimatable is
            // cleared, so the animation plays only once.
            if ( needToHideAvatar( position ) ) {
                holder.image.setVisibility( View.INVISIBLE );
                if ( chatObj.isAnimatable ) {
                    view.setAnimation( chatReceivedType2 );
                    view.startAnimation( chatReceivedType2 );
                    chatObj.isAnimatable = false;
                }
            }
            else {
                if (chatObj.isAnimatable) {
                    holder.image.setAnimation( chatReceivedAvatarAnim1 );
                    holder.timeStampedTextView.setAnimation( chatReceivedMessageAnim1 );
                    holder.image.startAnimation( chatReceivedAvatarAnim1 );
                    holder.timeStampedTextView.startAnimation( chatReceivedMessageAnim1 );
                    chatObj.isAnimatable = false;
                }
            }
        }

        // These four types share one TextView binding. The timeText view is looked up only in the
        // admin and multimedia layouts.
        if (  holder.type == ChatItemObject.Type.TIMESTAMP
           || holder.type == ChatItemObject.Type.ADMIN_MESSAGES
           || holder.type == ChatItemObject.Type.AD
           || holder.type == ChatItemObject.Type.MULTIMEDIA_MESSAGE) {
            holder.text.setText( chatObj.message );
            if ( holder.timeText != null ) {
                holder.timeText.setText( timeFormat.format( new Date(chatObj.timestamp) ).toLowerCase() );
            }
            // For the contact with user id 1, taps on the text go to this adapter's onClick.
            if ( contact.getUserId() == 1 ) {
                holder.text.setOnClickListener( this );
            }
            if ( contact.getUserId() == 1 ) {
                // If a promo-code link can be built from the text, it replaces the plain text, and
                // auto-linking is turned off so that Linkify does not override those spans.
                // Otherwise every link kind is detected.
                Spanned spanned = SchemeUtil.getPromoCodeLinkAsHtml( chatObj.message );
                if ( spanned != null ) {
                    holder.text.setAutoLinkMask( 0 );
                    holder.text.setText( spanned );
                } else {
                    holder.text.setAutoLinkMask( Linkify.ALL );
                }
            } else if( holder.type == ChatItemObject.Type.TIMESTAMP ) {
                // Date headers never get auto-links.
                holder.text.setAutoLinkMask( 0 );
            } else {
                holder.text.setAutoLinkMask( Linkify.ALL );
            }
            holder.text.setMovementMethod(customLinkMovementMethod);
            holder.text.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch( View v, MotionEvent event) {
                    try {
                        if( holder.text.getBackground() != null ) {
                            if( event.getAction() == MotionEvent.ACTION_DOWN ) {
                                holder.text.getBackground().setAlpha( 150 );
                            }
                            else if( event.getAction() == MotionEvent.ACTION_UP ) {
                                holder.text.getBackground().setAlpha( 255 );
                            }
                            else if( event.getAction() == MotionEvent.ACTION_CANCEL ) {
                                holder.text.getBackground().setAlpha( 255 );
                            }
                        }
                    } catch( Exception e ) {
                        Timber.e(e);
                    }
                    return false;
                }
            });
        }
        // Admin and multimedia rows get the contact's avatar with a false second argument. They
        // also get the same sticker check and grouping animation as received messages.
        if(ChatItemObject.Type.ADMIN_MESSAGES == holder.type || ChatItemObject.Type.MULTIMEDIA_MESSAGE == holder.type) {
            holder.image.setVisibility( View.VISIBLE );
            holder.image.setUrl( contact.getAvatarThumbnail(), false );
            if (chatObj.message.startsWith("http")) {
                if (pattern.matcher(chatObj.message).matches() || pattern2.matcher(chatObj.message).matches()) {
                    holder.sticker.setVisibility(View.VISIBLE);
                    holder.sticker.setUrl(chatObj.message);

                    holder.text.setVisibility(View.GONE);

                } else {
                    holder.sticker.setVisibility(View.GONE);
                    holder.text.setVisibility(View.VISIBLE);
                }
            } else {
                holder.sticker.setVisibility(View.GONE);
                holder.text.setVisibility(View.VISIBLE);
            }
            if ( needToHideAvatar( position ) ) {
                holder.image.setVisibility( View.INVISIBLE );
                if (chatObj.isAnimatable) {
                    view.setAnimation( chatReceivedType2 );
                    view.startAnimation( chatReceivedType2 );
                    chatObj.isAnimatable = false;
                }
            }
            else {
                if (chatObj.isAnimatable) {
                    holder.image.setAnimation( chatReceivedAvatarAnim1 );
                    holder.text.setAnimation( chatReceivedMessageAnim1 );
                    holder.image.startAnimation( chatReceivedAvatarAnim1 );
                    holder.text.startAnimation( chatReceivedMessageAnim1 );
                    chatObj.isAnimatable = false;
                }
            }

            // if the contact is an admin, ad actionLinks to the chat text
            if (contact.isAdmin()) {
                // Any exception while building the actions falls to the catch below, which hides
                // the actions and shows the time again. This includes a missing actions array,
                // more than three actions, or an entry that is not an object.
                try {
                    holder.actionsLayout.setVisibility(View.VISIBLE);
                    holder.timeText.setVisibility(View.GONE);
                    chatObj.isShowingActions = true;

                    // make all the action text views gone
                    for (TextView holderActionText: holder.actionTexts) {
                        holderActionText.setVisibility(View.GONE);
                    }

                    for (int i = 0; i < chatObj.actions.length(); i++) {
                        JSONObject action = (JSONObject) chatObj.actions.get(i);
                        String text = action.optString("text");

                        holder.actionTexts[i].setVisibility(View.VISIBLE);
                        holder.actionTexts[i].setText(text);

                        // A non-empty deepLink wins over webLink. If both are empty, tapping the
                        // button does nothing.
                        final String link = TextUtils.isEmpty(action.optString("deepLink")) ?
                                action.optString("webLink") :
                                action.optString("deepLink");

                        // set onClick for each of the action buttons
                        holder.actionTexts[i].setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtils.isEmpty(link)) {
                                    Intent intent;
                                    // A link in the app's own scheme opens MainActivity with the
                                    // link as intent data. Any other link opens WebActivity under
                                    // the key_url extra.
                                    if (SchemeUtil.startsWith(link)) {
                                        intent = new Intent(context, MainActivity.class);
                                        intent.setData(Uri.parse(link));

                                    } else {
                                        intent = new Intent(context, WebActivity.class);
                                        intent.putExtra("key_url", link);
                                    }
                                    context.startActivity(intent);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    holder.actionsLayout.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.VISIBLE);
                    chatObj.isShowingActions = false;
                }
            } else {
                holder.actionsLayout.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.VISIBLE);
                chatObj.isShowingActions = false;
            }

            if (holder.text instanceof ExpandableTextView) {
                Timber.e("gei, chatME expand 1");
                // Only admin rows that are not the last row can collapse. The last row, and rows
                // from other contacts, are always shown expanded.
                if (contact.isAdmin() && position != getCount() - 1) {
                    Timber.e("gei, chatME expand 2");
                    ((ExpandableTextView) holder.text).setViewWidth(chatContentWidth);
                    boolean isExpandable = ((ExpandableTextView) holder.text).isExpandable();
                    Timber.e("gei, chatME isExpandable %s" , isExpandable);
                    // Expansion is decided once per item. Text that is not expandable starts
                    // expanded (true), and long text starts collapsed (false). Later binds reuse
                    // the stored value, so the user's choice survives recycling.
                    if(null == chatObj.expanded) {
                        Timber.e("gei, chatME expand 3");
                        chatObj.expanded = !isExpandable;
                        Timber.e("gei, chatME expanded %s" , chatObj.expanded);
                    }
                    holder.toggleExpandableTextAndActionViews(chatObj.expanded, chatObj.isShowingActions);
                    // Tapping the arrow expands the text with animation after 50 ms and marks the
                    // item expanded. At 550 ms, once the expansion is done, it shows either the
                    // actions or the time.
                    holder.toggleExpandView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // do actions slightly after clicking on the toggle arrow button
                            holder.toggleExpandView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((ExpandableTextView) holder.text).expand(true);
                                    chatObj.expanded = true;
                                    holder.toggleExpandView.setVisibility(View.GONE);
                                }
                            }, 50);
                            // after animation of expansion of text view, show the action buttons
                            // and remove the time_text view
                            holder.toggleExpandView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.actionsLayout.setVisibility(chatObj.isShowingActions ? View.VISIBLE : View.GONE);
                                    holder.timeText.setVisibility(chatObj.isShowingActions ? View.GONE : View.VISIBLE);
                                }
                            }, 550);
                        }
                    });
                } else {
                    holder.toggleExpandableTextAndActionViews(true, chatObj.isShowingActions);
                }
            }

            // The media shown comes from the notificationData JSON, chosen in this order:
            // image_url, then gif_url, then a video that needs both a thumbnail and a video URL.
            // With none of these, the media area is hidden.
            if ( ChatItemObject.Type.MULTIMEDIA_MESSAGE == holder.type ) {
                Object item = getItem(position);
                if ( item instanceof ChatItemObject ) {
                    ChatItemObject chatItemObject = (ChatItemObject) item;
                    try {
                        JSONObject jsonObject = new JSONObject( chatItemObject.notificationData );
                        String image_url = jsonObject.optString( "image_url" );
                        String gif_url = jsonObject.optString( "gif_url" );
                        String video_thumb_url = jsonObject.optString( "video_thumb_url" );
                        String video_url = jsonObject.optString( "video_url" );
                        if ( !TextUtils.isEmpty( image_url ) ) {
                            holder.contentLayout.setVisibility( View.VISIBLE );
                            holder.mediaLayout.setVisibility( View.VISIBLE );
                            holder.playImageView.setVisibility( View.GONE );
                            holder.mediaImageView.setUrl( image_url, false, new LoadingImageView.LoadingImageViewLoadListener() {
                                @Override
                                public void onSubmit( String url ) {
                                    holder.progressLayout.setVisibility( View.VISIBLE );
                                    Timber.d("request submitted");
                                }

                                @Override
                                public void onResourceReady( String url, Bitmap resource ) {
                                    holder.progressLayout.setVisibility( View.GONE );
                                    if ( resource != null ) {
                                        ViewGroup.LayoutParams layoutParams = holder.mediaImageView.getLayoutParams();
                                        // The height keeps the image's aspect ratio at the chat
                                        // content width. With a width of 984 and a 492x300 bitmap,
                                        // the ratio is 2.0 and the height becomes 600.
                                        float ratio = chatContentWidth / (float) resource.getWidth();
                                        int mediaViewHeight = (int) (ratio * resource.getHeight());
                                        layoutParams.height = mediaViewHeight;
                                        holder.mediaImageView.setLayoutParams( layoutParams );
                                    }
                                }

                                @Override
                                public void onResourceReady( String url, GifDrawable resource ) {
                                }

                                @Override
                                public void onLoadFailed( String url ) {
                                    // A failed load hides the whole content area, not just the
                                    // image.
                                    holder.contentLayout.setVisibility( View.GONE );
                                    holder.progressLayout.setVisibility( View.GONE );
                                    holder.mediaLayout.setVisibility( View.GONE );
                                }
                            } );
                        } else if ( !TextUtils.isEmpty( gif_url ) ) {
                            holder.contentLayout.setVisibility( View.VISIBLE );
                            holder.mediaLayout.setVisibility( View.VISIBLE );
                            holder.playImageView.setVisibility( View.GONE );
                            holder.mediaImageView.setUrl( gif_url, false, new LoadingImageView.LoadingImageViewLoadListener() {
                                @Override
                                public void onSubmit( String url ) {
                                    holder.progressLayout.setVisibility( View.VISIBLE );
                                }

                                @Override
                                public void onResourceReady( String url, Bitmap resource ) {
                                    holder.progressLayout.setVisibility( View.GONE );
                                }

                                @Override
                                public void onResourceReady( String url, GifDrawable resource ) {
                                    holder.progressLayout.setVisibility( View.GONE );
                                    if ( resource != null ) {
                                        ViewGroup.LayoutParams layoutParams = holder.mediaImageView.getLayoutParams();
                                        // GIFs are scaled the same way, from their intrinsic size;
                                        // a bitmap result here only hides the progress view.
                                        float ratio = chatContentWidth / (float) resource.getIntrinsicWidth();
                                        int mediaViewHeight = (int) (ratio * resource.getIntrinsicHeight());
                                        layoutParams.height = mediaViewHeight;
                                        holder.mediaImageView.setLayoutParams( layoutParams );
                                    }
                                }

                                @Override
                                public void onLoadFailed( String url ) {
                                    holder.contentLayout.setVisibility( View.GONE );
                                    holder.progressLayout.setVisibility( View.GONE );
                                    holder.mediaLayout.setVisibility( View.GONE );
                                }
                            } );
                        } else if ( !TextUtils.isEmpty( video_thumb_url ) && !TextUtils.isEmpty( video_url ) ) {
                            holder.contentLayout.setVisibility( View.VISIBLE );
                            holder.mediaLayout.setVisibility( View.VISIBLE );
                            // The video URL is stored in the play button's tag and read back at
                            // tap time, so a recycled row plays the URL of its current item.
                            holder.playImageView.setTag( video_url );
                            holder.playImageView.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick( View view ) {
                                    Object tag = holder.playImageView.getTag();
                                    if ( tag != null && tag instanceof String ) {
                                        Intent intent = new Intent( context, MediaPlayerActivity.class );
                                        intent.putExtra( "url", (String) tag );
                                        context.startActivity( intent );
                                    }
                                }
                            } );
                            holder.mediaImageView.setUrl( video_thumb_url, false, new LoadingImageView.LoadingImageViewLoadListener() {
                                @Override
                                public void onSubmit( String url ) {
                                    holder.progressLayout.setVisibility( View.VISIBLE );
                                    holder.playImageView.setVisibility( View.VISIBLE );
                                }

                                @Override
                                public void onResourceReady( String url, Bitmap resource ) {
                                    holder.progressLayout.setVisibility( View.GONE );
                                    if ( resource != null ) {
                                        ViewGroup.LayoutParams layoutParams = holder.mediaImageView.getLayoutParams();
                                        float ratio = chatContentWidth / (float) resource.getWidth();
                                        int mediaViewHeight = (int) (ratio * resource.getHeight());
                                        layoutParams.height = mediaViewHeight;
                                        holder.mediaImageView.setLayoutParams( layoutParams );
                                    }
                                }

                                @Override
                                public void onResourceReady( String url, GifDrawable resource ) {
                                }

                                @Override
                                public void onLoadFailed( String url ) {
                                    holder.contentLayout.setVisibility( View.GONE );
                                    holder.progressLayout.setVisibility( View.GONE );
                                    holder.mediaLayout.setVisibility( View.GONE );
                                    holder.playImageView.setVisibility( View.GONE );
                                }
                            } );
                        } else {
                            holder.mediaLayout.setVisibility( View.GONE );
                        }
                        String action_url = jsonObject.optString( "action_url" );
                        // Only an action URL outside the app's scheme is shown as a visible link.
                        // Scheme URLs are left to onClick, which routes them to MainActivity.
                        if ( !TextUtils.isEmpty( action_url ) && !SchemeUtil.startsWith( action_url ) ) {
                            holder.tvActionLink.setVisibility(View.VISIBLE);
                            holder.tvActionLink.setAutoLinkMask( Linkify.ALL );
                            holder.tvActionLink.setText( action_url );
                            holder.tvActionLink.setTag(action_url);
                            holder.tvActionLink.setMovementMethod( customLinkMovementMethod );
                        } else {
                            holder.tvActionLink.setVisibility(View.GONE);
                        }
                    } catch ( Exception e ) {
                    }
                }
            }
        }

        if (ChatItemObject.Type.SENT_MESSAGE == holder.type){

            // The stage icon stays hidden while the entry animation is pending. A tag of true
            // means the delayed show from the final block has not run yet, so the icon is not
            // shown early.
            if(chatObj.isAnimatable) {
                holder.stage.setVisibility(View.GONE);
            } else {
                Object tag = holder.stage.getTag();
                if( tag!=null && (Boolean)tag==true) {

                }else {
                    holder.stage.setVisibility(View.VISIBLE);
                }
            }

            holder.stage.changeStage(chatObj.getStageMessage());
        }

        if (ChatItemObject.Type.AD == holder.type) {
            // The item travels in the close button's tag, so the handler removes the item that row
            // shows at the moment of the tap.
            holder.closeButton.setTag(chatObj);
            holder.closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RelativeLayout parent = (RelativeLayout) v.getParent();
                    final ChatItemObject adItem = (ChatItemObject) v.getTag();

                    // Removal waits until the collapse animation ends. The stored message is then
                    // deleted on a background task run through MultithreadingManager.
                    AnimationListener removeAction = new AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            remove(adItem);
                            notifyDataSetChanged();
                            MultithreadingManager.MANAGER.run(new Callable() {
                                @Override
                                public Object call() {
                                    commonOrmService.deleteMessageWithId(adItem.messageId);
                                    return null;
                                }
                            });
                        }
                    };

                    collapse(parent, removeAction);
                }

            });

            holder.text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri uri = Uri.parse(chatObj.adLink);
                        if (uri.getScheme() == null) {
                            uri = Uri.parse("http://" + chatObj.adLink);
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                        incrementAdMessageCount(chatObj);
                    } catch(Exception e) {
                        Timber.e(e);
                    }
                }
            });
        }

        if(ChatItemObject.Type.SELF_RECEIVED_GIFT == holder.type) {
            // Self-received gifts show no timestamp text and no stage icon.
            holder.giftTimestampTextView.setText("");
            holder.stage.setVisibility(View.GONE);
            if (chatObj instanceof GiftChatItemObject) {
                updateGiftMessage(holder, (GiftChatItemObject)chatObj, R.string.friend_gave_gift_with_points);

                if (contact != null && contact instanceof GiftTransaction) {
                    ((GiftTransaction) contact).getType();
                } else if (chatObj.isFlirt) {
                    profileManager.isUserFemale();
                }
            }

            if (chatObj.isFlirt && !subscriptionManager.hasValidSubscription()) {
                owner.isFlirtRequest();
            }
        }
        if(ChatItemObject.Type.FRIEND_RECEIVED_GIFT == holder.type) {
            if (chatObj instanceof GiftChatItemObject) {
                updateGiftMessage(holder, (GiftChatItemObject)chatObj, R.string.friend_received_gift_with_points);
            }
        }
        if(ChatItemObject.Type.SENT_GIFT == holder.type) {
            holder.stage.setVisibility(View.VISIBLE);
            holder.giftTimestampTextView.setText(timeFormat.format(new Date(chatObj.timestamp)));
            if(chatObj instanceof GiftChatItemObject) {
                GiftChatItemObject giftChatItemObject = (GiftChatItemObject) chatObj;
                updateGiftMessage(holder, giftChatItemObject, R.string.gave_gift_with_points);
                StageMessage stageMessage;
                // The gift status sets the stage icon: 5 shows sending, 1 or 4 shows delivered,
                // and any other value shows a send error.
                switch (giftChatItemObject.getGiftStatus()) {

                    case 5:
                        stageMessage = StageMessage.SENDING;
                        break;
                    case 1:
                    case 4:
                        stageMessage = StageMessage.DELIVERED;
                        break;
                    default:
                        stageMessage = StageMessage.SENT_ERROR;
                        break;
                }
                holder.stage.changeStage(stageMessage);

                if (contact != null && contact instanceof GiftTransaction
                        && ((GiftTransaction) contact).getType() == 1 && !isGiftAccepted) {
                    giftChatItemObject.getGiftStatus();
                }
            }
        }

        if(ChatItemObject.Type.FADING_CLOCK == holder.type) {
            // The updater is posted once, after one sweep interval, to refresh the remaining-time
            // text. That text starts from the contact's match expiry time.
            ChatFragment.TextUpdater textUpdaterRunnable = new ChatFragment.TextUpdater(holder.mFadingTimeInfo, contact, holder.mFadingClock.getSweepInterval());

            holder.mFadingClock.setExpiryTime(contact.getMatchExpiryTime());
            holder.mFadingUserAvatar.setUrl(contact.getAvatar());
            holder.mFadingInfoText.setText(context.getString(R.string.fading_match_info_text_info, contact.getFirstName()));
            holder.mFadingTimeInfo.setText(ChatFragment.getTimeString(context, contact.getMatchExpiryTime()));
            holder.mFadingTimeInfo.postDelayed( textUpdaterRunnable, holder.mFadingClock.getSweepInterval());
        }

        if (ChatItemObject.Type.SIMILARITY_MESSAGE == holder.type) {
            holder.guessInfoLayout.setSimilarity(chatObj.message);
            holder.likeEachOtherTextView.setText(context.getString(R.string.chat_like_each_other, contact.getFirstName()));
            holder.similarityTextView.setText(Html.fromHtml(context.getString(R.string.similarity_text, chatObj.message)));
            // The similarity line is shown only when the message has more than one character.
            // Otherwise it stays INVISIBLE and keeps its space.
            holder.similarityTextView.setVisibility(chatObj.message.length() > 1 ?  View.VISIBLE : View.INVISIBLE);
        }

        if (ChatItemObject.Type.RECEIVED_MESSAGE == holder.type) {
            // A read metric is sent each time the row is bound while the item's isRead flag is
            // false.
            if (!chatObj.isRead) {
                metricsReporter.reportMessageRead(chatObj.message, chatObj.messageId, chatObj.senderId);
            }
        }

        // Plays the entry animation for items still marked animatable. Received, admin and
        // multimedia rows cleared the flag above, so this block fires for the other types, such as
        // sent messages. The stage icon is hidden and tagged true for one second, which stops the
        // sent-message branch from showing it on a rebind; it is then shown and untagged.
        if (chatObj.isAnimatable) {
            chatObj.isAnimatable = false;
            holder.stage.setVisibility(View.GONE);
            view.setAnimation(chatSentAnimation);
            view.startAnimation(chatSentAnimation);
            holder.stage.setTag(new Boolean(true));
            holder.stage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.stage.setVisibility(View.VISIBLE);
                    holder.stage.setTag(new Boolean(false));

                }
            }, 1000);

        }

        return view;
    }

    /**
     * Loads the gift's image into the row's gift image view.
     */
    private void updateGiftMessage(ViewHolder holder, GiftChatItemObject giftChatItemObject, @StringRes int message) {
        holder.giftImage.setUrl(giftChatItemObject.getGiftUrl());
    }

    /**
     * Maps packet ids to stage ordinals. Each item whose idPacket is a key in the map gets
     * StageMessage.values()[code]. A code outside the enum range is logged, and that item keeps
     * its current stage. One refresh follows the whole pass.
     */
    public void updateStage(HashMap map) {
        for (ChatItemObject chatObj : (List<ChatItemObject>)messages) {
            Integer stageCode = (Integer)map.get(chatObj.getIdPacket());
            if (stageCode != null) {
                try {
                    chatObj.setStageMessage(StageMessage.values()[stageCode]);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Shrinks the view from its measured height to zero and then hides it. With 200 pixels, the
     * height is 100 when the interpolated time reaches 0.5. At exactly 1.0 the view is set to GONE
     * instead of getting height 0. The factor-2 AccelerateInterpolator makes the 250 ms shrink
     * start slowly and finish fast.
     */
    private void collapse(final View v, AnimationListener listener) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(1 == interpolatedTime)
                    v.setVisibility(View.GONE);
                else {
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation framework that the view's layout bounds change on each
                // frame.
                return true;
            }
        };

        a.setDuration(250L);
        a.setAnimationListener(listener);
        a.setInterpolator(new AccelerateInterpolator(2.f));
        v.startAnimation(a);
    }

    /**
     * A message id that does not parse as an int, such as abc, is logged and nothing is sent.
     * Otherwise the server call gets the current user's id and the message id, both as strings.
     */
    private void incrementAdMessageCount(ChatItemObject item) {
        int id;
        try {
            id = Integer.parseInt(item.messageId);
        } catch (NumberFormatException e) {
            Timber.d("invalid message id %s", item.messageId);
            return;
        }
        String myId = Long.toString(profile.getUserId());

        restConnector.incrementCountOfReadMessages(myId, String.valueOf(id));
    }

    /**
     * Handles taps on message text for the contact with user id 1. The position tag leads to the
     * item, and the item's notificationType picks the target. An intent is started only if one was
     * built, so unlisted types do nothing.
     */
    @Override
    public void onClick(View v) {
        if ( contact.getUserId() == 1 ) {
            ChatItemObject obj = (ChatItemObject) getItem((Integer) v.getTag());
            if (obj != null && obj.notificationType != null && !obj.notificationType.equals("")) {
                TypeNotification instant = TypeNotification.getInstant(obj.notificationType);
                Intent intent = null;
                switch (instant) {
                    // Gift notifications pass notificationData on, either as FROM_ID to
                    // MainActivity or as user_id to ChatActivity with the new-task and clear-top
                    // flags.
                    case NEW_GIFT_FOR_MATCH:
                        intent = new Intent(context, MainActivity.class);
                        intent.putExtra("TYPE", instant);
                        intent.putExtra("FROM_ID", obj.notificationData);
                        break;
                    case NEW_GIFT:
                        intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("user_id", obj.notificationData);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    case NEW_MATCH:
                    case HOME:
                    case MATCHES:
                    case PROFILE:
                    case MATCH_PREFERENCES:
                    case SETTINGS:
                    case ADMIN_CHAT:
                    case HISTORY:
                    case NEW_DIRECTED_REQUEST:
                    case NEW_GROUP:
                    case NEW_GROUP_MESSAGE:
                    case LIKES_VIEWS:
                    case UNLOCK_SWIPES:
                    case FEMALE_FLIRT_MESSAGE:
                    case ACHIEVEMENT_COMPLETE:
                    case NEW_MESSAGE:
                        // These types navigate only for multimedia rows that have an action_url.
                        // App-scheme links go to MainActivity and others go to WebActivity. A JSON
                        // error leaves the intent null.
                        if (obj.getType() == ChatItemObject.Type.MULTIMEDIA_MESSAGE) {
                            try {
                                JSONObject jsonObject = new JSONObject( obj.notificationData );
                                String action_url = jsonObject.optString( "action_url" );
                                if ( !TextUtils.isEmpty( action_url ) ) {
                                    boolean startsWith = SchemeUtil.startsWith( action_url );
                                    if ( startsWith ) {
                                        intent = new Intent( context, MainActivity.class );
                                        intent.setData( Uri.parse( action_url ) );
                                    } else {
                                        intent = new Intent( context, WebActivity.class );
                                        intent.putExtra( "key_url", action_url );
                                    }
                                }
                            } catch ( JSONException e ) {
                                e.printStackTrace();
                            }
                        }
                        break;


                    case NEW_VERSION:
                        final String appPackageName = context.getPackageName();
                        // Opens the store listing for this app's package through the market
                        // scheme.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                        break;
                    case PROMO_CODE:
                        intent = new Intent(context, StoreActivity.class);
                        if(obj.message != null) {
                            // The promo code is the text between the first '<' and the first '>'.
                            // For Use <ABC12> today, the extra is ABC12. If either character is
                            // missing, or '>' comes first, the store opens without a code.
                            int startIndex = obj.message.indexOf('<');
                            int endIndex = obj.message.indexOf('>');
                            if(startIndex < endIndex && startIndex >= 0) {
                                intent.putExtra("PromoCode", "" + obj.message.substring(startIndex + 1, endIndex));
                            }
                        }
                        break;
                }

                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        }
    }

    public void setGiftAccepted(boolean isGiftAccepted) {
        this.isGiftAccepted = isGiftAccepted;
    }

    /**
     * Row type for the fading match clock. Its equals accepts any FadingClockObject, whatever its
     * timestamp, which is what lets notifyDataSetChanged remove one by using a fresh probe object.
     */
    class FadingClockObject extends ChatItemObject {


        public FadingClockObject(long timestamp) {
            super(timestamp);
            this.type = Type.FADING_CLOCK;
        }

        @Override
        public boolean equals(Object obj) {
            if(obj instanceof FadingClockObject)
                return true;
            else
                return false;
        }
    }

    /**
     * Assigns one random gift to an image view. With no gift available, the view gets neither an
     * image nor a click action. The balance is checked at tap time: below the gift's price the
     * insufficient-points flow runs, otherwise the owner sends the gift.
     */
    private void initializeOneTouchGiftView(final LoadingImageView imageView) {
        final Gift gift;

        gift = giftsManager.getRandomGift();

        if (gift == null)
            return;

        imageView.setUrl(gift.imageUrl);

        imageView.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick( View v) {
                if (owner.getCreditBalance() < gift.price) {
                    HandleInsufficientPoints mHandleInsufficientPoints = new HandleInsufficientPoints();
                    mHandleInsufficientPoints.handleInsufficientPointsForSendingGift(subscriptionManager, configManager, context);
                } else {
                    owner.selectAndSendGift(gift);
                }
            }

        });
    }

    /**
     * Callbacks the hosting screen supplies: the current credit balance, whether this chat is a
     * flirt request, and sending a chosen gift.
     */
    public interface AdapterOwner {

        int getCreditBalance();
        boolean isFlirtRequest();

        void selectAndSendGift(Gift gift);
    }

    /**
     * Caches one row's views. Only the fields used by the row's type are set and the rest stay
     * null, so bindings check for null before touching shared fields.
     */
    private class ViewHolder {
        /**
         * Three slots, matching the three action views in the admin and multimedia layouts.
         */
        private final TextView[] actionTexts;

        public ChatItemObject.Type type;
        public TimeStampedTextView timeStampedTextView;
        public TextView text;
        public View contentLayout;
        public View progressLayout;
        public View mediaLayout;
        public LoadingImageView mediaImageView;
        public ImageView playImageView;
        public TextView timeText;
        public TextView tvActionLink;
        public LoadingImageView giftImage;
        public MyTextView giftTimestampTextView;
        public ImageView toggleExpandView;
        public View actionsLayout;
        public LoadingImageView image;
        public LoadingImageView sticker;
        public StageMessageView stage;
        public View closeButton;
        public TextView flirtInfoView;
        public MyTextView giftMessage;
        private TextView requestStatusTextView;

        private TextView actionButton;

        private FadingClockView mFadingClock;
        private LoadingImageView mFadingUserAvatar;
        private TextView mFadingTimeInfo;
        private TextView mFadingInfoText;

        private GuessInfoLayout guessInfoLayout;
        private MyTextView likeEachOtherTextView;
        private MyTextView similarityTextView;

        public ViewHolder() {
            actionTexts = new TextView[3];
        }

        /**
         * A null expand value, or text that is not an ExpandableTextView, changes nothing.
         * Expanded hides the arrow and shows either the actions or the time; collapsed shows the
         * arrow and hides both the actions and the time. Changes made here are never animated.
         */
        public void toggleExpandableTextAndActionViews(Boolean expand, boolean showActionsLayout) {
            if (expand != null && text instanceof ExpandableTextView) {
                if (expand) {
                    ((ExpandableTextView) text).expand(false);
                    toggleExpandView.setVisibility(View.GONE);
                    actionsLayout.setVisibility(showActionsLayout ? View.VISIBLE : View.GONE);
                    timeText.setVisibility(showActionsLayout ? View.GONE : View.VISIBLE);
                } else {
                    ((ExpandableTextView) text).collapse(false);
                    toggleExpandView.setVisibility(View.VISIBLE);
                    actionsLayout.setVisibility(View.GONE);
                    timeText.setVisibility(View.GONE);
                }
            }
        }
    }
}
