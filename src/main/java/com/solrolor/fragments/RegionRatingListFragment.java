/*
 * Shows the region rating list screen and decides where a tapped profile leads. onCreateView
 * inflates the layout, onActivityCreated binds the views and listeners, and the list's event bus
 * subscription is held only between onResume and onPause. A tap on the user's own entry opens a
 * profile preview, a tap on someone with no contact or a GuaranteedMatch opens a profile card, and
 * any other contact opens a chat.
 */
package com.solrolor.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.activity.ChatActivity;
import com.solrolor.api.thrift.FullUserProfile;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.GuaranteedMatch;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.objects.SolrolorUser;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.utils.TutorialToastUtils;
import com.solrolor.views.RegionRatingListView;
import com.solrolor.views.toastview.ToastView;

import javax.inject.Inject;

public class RegionRatingListFragment extends BaseFragment implements RegionRatingListView.OnItemClickListener {
    private static final String TAG = RegionRatingListFragment.class.getSimpleName();

    /**
     * Package-private rather than private because the injection adapter assigns these two fields
     * directly.
     */
    @Inject
    ProfileManager profileManager;

    @Inject
    ContactsManager contactsManager;

    private TextView tvSubHeader;
    private RegionRatingListView regionRatingListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_region_rating_list, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View v = getView();
        // Views are bound only when getView() is non-null; onResume and onPause then rely on
        // regionRatingListView having been found here.
        if (v != null) {
            tvSubHeader = (TextView) v.findViewById(R.id.tv_region_rating_list_subheader);
            regionRatingListView = (RegionRatingListView) v.findViewById(R.id.region_rating_listview);
            regionRatingListView.setOnItemClickListener(this);
            // The subheader is revealed only after a pull-to-refresh has finished.
            regionRatingListView.setOnPullToRefreshCompletedListener(new RegionRatingListView.OnPullToRefreshCompletedListener() {
                @Override
                public void onPullToRefreshCompleted(View view) {
                    tvSubHeader.setVisibility(View.VISIBLE);
                }
            });

            // Tapping the header behaves like the system back button.
            v.findViewById(R.id.header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterEventBus in onPause, so the list receives bus events only while
        // the fragment is resumed.
        regionRatingListView.registerEventBus();

        // The tooltip appears at most once, because the flag is cleared right after the toast is
        // shown and later resumes skip this block.
        if (TutorialStatusUtils.isShouldShowTutorial(getActivity(), "TUTORIAL_REGION_RATING_LIST")) {
            ToastView toast = TutorialToastUtils.makeTutorialToast(getActivity(), R.drawable.ic_profile_status_all, R.string.rrl_first_time_tooltip,
                    ToastView.Duration.LONG, ToastView.ToastViewGravity.TOP, true);
            toast.setDuration(5000);
            toast.show();
            TutorialStatusUtils.setShouldShowTutorial(getActivity(), "TUTORIAL_REGION_RATING_LIST", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        regionRatingListView.unregisterEventBus();
    }

    @Override
    public void onItemClick(View view, FullUserProfile profile) {
        // The tapped entry is the current user when its id, as an int, equals the logged-in
        // profile's id.
        boolean isMe = profile.userId.intValue() == profileManager.getSolrolorProfile().getUserId();
        if (isMe) {
            previewMyProfile(profile);
        } else {
            SolrolorContact solrolorContact = contactsManager.getContactForUserId(profile.userId.intValue());

            // With no stored contact, or a GuaranteedMatch, there is no chat to open, so a profile
            // card is added over R.id.root with a back-stack entry that Back removes.
            if (solrolorContact == null || solrolorContact instanceof GuaranteedMatch) {
                OneProfileFragmentV2 oneProfileFragment = new OneProfileFragmentV2();
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_match_item", new MatchItem(profile));
                oneProfileFragment.setArguments(bundle);

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(com.solrolor.view.R.anim.slide_in_from_bottom_short, com.solrolor.view.R.anim.slide_out_to_bottom_short);
                ft.add(R.id.root, oneProfileFragment, OneProfileFragmentV2.class.getSimpleName());
                ft.addToBackStack(OneProfileFragmentV2.class.getSimpleName());
                ft.commit();
            } else {
                Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                // The id is passed as a string; concatenating with the empty string turns an id of
                // 42 into "42".
                chatIntent.putExtra("user_id", "" + profile.userId);
                startActivity(chatIntent);
            }
        }
    }

    /**
     * Opens the user's own profile as a preview with action buttons and last-active info hidden,
     * built from the tapped profile plus the gender flag and id from ProfileManager, and added to
     * the back stack under MyProfilePreview so Back dismisses it.
     */
    private void previewMyProfile(FullUserProfile profile) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentChatProfile fragment = new FragmentChatProfile();
        Bundle args = new Bundle();
        args.putBoolean("ShowActionButtons", false);
        SolrolorUser user = new SolrolorUser(profile, profileManager.isUserMale());
        args.putSerializable("FullProfile", user);
        args.putLong("UserId", profileManager.getSolrolorProfile().getUserId());
        args.putBoolean("HideLastActive", true);
        String fragmentTag = "MyProfilePreview";
        fragment.setArguments(args);

        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(com.solrolor.view.R.anim.slide_in_from_bottom_short, com.solrolor.view.R.anim.slide_out_to_bottom_short);
        ft.add(R.id.root, fragment, fragmentTag);
        ft.addToBackStack(fragmentTag);
        ft.commit();
    }

}
