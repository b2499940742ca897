/*
 * Shows the members of one chat group in a grid three cells wide, with exit, back and chat
 * buttons. The group comes from newInstance or the arguments bundle. onCreate injects the
 * dependencies and loads the members from the ORM store, and onActivityCreated binds the views and
 * builds the adapter. The bus is registered only between onResume and onPause, so presence and
 * room-drop events arrive only in that window. Until the user has said hi, avatars are blurred and
 * tapping a member shows only an alert. A successful room-membership drop deletes the group
 * locally, reloads the groups, pops this fragment and notifies the listener.
 */
package com.solrolor.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.solrolor.Application;
import com.solrolor.activity.ChatActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GroupsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.Group;
import com.solrolor.data.managers.model.GuaranteedMatch;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.SolrolorGroupMember;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.FastBlur;
import com.solrolor.utils.Log;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.StringUtils;
import com.solrolor.utils.UiUtils;
import com.solrolor.view.R;
import com.solrolor.views.AlertDialogUtils;
import com.solrolor.views.LoadingImageView;
import com.solrolor.xmpp.ChatClient;
import com.solrolor.xmpp.MucClient;
import com.solrolor.xmpp.events.MucPresenceEvent;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class GroupProfilesFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Called after the group has been deleted locally and this fragment popped, following a drop
     * response with no error.
     */
    public interface OnBlockedGroupListener {

        void onBlockedGroup();

    }

    /**
     * All injected fields are filled by Application.inject in onCreate and are null before that
     * call.
     */
    @Inject
    BusProvider bus;
    @Inject
    MucClient mucClient;
    @Inject
    GroupsManager groupsManager;
    @Inject
    ContactsManager contactsManager;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    ProfileManager profileManager;
    @Inject
    SolrolorProfile profile;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    ChatClient chatClient;
    @Inject
    CommonOrmService commonOrmService;

    /**
     * Stays null until setupGroupProfileAdapter succeeds, which is why the presence handler checks
     * it.
     */
    private GroupProfilesAdapter adapter;
    private Button exitGroupButton;
    private TextView groupNameTextView;
    private Group group;
    /**
     * The same list backs the adapter, so a grid position indexes it directly in onItemClick.
     */
    private List<SolrolorGroupMember> groupMembers;
    private GridView membersGridView;
    private Button chatToViewMembersButton;

    private OnBlockedGroupListener onBlockedGroupListener;
    /**
     * When false, avatars are blurred, member taps are refused and the chat button stays visible.
     */
    private boolean isSaidHi;

    public void setOnBlockedGroupListener(OnBlockedGroupListener onBlockedGroupListener) {
        this.onBlockedGroupListener = onBlockedGroupListener;
    }

    /**
     * The group and its members are set straight on the new instance. The group and isSaidHi also
     * go into the arguments bundle, so a fragment rebuilt by the system gets them back in onCreate.
     */
    public static GroupProfilesFragment newInstance(Group group, boolean isSaidHi,
                                                    CommonOrmService commonOrmService) {
        GroupProfilesFragment groupProfilesFragment = new GroupProfilesFragment();
        groupProfilesFragment.group = group;
        // The id becomes a String by concatenation, so user id 42 is queried as "42". The member
        // list is not put in the bundle; onCreate queries it again from the store.
        groupProfilesFragment.groupMembers = commonOrmService.getMembersForGroupId("" + group
                .getUserId());
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_said_hi", isSaidHi);
        bundle.putSerializable("group", group);
        groupProfilesFragment.setArguments(bundle);
        return groupProfilesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before anything reads the @Inject fields. The first such use is the
        // members lookup below.
        Application.get(getActivity()).inject(this);
        // When arguments exist, the group set by newInstance is replaced by the bundle's
        // deserialized copy, and the members are queried again.
        if (getArguments() != null) {
            isSaidHi = getArguments().getBoolean("is_said_hi");
            group = (Group) getArguments().getSerializable("group");
            groupMembers = commonOrmService.getMembersForGroupId("" + group.getUserId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is not attached here because the fragment manager adds it to the container
        // itself.
        return inflater.inflate(R.layout.fragment_group_profiles, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here, once the activity exists, because setupGroupProfileAdapter
        // needs getActivity for the screen width.
        membersGridView = (GridView) getView().findViewById(R.id.group_members_grid_view);
        exitGroupButton = (Button) getView().findViewById(R.id.group_exit_button);
        groupNameTextView = (TextView) getView().findViewById(R.id.group_name_text_view);
        chatToViewMembersButton = (Button) getView().findViewById(R.id.chat_to_view_members_button);

        exitGroupButton.setOnClickListener(this);

        // The group must already be non-null here, from newInstance or the arguments, because its
        // name is read just below.
        setupGroupProfileAdapter();

        membersGridView.setOnItemClickListener(this);

        groupNameTextView.setText(group.getFirstName());
        getView().findViewById(R.id.top_back_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both this button and the chat button pop this fragment synchronously,
                        // returning to whatever lies beneath it on the back stack.
                        getFragmentManager().popBackStackImmediate();
                    }
                });

        chatToViewMembersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStackImmediate();
            }
        });

        // Once hi has been said, the back button is left as the only way out.
        if (isSaidHi) {
            chatToViewMembersButton.setVisibility(View.GONE);
        }

        UiUtils.setHorizontalTracking(exitGroupButton, 0.5f);
        UiUtils.setHorizontalTracking(chatToViewMembersButton, 0.5f);
    }


    private void setupGroupProfileAdapter() {
        // The screen width is split three ways; a 1080-pixel-wide screen gives 360-pixel cells,
        // used as both width and height of each avatar.
        int gridItemSize = DisplayUtil.getScreenSize(getActivity()).width / 3;

        try {
            // Blurring is the inverse of isSaidHi. If construction throws, the exception is only
            // logged: adapter keeps its previous value and the grid keeps its previous adapter.
            adapter = new GroupProfilesAdapter(getActivity(), mucClient, gridItemSize,
                    groupMembers, !isSaidHi, profile);
            membersGridView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e(this, e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the register in onResume, so each registration is balanced and
        // subscribers never run while the fragment is paused.
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onClick(View v) {
        // Only the exit button is routed through this listener; the back and chat buttons have
        // their own.
        if (v == exitGroupButton) {
            // No result is handled here; onRoomMembershipDropped reacts to drop responses posted
            // on the bus.
            ShowPopupManager.showPopupExitGroup(getActivity(), mucClient, thriftConnector,
                    profileManager, group);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The member is read before the isSaidHi check, so an out-of-range position throws
            // into the catch even when only the alert would have shown.
            SolrolorGroupMember member = groupMembers.get(position);
            if (!isSaidHi) {
                AlertDialogUtils.showAlertWithoutTitle(getActivity(), R.string
                        .cant_view_profile_conversation_is_not_started);
            } else {
                showFullProfile(member);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onRoomMembershipDropped(ThriftConnector.DropRoomMembershipResponse response) {
        // Only a null error counts as success; any other response leaves the group and the
        // fragment in place.
        if (response.error == null) {
            // The group is deleted by its hashed XMPP user as a string id, its raw XMPP user and
            // the current profile's user id. The groups are then reloaded from the database before
            // this fragment pops.
            commonOrmService.deleteGroup("" + StringUtils.getHashId(group.getXmppUser()),
                    group.getXmppUser(), profileManager.getSolrolorProfile().getUserId());
            groupsManager.loadGroupsFromDB();
            getFragmentManager().popBackStackImmediate();
            // The listener is optional and runs only after the pop has completed.
            if (onBlockedGroupListener != null) {
                onBlockedGroupListener.onBlockedGroup();
            }
        }
    }

    private void showFullProfile(SolrolorGroupMember contact) {
        // A contact that is unknown or is a GuaranteedMatch gets the profile overlay; any other
        // contact opens a chat instead.
        SolrolorContact solrolorContact = contactsManager.getContactForUserId(contact.getContactId());
        if (solrolorContact == null || (solrolorContact instanceof GuaranteedMatch)) {
            FragmentChatProfile chatProfile = new FragmentChatProfile();
            Bundle args = new Bundle();

            args.putBoolean("ShowActionButtons", false);
            // The contact id must be a numeric string. Otherwise parseLong throws
            // NumberFormatException, which the catch in onItemClick swallows.
            args.putLong("UserId", Long.parseLong(contact.getContactId()));
            args.putBoolean("HideLastActive", true);
            String fragmentTag = "FullProfileFromGroup";
            chatProfile.setArguments(args);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                    .beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_bottom_short, R.anim
                    .slide_out_to_bottom_short);
            // The profile is added over the activity's container, not in place of this fragment,
            // and is put on the back stack under the same tag, so Back removes it.
            transaction.add(R.id.event_album_container, chatProfile, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            transaction.commit();
        } else {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            // The id is passed as a String extra under "user_id".
            intent.putExtra("user_id", "" + contact.getContactId());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 triggers a reload, and the result code is not checked. The
        // members are queried again and a new adapter replaces the old one.
        if (requestCode == 1001) {
            groupMembers = commonOrmService.getMembersForGroupId("" + group.getUserId());
            setupGroupProfileAdapter();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This fires only on hide and show transitions, not on pause or resume, so those screen
        // reports do not pair with the bus registration.
        if (hidden) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.GROUP_MEMBERS);
        } else {
            metricsReporter.reportShowScreen(Event.EventScreen.GROUP_MEMBERS);
        }
    }

    @Subscribe
    public void onMucPresenceEvent(MucPresenceEvent mucPresenceEvent) {
        // Any presence change redraws every cell, and getView re-reads each member's presence from
        // mucClient. The null check covers events that arrive before setup or after a failed
        // construction.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The layout passed to ArrayAdapter is never used, because getView inflates its own cell
     * layout.
     */
    private static class GroupProfilesAdapter extends ArrayAdapter<SolrolorGroupMember> {

        private final MucClient mucClient;
        private int gridItemSize;
        /**
         * The postprocessor reads this field while processing, not when the request is built.
         */
        private boolean blurProfiles;
        private LayoutInflater inflater;

        /**
         * One postprocessor is shared by every image request of this adapter. It blurs the bitmap
         * in place with radius 10 only when blurProfiles is set, and otherwise leaves the bitmap
         * unchanged.
         */
        Postprocessor fastBlurPostprocessor = new BasePostprocessor() {
            @Override
            public String getName() {
                return "fastBlurPostprocessor";
            }

            @Override
            public void process(Bitmap bitmap) {
                if (blurProfiles) {
                    FastBlur.doBlur(bitmap, 10);
                }
            }
        };

        private Bitmap defaultImage;
        private SolrolorProfile profile;

        public GroupProfilesAdapter(Context context, MucClient mucClient, int gridItemSize,
                                    List<SolrolorGroupMember> members, boolean blurProfiles,
                                    SolrolorProfile solrolorProfile) {
            super(context, android.R.layout.simple_list_item_1, members);
            this.mucClient = mucClient;
            this.gridItemSize = gridItemSize;
            this.blurProfiles = blurProfiles;
            this.inflater = LayoutInflater.from(context);

            defaultImage = BitmapFactory.decodeResource(getContext().getResources(),
                    com.solrolor.common.R.drawable.bck_no_img);
            profile = solrolorProfile;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            final SolrolorGroupMember groupMember = getItem(position);

            // Only newly inflated cells are sized and given a holder; recycled cells reuse the
            // holder stored in their tag. For that reason, the code below must set every child
            // view for each position.
            if (v == null) {
                v = inflater.inflate(R.layout.view_group_profile, parent, false);

                ViewHolder holder = new ViewHolder();
                holder.image = (LoadingImageView) v.findViewById(R.id.profile_image_view);
                holder.likeStatusImage = (ImageView) v.findViewById(R.id.group_like_status_image);
                holder.text = (TextView) v.findViewById(R.id.profile_name_text_view);
                holder.imStatusImage = (ImageView) v.findViewById(R.id.group_IM_status_image);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder
                        .image.getLayoutParams();

                // Width and height are both set, so each avatar is a square cell.
                params.width = gridItemSize;
                params.height = gridItemSize;

                v.setTag(holder);
            }

            final ViewHolder holder = (ViewHolder) v.getTag();

            if (groupMember.getAvatarThumbnailUrl() != null) {

                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(groupMember.getAvatarThumbnailUrl()))
                        .setPostprocessor(fastBlurPostprocessor)
                        .build();

                // Passing the old controller lets Fresco reuse it for a recycled cell instead of
                // building a fresh one.
                PipelineDraweeController controller = (PipelineDraweeController) Fresco
                        .newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(holder.image.getController())
                        .build();
                
                holder.image.setController(controller);

            } else {
                // Clearing the controller stops a recycled cell from showing the previous member's
                // avatar.
                holder.image.setController(null);
            }

            // Status 1 shows the like indicator and 2 the dislike indicator; any other value hides
            // it.
            if (groupMember.getLikedStatus() == 1) {
                holder.likeStatusImage.setVisibility(View.VISIBLE);
                holder.likeStatusImage.setImageResource(R.drawable.indicator_like);
            } else if (groupMember.getLikedStatus() == 2) {
                holder.likeStatusImage.setVisibility(View.VISIBLE);
                holder.likeStatusImage.setImageResource(R.drawable.indicator_dislike);
            } else {
                holder.likeStatusImage.setVisibility(View.GONE);
            }

            String status = mucClient.getPresence(groupMember.getXmppId());

            // The user's own cell never shows the online dot. INVISIBLE keeps the dot's space in
            // the layout, so cells stay aligned.
            if(profile!=null && profile.getXmppUser().equals(groupMember.getXmppId())) {
                holder.imStatusImage.setVisibility(View.INVISIBLE);
            } else {
                // The comparison ignores case, so a presence of "Online" also counts as online.
                if (status.equalsIgnoreCase("online")) {
                    holder.imStatusImage.setVisibility(View.VISIBLE);
                } else {
                    holder.imStatusImage.setVisibility(View.INVISIBLE);
                }
            }

            holder.text.setText(groupMember.getName());

            return v;
        }

        /**
         * Holds the four child views found once per inflated cell, so recycled cells skip the
         * findViewById lookups.
         */
        private static class ViewHolder {
            public LoadingImageView image;
            public TextView text;
            public ImageView likeStatusImage;
            public ImageView imStatusImage;
        }
    }
}
