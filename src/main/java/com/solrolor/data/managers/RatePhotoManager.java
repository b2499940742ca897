/*
 * Stores and reads photo rating tallies in the Firebase Realtime Database under
 * "rate_photo/<profileUserId>", where each photo id key holds rounds and wins and "rated_by" holds
 * the ids of users who rated. ratePhotos writes tallies; retrieveRatePhotoModel and
 * retrieveHighestRatedPhotoModel read them with a listener that removes itself after its first
 * callback, then post the outcome as a bus event. When the avatar changes,
 * onPhotoAtIndexSetAsAvatar records the before and after URLs, and the next successful profile
 * download uses them in onProfileDownloaded to move tallies to new photo ids through swapPhotoIds,
 * which retries cancelled reads via onSwapFailed.
 */
package com.solrolor.data.managers;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BaseEvent;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.model.RatePhotoModel;
import com.solrolor.sdk.v2.Photo;
import com.solrolor.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RatePhotoManager {

    /**
     * Root reference for "rate_photo"; every read and write goes to a child keyed by the profile
     * owner's user id.
     */
    private final DatabaseReference databaseReference;
    private final BusProvider busProvider;
    private final ProfileManager profileManager;

    public static class RetrieveRatePhotoModelResult extends BaseEvent {
        public RatePhotoModel ratePhotoModel;

        public RetrieveRatePhotoModelResult(RatePhotoModel ratePhotoModel, boolean successful) {
            super(successful);
            this.ratePhotoModel = ratePhotoModel;
        }
    }

    public static class SwapPhotoIdResult extends BaseEvent {
        /**
         * ERROR_CODE_ID_NOT_EXIST is posted when the old photo node is missing;
         * ERROR_CODE_FAILED_TO_SWAP when writing the copied tallies fails.
         */
        public static int ERROR_CODE_ID_NOT_EXIST = 1;
        public static int ERROR_CODE_FAILED_TO_SWAP = 2;
        /**
         * Stays -1 for success results, since the one-argument constructor does not set it.
         */
        public int errorCode = -1;

        public SwapPhotoIdResult(boolean successful) {
            super(successful);
        }

        public SwapPhotoIdResult(boolean successful, int errorCode) {
            super(successful);
            this.errorCode = errorCode;
        }

    }

    /**
     * score is -1 on failure; on success photoId is the best-scoring id, or null when no photo
     * scored above 0.
     */
    public static class RetrievePhotoRatingResult extends BaseEvent {
        public float score;
        public long wins = 0;
        public long rounds = 0;
        public int profileUserId;
        public String photoId;

        public RetrievePhotoRatingResult(float score, boolean successful) {
            super(successful);
            this.score = score;
        }

        @Override
        public String toString() {
            return "RetrievePhotoRatingResult{" +
                    "score=" + score +
                    ", profileUserId=" + profileUserId +
                    ", photoId=" + photoId +
                    '}';
        }
    }

    /**
     * Set by onPhotoAtIndexSetAsAvatar and read, then cleared, by onProfileDownloaded; in between
     * they hold the avatar URL from before and after the swap.
     */
    private String oldAvatarUrlBeforeSwap;
    private String newAvatarUrlBeforeSwap;

    public RatePhotoManager(ProfileManager profileManager, BusProvider busProvider) {
        databaseReference = FirebaseDatabase.getInstance().getReference("rate_photo");
        this.busProvider = busProvider;
        busProvider.register(this);
        this.profileManager = profileManager;
    }

    /**
     * Does nothing without a loaded profile. A single updateChildren call writes every path
     * relative to the owner's node: for photo "12" with 5 rounds and 3 wins it sets 12/rounds = 5,
     * 12/wins = 3 and rated_by/<current user id> = true, leaving other children untouched.
     */
    public void ratePhotos(int profileUserId, List<RatePhotoModel.Photo> photos) {
        if (profileManager.getSolrolorProfile() == null) return;
        int userId = (int) profileManager.getSolrolorProfile().getUserId();
        Map<String, Object> params = new HashMap<>();
        for (RatePhotoModel.Photo photo : photos) {
            params.put("/" + photo.photoId + "/rounds", photo.rounds);
            params.put("/" + photo.photoId + "/wins", photo.wins);
        }
        params.put("/rated_by/" + userId, true);

        databaseReference.child(String.valueOf(profileUserId)).updateChildren(params);
    }

    public void retrieveRatePhotoModel(int profileUserId) {
        DatabaseReference databaseRef = databaseReference.child(String.valueOf(profileUserId));
        // Removing the listener inside both callbacks turns addValueEventListener into a single
        // read: the first snapshot or cancellation posts exactly one RetrieveRatePhotoModelResult
        // and detaches.
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    RatePhotoModel ratePhotoModel = new RatePhotoModel();
                    ratePhotoModel.userId = profileUserId;

                    List<RatePhotoModel.Photo> photos = new ArrayList<RatePhotoModel.Photo>();
                    Map valueMap = (Map<String, Map>) dataSnapshot.getValue();

                    for (Object keyObject : valueMap.keySet()) {

                        if (!(keyObject instanceof String)) continue;

                        String key = (String) keyObject;
                        // rated_by maps user ids to true; only its keys are kept, each parsed with
                        // Integer.parseInt.
                        if (key.equals("rated_by")) {
                            Object o = valueMap.get(keyObject);
                            if (o instanceof Map) {
                                List<Integer> userIds = new ArrayList<>();
                                Set<String> keySet = ((Map) o).keySet();
                                for (String id : keySet) {
                                    userIds.add(Integer.parseInt(id));
                                }
                                ratePhotoModel.ratedBy = userIds;
                            }
                        } else {
                            // Every other key is treated as a photo id. A value that is not a map
                            // leaves the photo with default fields, and if a cast of rounds or
                            // wins fails the exception is printed; in both cases the photo is
                            // still added.
                            RatePhotoModel.Photo photo = new RatePhotoModel.Photo();
                            photo.photoId = String.valueOf(key);
                            Object photoRatingObject = valueMap.get(key);
                            if (photoRatingObject instanceof Map) {
                                try {
                                    photo.rounds = (Long) ((Map) photoRatingObject).get("rounds");
                                    photo.wins = (Long) ((Map) photoRatingObject).get("wins");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            photos.add(photo);
                        }
                    }
                    ratePhotoModel.photos = photos;

                    // Success is posted whenever the node exists; a node holding only rated_by
                    // yields an empty photos list.
                    busProvider.post(new RetrieveRatePhotoModelResult(ratePhotoModel, true));
                } else {
                    //no rate data found for user
                    busProvider.post(new RetrieveRatePhotoModelResult(null, false));
                }
                databaseRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                busProvider.post(new RetrieveRatePhotoModelResult(null, false));
                databaseRef.removeEventListener(this);
            }
        };
        databaseRef.addValueEventListener(valueEventListener);
    }

    /**
     * Copies the tallies under oldPhotoId to newPhotoId for the same profile, then deletes the old
     * node. retriedCount counts attempts made after cancelled reads and is advanced by
     * onSwapFailed.
     */
    public void swapPhotoIds(final int profileUserId, final int oldPhotoId, final int newPhotoId, final int retriedCount) {
        final DatabaseReference photoReference = databaseReference.child(String.valueOf(profileUserId))
                .child(String.valueOf(oldPhotoId));
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // getValue maps the node's rounds and wins fields onto a RatePhotoModel.Photo.
                    RatePhotoModel.Photo photo = dataSnapshot.getValue(RatePhotoModel.Photo.class);
                    final Map<String, Object> params = new HashMap<>();
                    params.put("/" + newPhotoId + "/rounds", photo.rounds);
                    params.put("/" + newPhotoId + "/wins", photo.wins);

                    // The old node is removed only in onSuccess, after the copy is stored, so a
                    // failed write leaves the tallies under the old id.
                    databaseReference.child(String.valueOf(profileUserId)).updateChildren(params)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    databaseReference.child(String.valueOf(profileUserId))
                                            .child(String.valueOf(oldPhotoId)).removeValue();
                                    busProvider.post(new SwapPhotoIdResult(true));
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    busProvider.post(new SwapPhotoIdResult(false, SwapPhotoIdResult.ERROR_CODE_FAILED_TO_SWAP));
                                }
                            });
                    // Detaching right after starting the write keeps later changes to the old
                    // node, including its removal in onSuccess, from running this callback again
                    // and posting ERROR_CODE_ID_NOT_EXIST.
                    photoReference.removeEventListener(this);

                } else {
                    //photo id doesn't exist into firebase
                    busProvider.post(new SwapPhotoIdResult(false, SwapPhotoIdResult.ERROR_CODE_ID_NOT_EXIST));
                    photoReference.removeEventListener(this);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Only a cancelled read is retried; a missing node or a failed write posts a
                // failure result instead.
                onSwapFailed(oldPhotoId, newPhotoId, retriedCount);
                photoReference.removeEventListener(this);
            }
        };
        photoReference.addValueEventListener(valueEventListener);
    }

    @Subscribe
    public void onPhotoAtIndexSetAsAvatar(ThriftConnector.SwapAvatarEvent event) {
        // Only error-free events carrying both URLs are recorded; others leave earlier values in
        // place.
        if (event.error != null) {
            return;
        }

        if (event.fromUrl == null || event.toUrl == null) {
            return;
        }

        this.oldAvatarUrlBeforeSwap = event.fromUrl;
        this.newAvatarUrlBeforeSwap = event.toUrl;
    }

    @Subscribe
    public void onProfileDownloaded(ThriftConnector.MyFullUserProfileResponse event) {
        if (event.isSuccessful()) {
            if (profileManager.getSolrolorProfile() == null) return;
            final int userId = (int) profileManager.getSolrolorProfile().getUserId();
            int oldAvatarId = -1;
            int newAvatarId = -1;
            // The photo that became avatar (toUrl) has its tallies moved to the id parsed from the
            // downloaded profile's current avatar URL.
            if (newAvatarUrlBeforeSwap != null && !TextUtils.isEmpty(event.fullUserProfile.getAvatar())) {
                oldAvatarId = StringUtils.getPhotoId(newAvatarUrlBeforeSwap);
                newAvatarId = StringUtils.getPhotoId(event.fullUserProfile.getAvatar());
            }

            // The former avatar (fromUrl) has its tallies moved to the id of the last photo in the
            // downloaded profile's list.
            if (oldAvatarUrlBeforeSwap != null) {
                List<Photo> photos = event.fullUserProfile.getPhotos();
                int photoIdBeforeSwap = StringUtils.getPhotoId(oldAvatarUrlBeforeSwap);
                int photoId = -1;
                if (photos != null && !photos.isEmpty()) {
                    photoId = StringUtils.getPhotoId(photos.get(photos.size()-1).url);
                }
                // Both swaps start only when all four ids are non-negative; otherwise nothing
                // moves, yet the recorded URLs are still cleared below, so a later download does
                // not try again.
                if (oldAvatarId >= 0 && newAvatarId >= 0 && photoIdBeforeSwap >= 0 && photoId >= 0) {
                    swapPhotoIds(userId, oldAvatarId, newAvatarId, 0);
                    swapPhotoIds(userId, photoIdBeforeSwap, photoId, 0);
                }
                this.newAvatarUrlBeforeSwap = null;
                this.oldAvatarUrlBeforeSwap = null;
            }
        }
    }

    private void onSwapFailed(int oldPhotoId, int newPhotoId, int retriedCount) {
        // Attempts with retriedCount 0 to 3 schedule another, so a swap runs at most five times:
        // the first call plus four retries. Retries use the current profile's user id, not the id
        // given to the first call.
        if (retriedCount > 3) return;
        if (profileManager.getSolrolorProfile() == null) return;
        swapPhotoIds((int) profileManager.getSolrolorProfile().getUserId(), oldPhotoId, newPhotoId, retriedCount + 1);
    }

    /**
     * Reads the owner's node once and picks, among photoIds, the id with the highest wins /
     * rounds.
     */
    public void retrieveHighestRatedPhotoModel(final long profileUserId, final String[] photoIds) {
        final DatabaseReference photoReference = databaseReference.child(String.valueOf(profileUserId));
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
                    String highestRatedPhotoId = null;
                    Map dataMap = (Map) dataSnapshot.getValue();
                    float highestRate = 0;
                    for (String photoId : photoIds) {
                        Object obj = dataMap.get(String.valueOf(photoId));
                        if (obj instanceof Map) {
                            try {
                                long rounds = (long) ((Map) obj).get("rounds");
                                long wins = (long) ((Map) obj).get("wins");
                                // Float division: 3 wins in 4 rounds gives 0.75. rounds of 0 gives
                                // Infinity when wins is positive and NaN, which never compares
                                // greater, when both are 0. A missing rounds or wins fails the
                                // unboxing, the exception is printed and the photo is skipped.
                                float score = 1 * 1.0F * wins / rounds;
                                // Strictly greater than the best so far, which starts at 0, so a
                                // score of 0 is never chosen and ties keep the earlier id in
                                // photoIds.
                                if (score > highestRate) {
                                    highestRate = score;
                                    highestRatedPhotoId = photoId;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Success is posted even when no photo qualified, with score 0 and a null
                    // photoId.
                    RetrievePhotoRatingResult result = new RetrievePhotoRatingResult(highestRate, true);
                    result.photoId = highestRatedPhotoId;
                    busProvider.post(result);

                } else {
                    busProvider.post(new RetrievePhotoRatingResult(-1, false));
                }
                photoReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                busProvider.post(new RetrievePhotoRatingResult(-1, false));
                photoReference.removeEventListener(this);
            }
        };
        photoReference.addValueEventListener(valueEventListener);
    }
}
