/*
 * Binds a ContactItem into one contact-list row. create inflates the layout, and the constructor
 * looks up the views once and wires the click and animation listeners. populate fills the whole
 * row through small setters. update reuses those setters, running only the ones whose change flag
 * is set in the first payload. The listeners read the contact through getItem when they fire, so
 * they act on whatever the last full bind stored. Both preview colors and both display flags come
 * from the caller and stay fixed for the holder's life.
 */
package com.solrolor.connect.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.solrolor.R;
import com.solrolor.connect.model.item.Contact;
import com.solrolor.connect.model.item.ContactItem;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.views.ConnectAvatarView;
import com.solrolor.views.MyTextView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import timber.log.Timber;

public class ContactItemViewHolder extends BaseContactViewHolder {

    /**
     * When false, the premium label never shows, whatever the item says, so it never hides the
     * request buttons.
     */
    private final boolean showPremiumLabelForWinks;
    /**
     * When true, the accept and reject buttons stay hidden for every chat request.
     */
    private final boolean hideChatRequestButtonsFromConnectScreen;
    private final ConfigManager configManager;
    private final FrameLayout foreground;
    private final View itemBackground;
    private final ConnectAvatarView connectAvatarView;
    private final TextView nameTextView;
    private final ImageView giftImageView;
    private final MyTextView chatRequestTextView;
    private final MyTextView premiumTextView;
    private final MyTextView subContentTextView;
    private final View requestButtonsContainer;
    private final LottieAnimationView acceptRequestImageView;
    private final LottieAnimationView rejectRequestImageView;
    private final AppCompatImageView matchmakerBadgeImageView;
    /**
     * Used only for a non-empty message marked as new; chatPreviewReadColor covers every other
     * case.
     */
    private int chatPreviewUnreadColor;
    private int chatPreviewReadColor;

    @Override
    void populate(Contact contact) {
        populate((ContactItem) contact);
    }

    @Override
    void update(Contact contact, List<Object> payloads) {
        update((ContactItem) contact, payloads);
    }

    /**
     * Inflates the row without attaching it, which leaves attachment to the RecyclerView.
     */
    public static ContactItemViewHolder create(ViewGroup parent, ConfigManager configManager, @ColorInt int chatPreviewReadColor, @ColorInt int chatPreviewUnreadColor,
                                               boolean showPremiumLabelForWinks, boolean hideChatRequestButtonsFromConnectScreen,
                                               OnContactListener onContactListener, OnChatRequestListener onChatRequestListener) {
        return new ContactItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_layout_v2, parent, false), configManager,
                chatPreviewReadColor, chatPreviewUnreadColor, showPremiumLabelForWinks, hideChatRequestButtonsFromConnectScreen, onContactListener, onChatRequestListener);
    }

    public ContactItemViewHolder(@NonNull View itemView, @NonNull ConfigManager configManager, @ColorInt int chatPreviewReadColor, @ColorInt int chatPreviewUnreadColor,
                                 boolean showPremiumLabelForWinks, boolean hideChatRequestButtonsFromConnectScreen,
                                 @NotNull OnContactListener onContactListener, @NotNull OnChatRequestListener onChatRequestListener) {
        super(itemView);
        this.chatPreviewReadColor = chatPreviewReadColor;
        this.chatPreviewUnreadColor = chatPreviewUnreadColor;
        this.showPremiumLabelForWinks = showPremiumLabelForWinks;
        this.hideChatRequestButtonsFromConnectScreen = hideChatRequestButtonsFromConnectScreen;
        this.configManager = configManager;
        foreground = itemView.findViewById(R.id.foreground);
        itemBackground = itemView.findViewById(R.id.item_background);
        connectAvatarView = itemView.findViewById(R.id.connect_avatar_view);
        nameTextView = itemView.findViewById(R.id.tvName);
        giftImageView = itemView.findViewById(R.id.imageViewGift);
        chatRequestTextView = itemView.findViewById(R.id.tvChatRequest);
        premiumTextView = itemView.findViewById(R.id.tvPremium);
        subContentTextView = itemView.findViewById(R.id.tvSubContent);
        requestButtonsContainer = itemView.findViewById(R.id.button_container);
        acceptRequestImageView = itemView.findViewById(R.id.accept_request_image_button);
        rejectRequestImageView = itemView.findViewById(R.id.reject_request_image_button);
        matchmakerBadgeImageView = itemView.findViewById(R.id.matchmaker_badge_image_view);

        // Under the 2023 design flag, the name text turns black.
        if (configManager.getEnableNewDesign2023()) {
            nameTextView.setTextColor(nameTextView.getContext().getResources().getColor(com.solrolor.view.R.color.black));
            subContentTextView.getResources().getColor(com.solrolor.view.R.color.neutral_6);
            subContentTextView.getResources().getColor(com.solrolor.view.R.color.black);
        }

        // Reports the contact from the last full bind and the current adapter position. That
        // position can be RecyclerView.NO_POSITION (-1) if the row is no longer bound to an
        // adapter item.
        itemBackground.setOnClickListener(v -> {
            onContactListener.onContactClick((ContactItem) getItem(), getAdapterPosition());
        });

        // A tap only plays the animation. The result is reported when the animation ends, after
        // progress is reset to 0 so the next tap replays it from the start.
        rejectRequestImageView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rejectRequestImageView.setProgress(0);
                onChatRequestListener.onChatRequestResult((ContactItem) getItem(), false);
            }
        });
        rejectRequestImageView.setOnClickListener(v -> rejectRequestImageView.playAnimation());

        // Same flow as reject, but reports approved as true.
        acceptRequestImageView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                acceptRequestImageView.setProgress(0);
                onChatRequestListener.onChatRequestResult((ContactItem) getItem(), true);
            }
        });
        acceptRequestImageView.setOnClickListener(v -> acceptRequestImageView.playAnimation());

        connectAvatarView.hideOverlay();
    }

    /**
     * Runs every setter so a recycled row keeps nothing from its previous contact, except the
     * clock expiry time, which is written only when positive.
     */
    void populate(@NonNull ContactItem item) {

        Timber.e("gei, connect: %s", item);

        setName(item);
        setMessage(item);
        setMessageColor(item);
        setImage(item);
        setClockView(item);
        setStatus(item);
        setLabel(item);
        setFaded(item);
        showMatchmakerBadge(item);
    }

    /**
     * Needs a non-empty payloads list whose first element is a ContactItem.Payload; any later
     * entries are ignored. A status change and a premium change both lead to setLabel, which gives
     * the same result if it runs twice. Name, active status and matchmaker badge change only on a
     * full bind.
     */
    void update(@NotNull ContactItem contact, @NonNull List<Object> payloads) {

        ContactItem.Payload payload = (ContactItem.Payload) payloads.get(0);

        if (payload.getMessageChanged()) {
            setMessage(contact);
        }

        if (payload.getMessageColorChanged()) {
            setMessageColor(contact);
        }

        if (payload.getChatRequestStatusChanged()) {
            setLabel(contact);
        }

        if (payload.getMatchExpiryTimeChanged()) {
            setClockView(contact);
        }

        if (payload.getShowPremiumLabelChanged()) {
            setLabel(contact);
        }

        if (payload.getHasBlurChanged()) {
            setAvatar(contact);
        }

        if(payload.isFadedChanges()){
            setFaded(contact);
        }
    }

    /**
     * Reads the contact stored by the last full bind, so a full bind must come first.
     */
    @Override
    public boolean canSacrifice() {
        return ((ContactItem) getItem()).getCanSacrifice();
    }

    @Override
    public View getForegroundView() {
        return foreground;
    }

    private void setName(@NonNull ContactItem item) {
        nameTextView.setText(item.getName());
    }

    private void setMessage(@NonNull ContactItem item) {
        String message = item.getMessage();

        if (TextUtils.isEmpty(message)) {

        }

        if (item.isTyping()) {
            subContentTextView.setText(R.string.chat_is_typing);
        } else {
            subContentTextView.setText(item.getMessage());
        }

        // Matched messages get a clock icon on the left. Other types clear the icons a recycled
        // row may still carry. Similarities messages then replace the text, including the typing
        // string, with the message parsed as HTML.
        if (item.getMessageType() == ContactItem.Companion.getMESSAGE_TYPE_MATCHED()) {
            subContentTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.contactlist_clock_transparent, 0, 0, 0);
        } else {
            subContentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (item.getMessageType() == ContactItem.Companion.getMESSAGE_TYPE_SIMILARITIES()) {
                subContentTextView.setText(Html.fromHtml(message));
            }
        }

    }

    /**
     * Example: a non-empty message with hasNewMessage true gets the unread color. An empty message
     * gets the read color even when marked new.
     */
    private void setMessageColor(@NonNull ContactItem item) {
        if (!TextUtils.isEmpty(item.getMessage())) {
            if (item.getHasNewMessage()) {
                subContentTextView.setTextColor(chatPreviewUnreadColor);
            } else {
                subContentTextView.setTextColor(chatPreviewReadColor);
            }
        } else {
            subContentTextView.setTextColor(chatPreviewReadColor);
        }
    }

    private void setImage(@NonNull ContactItem item) {
        setAvatar(item);
    }

    /**
     * Example: with fadeTime 0 the clock is hidden and the earlier expiry stays. With a positive
     * fadeTime on a group, the expiry is recorded but the clock stays hidden.
     */
    private void setClockView(@NonNull ContactItem item) {
        long expiryTime = item.getFadeTime();
        if (expiryTime > 0) connectAvatarView.setClockViewExpiryTime(expiryTime);

        connectAvatarView.setClockViewVisible(!item.isGroup() && expiryTime > 0);
    }

    private void setAvatar(@NonNull ContactItem item) {
        connectAvatarView.setVisibility(View.VISIBLE);
        String imageUrl = item.getImage();
        // A null or empty URL shows the broken-image placeholder. Otherwise the blur flag goes
        // along with the URL, which is why update reruns this method on blur changes.
        if (TextUtils.isEmpty(imageUrl)) {
            connectAvatarView.setAvatarResId(com.solrolor.view.R.drawable.icon_broken_image_circle);
        } else {
            connectAvatarView.setAvatar(imageUrl, item.getBlurImage());
        }
    }

    private void setStatus(@NonNull ContactItem item) {
        connectAvatarView.setStatusVisible(item.isActive());
    }

    private void setLabel(@NonNull ContactItem item) {
        boolean showPremiumLabel = item.getShowPremiumLabel() && showPremiumLabelForWinks;
        // True only when the contact is a GiftTransaction whose receiverId equals its own user id.
        // The gift icon stays hidden either way; the flag only suppresses the request buttons.
        boolean giftVisible = item.getContact() instanceof GiftTransaction && ((GiftTransaction) item.getContact()).receiverId == item.getContact().getUserId();
        chatRequestTextView.setVisibility(View.GONE);
        premiumTextView.setVisibility(showPremiumLabel ? View.VISIBLE : View.GONE);
        giftImageView.setVisibility(View.GONE);
        // Example: chat request true, hide flag false, no premium label and no gift gives VISIBLE.
        // Turning the premium label on gives GONE.
        requestButtonsContainer.setVisibility(!giftVisible && item.isChatRequest() && !hideChatRequestButtonsFromConnectScreen && !showPremiumLabel ? View.VISIBLE : View.GONE);
    }

    /**
     * Faded rows drop the name and preview text to 40% opacity. Unfaded rows go back to alpha 1,
     * so recycled rows recover.
     */
    private void setFaded(@NonNull ContactItem item) {
        final boolean shouldFade = item.isFaded();
        final float textAlpha = shouldFade ? 0.4f : 1f;
        connectAvatarView.setFaded(shouldFade);
        nameTextView.setAlpha(textAlpha);
        subContentTextView.setAlpha(textAlpha);
    }

    private void showMatchmakerBadge(@NonNull ContactItem item) {
        matchmakerBadgeImageView.setVisibility(item.isMatchMaker() ? View.VISIBLE : View.GONE);
    }

    public interface OnContactListener {
        void onContactClick(@NonNull ContactItem item, int position);
    }

    /**
     * Called after the accept (approved true) or reject (false) animation finishes.
     */
    public interface OnChatRequestListener {
        void onChatRequestResult(@NonNull ContactItem contactItem, boolean approved);
    }
}
