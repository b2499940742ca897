/*
 * Shows a full-screen "just matched" dialog for one contact. onCreate injects the dependencies and
 * reads the contact from the arguments. setupView then fills the names and avatars, clears the
 * new-match notification, stores a preference flag and starts staggered pop-in animations. While
 * the dialog is resumed it listens on the bus, so a profile update can refresh the user's own
 * avatar. Either button plays a collapse animation and then dismisses, and the send-message button
 * also opens a chat with the contact.
 */
package com.solrolor.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.ChatActivity;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.ChatLauncher;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.objects.TypeNotification;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.AnimationUtils;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.stackview.ScreenUtil;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * Dialog for the JUST_GOT_MATCH screen. setupView dereferences contact, so the "Contact" argument
 * must hold a SolrolorContact before the view is built.
 */
public class DialogJustMatch extends BaseBlurDialogFragment {

    /**
     * The three injected fields are filled by the inject call in onCreate, which runs before
     * onResume and setupView use them.
     */
    @Inject
    BusProvider bus;

    @Inject
    ProfileManager profileManager;

    @Inject
    MetricsReporter metricsReporter;

    /**
     * Captured in setupView and used there only to format the match text.
     */
    private Activity activity;

    private LoadingImageView avatarFriend, avatarSelf;

    private View sendMessageButton;

    private View cancelButton;

    /**
     * Stays null unless the argument is a SolrolorContact; dismissByAnimating also reads its user
     * id to open the chat.
     */
    private SolrolorContact contact;

    private TextView tvMatch;

    private TextView tvItsMatch;

    private View avatarsLayout;

    private View avatarFriendLayout;

    private ViewGroup mainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume, which calls bus and metricsReporter.
        Application.get(getActivity()).inject(this);
        if (getArguments() != null) {
            Serializable serializable = getArguments().getSerializable("Contact");
            if (serializable != null) {
                // Any other Serializable type is ignored, so contact keeps its previous value.
                if (serializable instanceof SolrolorContact) {
                    contact = (SolrolorContact) serializable;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so onProfileUpdated is delivered
        // only while the dialog is resumed.
        bus.register(this);
        metricsReporter.reportShowScreen(Event.EventScreen.JUST_GOT_MATCH);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        metricsReporter.reportLeaveScreen(Event.EventScreen.JUST_GOT_MATCH);
    }

    @Override
    protected void setupView(View view) {
        activity = getActivity();

        mainLayout = view.findViewById(R.id.main_layout);
        // Zero padding plus a minimum size equal to the screen width and height lets the layout
        // cover the whole screen; requestLayout and invalidate make the new sizes take effect.
        mainLayout.setPadding(0, 0, 0, 0);
        int screenWidth = ScreenUtil.getWidthScreen(getActivity());
        int screenHeight = ScreenUtil.getScreenHeight(getActivity());
        mainLayout.setMinimumWidth(screenWidth);
        mainLayout.setMinimumHeight(screenHeight);
        mainLayout.requestLayout();
        mainLayout.invalidate();

        cancelButton = view.findViewById(R.id.btnCancel);
        // Passing false collapses and dismisses without opening a chat.
        cancelButton.setOnClickListener(v -> dismissByAnimating(false));
        avatarFriend = view.findViewById(R.id.avatarFriend);
        avatarSelf = view.findViewById(R.id.avatarSelf);

        avatarFriendLayout = view.findViewById(R.id.avatarFriendLayout);

        sendMessageButton = view.findViewById(R.id.sendMessage);
        // Hidden until its delayed animation starts, whose start listener makes it visible at
        // scale 0, so it never shows at full size during the 300 ms delay.
        sendMessageButton.setVisibility(View.INVISIBLE);
        // Passing true makes the end of the collapse animation launch the chat.
        sendMessageButton.setOnClickListener(v -> dismissByAnimating(true));

        tvMatch = view.findViewById(R.id.textMatched);
        tvMatch.setText(activity.getString(R.string.like_each_other, contact.getFirstName()));

        // Either a thumbnail or a full avatar enables loading, but the URL passed is always
        // getAvatar(), with the second argument false.
        if (!Utils.isBlank(contact.getAvatarThumbnail()) || !Utils.isBlank(contact.getAvatar())) {
            avatarFriend.setUrl(contact.getAvatar(), false);
        }

        SolrolorProfile profile = profileManager.getSolrolorProfile();

        // With no profile yet, the own avatar stays empty until onProfileUpdated supplies one.
        if (profile != null) {
            if (!Utils.isBlank(profile.getAvatarThumbnail()) || !Utils.isBlank(profile
                    .getAvatar())) {
                avatarSelf.setUrl(profile.getAvatar());
            }
        }

        // Removes any pending NEW_MATCH notification for this screen.
        PushUtil.cancelNotification(getActivity(), TypeNotification.NEW_MATCH);
        tvItsMatch = view.findViewById(R.id.its_match_title);

        // For every contact whose user id is not 1, "got_first_match" is written as true; later
        // matches just write true again.
        if (contact.getUserId() != 1) {
            SharedPreferenceUtils.saveBooleanValue(getActivity(), "got_first_match", true);
        }

        avatarsLayout = view.findViewById(R.id.avatarsLayout);

        // Each of these scale sets runs its first set and then its second; the second starts at
        // 1.5, where the first ends, so the grow-in flows straight into the bounce that settles at
        // 1.
        AnimatorSet scaleIn = AnimationUtils.scale(tvItsMatch, 200, 0.1f, 1.5f);
        AnimatorSet scaleBack = AnimationUtils.scale(tvItsMatch, 100, 1.5f, 0.8f, 1.1f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(scaleIn, scaleBack);
        // Each AnimatorSet starts on its own, so the title and the avatar row bounce at the same
        // time.
        set.start();

        scaleIn = AnimationUtils.scale(avatarsLayout, 200, 0.1f, 1.5f);
        scaleBack = AnimationUtils.scale(avatarsLayout, 100, 1.5f, 0.8f, 1.1f, 1f);

        set = new AnimatorSet();
        set.playSequentially(scaleIn, scaleBack);
        set.start();

        // The match text uses a smaller overshoot of 1.1 and starts 200 ms after the title.
        scaleIn = AnimationUtils.scale(tvMatch, 200, 0.1f, 1.1f);
        scaleBack = AnimationUtils.scale(tvMatch, 100, 1.1f, 0.8f, 1f);

        AnimatorSet set2 = new AnimatorSet();
        set2.playSequentially(scaleIn, scaleBack);
        set2.setStartDelay(200);

        set2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // onAnimationStart fires only after the start delay, so the text is reset to scale
                // 0 and shown at that moment rather than at full size.
                tvMatch.setScaleX(0);
                tvMatch.setScaleY(0);
                tvMatch.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

        });

        set2.start();

        // The send button starts last, 300 ms in, with no overshoot above 1.
        scaleIn = AnimationUtils.scale(sendMessageButton, 200, 0.1f, 1f);
        scaleBack = AnimationUtils.scale(sendMessageButton, 100, 1f, 0.8f, 1f);

        set2 = new AnimatorSet();
        set2.playSequentially(scaleIn, scaleBack);
        set2.setStartDelay(300);

        set2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                sendMessageButton.setScaleX(0);
                sendMessageButton.setScaleY(0);
                sendMessageButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

        });

        set2.start();
    }

    /**
     * Runs on bus events while resumed. Unlike setupView, it checks only that the avatar is
     * non-null, not that it is non-blank.
     */
    @Subscribe
    public void onProfileUpdated(ProfileManager.ProfileUpdated event) {
        SolrolorProfile profile = profileManager.getSolrolorProfile();
        if (profile != null) {
            if (profile.getAvatar() != null) {
                avatarSelf.setUrl(profile.getAvatar());
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_just_match;
    }

    /**
     * Shrinks all five views to 0 and fades the main layout from alpha 1 to 0 together, with an
     * accelerate interpolator applied to the whole set. The dialog is dismissed only when the set
     * ends.
     */
    private void dismissByAnimating(final boolean sendMessage) {
        AnimatorSet scale1 = AnimationUtils.scale(tvItsMatch, 100, 1f, 0.5f, 1.6f, 0f);
        AnimatorSet scale2 = AnimationUtils.scale(avatarsLayout, 100, 1f, 0.5f, 1.6f, 0f);
        AnimatorSet scale3 = AnimationUtils.scale(tvMatch, 200, 1f, 0f);
        AnimatorSet scale5 = AnimationUtils.scale(sendMessageButton, 200, 1f, 0f);
        AnimatorSet scale6 = AnimationUtils.scale(cancelButton, 100, 1f, 0.5f, 1.3f, 0);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mainLayout, "alpha", 1, 0);

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateInterpolator());

        set.playTogether(scale1, scale2, scale3, scale5, scale6, alpha);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FragmentActivity activity = getActivity();
                // If the fragment is detached or its activity is finishing, nothing happens at the
                // end: no chat is opened and dismiss is not called.
                if (activity != null && !ActivityUtils.isFinishing(activity)) {
                    if (sendMessage) {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("user_id", contact.getUserId() + "");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The user id is turned into a decimal string, so id 42 becomes "42".
                        new ChatLauncher(activity).launchChat(activity, contact.getUserId() + "", null, null, true, null);
                    }
                    // Runs after the chat launch is requested, so the dialog stays up until then.
                    dismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

        });

        set.start();

    }
}
