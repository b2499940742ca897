/*
 * Records which inviter brought the current user to the app, under the "referral" node of Firebase
 * Realtime Database keyed by the user's id, and claims a referral reward. retrieveInviteData loads
 * any stored record with a one-shot listener and then sets hasRetrievedInviteData. claimReward
 * acts only after that load; before it, claimReward stores the inviter id, and the listener
 * replays the claim when the data arrives. A reward is claimed only when no known record has a
 * nonzero inviter, and addInvite then writes and caches the record so later claims are skipped.
 */
package com.solrolor.data.managers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
import com.solrolor.common.model.InviteModel;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.RewardType;
import com.solrolor.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class InvitesManager {
    private final long selfUserId;
    private final DatabaseReference databaseReference;
    private final ProfileManager profileManager;
    private final BusProvider busProvider;
    private final ThriftConnector thriftConnector;
    private final MetricsReporter metricsReporter;
    private InviteModel inviteData;
    private boolean hasRetrievedInviteData;
    /**
     * Inviter id held while claimReward waits for the invite data; 0 means nothing is pending, and
     * the listener resets it to 0 after replaying the claim.
     */
    private long inviterIdToClaimRewardLater;

    public InvitesManager(ProfileManager profileManager, BusProvider busProvider, ThriftConnector thriftConnector, MetricsReporter metricsReporter) {
        // Read once at construction, so the profile must already hold the user id; every read and
        // write goes to referral/<selfUserId>.
        selfUserId = profileManager.getSolrolorProfile().getUserId();
        databaseReference = FirebaseDatabase.getInstance().getReference("referral");
        this.profileManager = profileManager;
        this.busProvider = busProvider;
        this.thriftConnector = thriftConnector;
        this.metricsReporter = metricsReporter;

        busProvider.register(this);
    }

    public void addInvite(long inviterId, String deviceId) {
        Map<String, Object> referral = new HashMap<>();
        referral.put("/inviter", inviterId);
        // The keys are paths relative to the user's node for updateChildren, so only inviter and
        // device_id are written and any other fields there remain.
        referral.put("/device_id", deviceId);

        databaseReference
                .child(String.valueOf(selfUserId))
                .updateChildren(referral);

        // Cached right away so isInvitedAlready turns true without waiting for the write or a new
        // read.
        inviteData = new InviteModel();
        inviteData.inviteeId = selfUserId;
        inviteData.inviterId = inviterId;
        inviteData.deviceId = deviceId;
    }

    public void retrieveInviteData() {
        DatabaseReference child = databaseReference.child(String.valueOf(selfUserId));
        // The listener removes itself on its first event, so it acts as a single read rather than
        // a live subscription.
        child.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // When no record exists, inviteData keeps its previous value (null unless
                // addInvite ran), so isInvitedAlready stays false.
                if (dataSnapshot.exists()) {
                    inviteData = new InviteModel();
                    inviteData.inviteeId = selfUserId;
                    Map<String, Object> value = (Map<String, Object>) dataSnapshot.getValue();
                    try {
                        // If a cast fails, the exception is printed and any field not yet assigned
                        // keeps the value of a new InviteModel.
                        inviteData.inviterId = (Long) value.get("inviter");
                        inviteData.deviceId = (String) value.get("device_id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                child.removeEventListener(this);
                // Set only after parsing, so a claimReward arriving later takes the direct path
                // with the record already known.
                hasRetrievedInviteData = true;
                // Replays a deferred claim: claimReward(42) before the load stores 42; if the
                // loaded record has no inviter, the claim for 42 runs here and the pending id
                // returns to 0.
                if (!isInvitedAlready() && inviterIdToClaimRewardLater != 0) {
                    claimReward(inviterIdToClaimRewardLater);
                    inviterIdToClaimRewardLater = 0L;
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                child.removeEventListener(this);
                // After a cancelled read the flag stays false, so claims keep being deferred and
                // the pending id is kept until a later retrieveInviteData succeeds.
                hasRetrievedInviteData = false;
            }
        });
    }

    public boolean isInvitedAlready() {
        // Invited means an inviter id other than 0 is known, from the database or from addInvite.
        return inviteData != null && inviteData.inviterId != 0;
    }

    public void claimReward(long inviterId) {
        Timber.d("claiming the Reward for Invite");
        if (hasRetrievedInviteData) {
            Timber.d("Invite data retrieved already");
            if (!isInvitedAlready()) {
                Timber.d("This is a fresh invite. Thus, claiming the reward");
                // addInvite runs first so isInvitedAlready becomes true for any later call; the
                // hardware id is turned into text by concatenation.
                addInvite(inviterId, "" + DeviceUtils.getHardwareId(Application.getContext()));
                thriftConnector.claimReward(profileManager.getToken(), RewardType.REFERRAL, inviterId);
                metricsReporter.reportInstallFromInvitationEvent(inviterId);
            }
        } else {
            Timber.d("Invite data is not retrieved yet. Claim the reward later.");
            // Only the latest deferred inviter is kept; a second call before the load overwrites
            // the first id.
            inviterIdToClaimRewardLater = inviterId;
        }
    }

}
