/*
 * Holds one final reference for each view of a chat layout, plus a nested binding for an included
 * avatar-info layout, so callers reach views through typed fields instead of id lookups. A
 * subclass collects the views and hands them to the protected constructor, which stores each one
 * once. Because every field is final, the set of views is fixed for the binding's lifetime. The
 * superclass keeps the root view, the binding component and the observed-field count.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.solrolor.view.newswipe.chatinputlayout.ChatInputLayout;
import com.solrolor.view.newswipe.chatinputlayout.ChatInputLayout2;
import com.solrolor.views.ConnectAvatarView;
import com.solrolor.views.EmptyChatLayout;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

/**
 * Abstract, so it is built only through a subclass that knows which array slot holds each view.
 * Nothing here reads or changes the views themselves.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adminButtonLayout;
    @NonNull
    public final RelativeLayout cancelButton;
    /**
     * The only nullable field here. FragmentChatBindingImpl passes null when the included view is
     * missing from the inflated tree, so callers must check it before use.
     */
    @Nullable
    public final LayoutCenterAvatarInfoBinding centerAvatarInfo;
    @NonNull
    public final LinearLayout chatDisabledContent;
    @NonNull
    public final MyTextView chatDisabledTextView;
    @NonNull
    public final ChatInputLayout chatInputLayout;
    @NonNull
    public final ChatInputLayout2 chatInputLayout2;
    @NonNull
    public final RecyclerView chatRecyclerView;
    @NonNull
    public final ConnectAvatarView connectAvatarView;
    @NonNull
    public final RippleButton contactUsButton;
    /**
     * In FragmentChatBindingImpl this is the root view of the layout, taken from slot 0.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EmptyChatLayout emptyChatLayout;
    @NonNull
    public final RippleButton eventsButton;
    @NonNull
    public final LinearLayout eventsContainer;
    /**
     * Filled from slot 18 in FragmentChatBindingImpl. It sits next to ivClock (slot 19) and
     * fadingTimerTextView (slot 20).
     */
    @NonNull
    public final LinearLayout fadingTimerContainer;
    @NonNull
    public final MyTextView fadingTimerTextView;
    @NonNull
    public final RippleButton faqButton;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final LinearLayout headerTitleContainer;
    @NonNull
    public final LoadingImageView info;
    @NonNull
    public final ImageView ivClock;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final FrameLayout mainContentLayout;
    @NonNull
    public final MyTextView nameTextView;
    @NonNull
    public final LoadingImageView remoteBackgroundImageView;
    @NonNull
    public final RippleButton reviveChatButton;
    @NonNull
    public final RippleButton sayHiFlirtButton;
    @NonNull
    public final ImageButton shareConversationButton;
    @NonNull
    public final MyTextView typingTextView;
    @NonNull
    public final MaterialRippleLayout unmatchContainer;
    @NonNull
    public final MyTextView unmatchPrimaryTextView;
    @NonNull
    public final MyTextView unmatchSecondaryText;
    /**
     * Parameters follow the alphabetical order of the field names, and a subclass must pass each
     * view in exactly this position. There are six MyTextView, five RippleButton and five
     * LinearLayout parameters, so swapping two views of the same type still compiles but wires the
     * wrong view to the field.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adminButtonLayout, RelativeLayout cancelButton,
        LayoutCenterAvatarInfoBinding centerAvatarInfo, LinearLayout chatDisabledContent,
        MyTextView chatDisabledTextView, ChatInputLayout chatInputLayout,
        ChatInputLayout2 chatInputLayout2, RecyclerView chatRecyclerView,
        ConnectAvatarView connectAvatarView, RippleButton contactUsButton, FrameLayout container,
        EmptyChatLayout emptyChatLayout, RippleButton eventsButton, LinearLayout eventsContainer,
        LinearLayout fadingTimerContainer, MyTextView fadingTimerTextView, RippleButton faqButton,
        RelativeLayout header, LinearLayout headerTitleContainer, LoadingImageView info,
        ImageView ivClock, LottieAnimationView lottieAnimationView, FrameLayout mainContentLayout,
        MyTextView nameTextView, LoadingImageView remoteBackgroundImageView,
        RippleButton reviveChatButton, RippleButton sayHiFlirtButton, ImageButton shareConversationButton,
        MyTextView typingTextView, MaterialRippleLayout unmatchContainer,
        MyTextView unmatchPrimaryTextView, MyTextView unmatchSecondaryText) {
        // Must run first. It hands the superclass the observed-field count, which
        // FragmentChatBindingImpl passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adminButtonLayout = adminButtonLayout;
        this.cancelButton = cancelButton;
        // Stored as given, possibly null. The nested binding is created by the subclass, not here.
        this.centerAvatarInfo = centerAvatarInfo;
        this.chatDisabledContent = chatDisabledContent;
        this.chatDisabledTextView = chatDisabledTextView;
        this.chatInputLayout = chatInputLayout;
        this.chatInputLayout2 = chatInputLayout2;
        this.chatRecyclerView = chatRecyclerView;
        this.connectAvatarView = connectAvatarView;
        this.contactUsButton = contactUsButton;
        this.container = container;
        this.emptyChatLayout = emptyChatLayout;
        this.eventsButton = eventsButton;
        this.eventsContainer = eventsContainer;
        this.fadingTimerContainer = fadingTimerContainer;
        this.fadingTimerTextView = fadingTimerTextView;
        this.faqButton = faqButton;
        this.header = header;
        this.headerTitleContainer = headerTitleContainer;
        this.info = info;
        this.ivClock = ivClock;
        this.lottieAnimationView = lottieAnimationView;
        this.mainContentLayout = mainContentLayout;
        this.nameTextView = nameTextView;
        this.remoteBackgroundImageView = remoteBackgroundImageView;
        this.reviveChatButton = reviveChatButton;
        this.sayHiFlirtButton = sayHiFlirtButton;
        this.shareConversationButton = shareConversationButton;
        this.typingTextView = typingTextView;
        this.unmatchContainer = unmatchContainer;
        this.unmatchPrimaryTextView = unmatchPrimaryTextView;
        this.unmatchSecondaryText = unmatchSecondaryText;
    }
}
