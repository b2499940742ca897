/*
 * Fetches the signed-in user's liked pages, movies, music, books and television from the Facebook
 * Graph API, stores them under a user id in the Firebase "user_interests" node, and reads them
 * back for any user id. fetchActualDataFromFbAndSubmitToFirebase trims the Graph response into an
 * FbLikeModel, reports the counts to MetricsReporter, writes it with submitFbLikes and then hands
 * it to the listener. retrieveFbLikes does a one-time read of a stored node and rebuilds an
 * FbLikeModel from it. Fetch and retrieve both return quietly when the showFbLikes config flag,
 * read once in the constructor, is off.
 */
package com.solrolor.data.managers;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.model.FbLikeModel;
import com.solrolor.report.MetricsReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FbLikesManager {

    private final ProfileManager profileManager;
    private final DatabaseReference databaseReference;
    private final BusProvider busProvider;
    private final MetricsReporter metricsReporter;
    /**
     * Read once from the main config; fetch and retrieve do nothing when it is false, while
     * submitFbLikes does not consult it.
     */
    private boolean isFbLikesEnabledInConfig;

    public FbLikesManager(ProfileManager profileManager, BusProvider busProvider, MainConfigManager mainConfigManager, MetricsReporter metricsReporter) {
        this.profileManager = profileManager;
        this.databaseReference = FirebaseDatabase.getInstance().getReference("user_interests");
        this.busProvider = busProvider;
        this.metricsReporter = metricsReporter;
        this.isFbLikesEnabledInConfig = mainConfigManager.getMainConfigModel().getBooleanValue("showFbLikes");
    }

    public void fetchActualDataFromFbAndSubmitToFirebase(final OnRetrievedFbLikesListener listener) {
        // Without a Facebook session there is nothing to query, and the listener is never called.
        if (AccessToken.getCurrentAccessToken() == null) {
            return;
        }
        if (!isFbLikesEnabledInConfig) {
            return;
        }
        Bundle params = new Bundle();
        // The field expansion asks for up to 40 page likes and 8 items of each other category,
        // each with id, name and a 128-pixel-high picture.
        params.putString("fields", "likes.limit(40){id, name, picture.height(128), created_time},movies.limit(8){id, name, picture.height(128), created_time},music.limit(8){id, name, picture.height(128), created_time}," +
                "books.limit(8){id, name, picture.height(128), created_time},television.limit(8){id, name, picture.height(128), created_time}");
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me",
                params,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        // A failed request has no JSON body; returning here means the listener is
                        // not called.
                        if (response.getJSONObject() == null) {
                            return;
                        }
                        try {
                            FbLikeModel fbLikeData = new FbLikeModel();
                            fbLikeData.musics = getFbLikes(response, "music", 8);
                            fbLikeData.movies = getFbLikes(response, "movies", 8);
                            fbLikeData.books = getFbLikes(response, "books", 8);
                            fbLikeData.televisions = getFbLikes(response, "television", 8);
                            // A limit of -1 never equals the list size, so every returned like is
                            // kept here, up to the 40 requested, before filtering.
                            fbLikeData.interests = getFbLikes(response, "likes", -1);

                            if (fbLikeData.interests != null) {
                                // filter interests.. remove likes which are already there in music, movies etc.. as these are same
                                for (int i = 0; i < fbLikeData.interests.size(); i++) {
                                    FbLikeModel.FbLike fbLike = fbLikeData.interests.get(i);
                                    if (fbLikeData.isOtherLikesContainInterest(fbLike)) {
                                        // Removing shifts later items down, so i is stepped back
                                        // to look at the same index again.
                                        fbLikeData.interests.remove(i);
                                        i--;
                                    } else {
                                        // keep at most 8 interests
                                        if (i == 8) {
                                            // Once eight kept interests fill indexes 0 to 7, each
                                            // item reaching index 8 is removed and i stepped back;
                                            // with 10 distinct interests the items at 8 and 9 are
                                            // both dropped and 8 remain.
                                            fbLikeData.interests.remove(i);
                                            i--;
                                        }
                                    }
                                }
                            }

                            // Metrics come first, then the Firebase write, then the listener; an
                            // exception thrown earlier skips all three.
                            reportSuccessfulFetchToFirehose(fbLikeData);
                            submitFbLikes(fbLikeData);
                            if (listener != null) {
                                listener.onRetrievedFbLikes(fbLikeData);
                            }
                        } catch (Exception e) {
                            // A missing name, id or picture in any item throws JSONException,
                            // which discards the whole result without calling the listener.
                            e.printStackTrace();
                        }
                    }

                    // Returns null when the category is absent, which leaves that model field null
                    // and counts as 0 in the report; otherwise collects items until the limit is
                    // reached.
                    private List<FbLikeModel.FbLike> getFbLikes(GraphResponse response, String type, int limit) throws JSONException {
                        if (response.getJSONObject().has(type)) {
                            JSONObject dataContainingObject = response.getJSONObject().getJSONObject(type);
                            if (dataContainingObject != null) {
                                JSONArray data = dataContainingObject.getJSONArray("data");
                                if (data != null) {
                                    List<FbLikeModel.FbLike> fbLikes = new ArrayList<>();
                                    JSONObject eachLikeObj;
                                    FbLikeModel.FbLike fbLike;
                                    for (int i = 0; i < data.length(); i++) {
                                        eachLikeObj = data.getJSONObject(i);
                                        if (eachLikeObj != null) {
                                            fbLike = new FbLikeModel.FbLike();
                                            fbLike.title = eachLikeObj.getString("name");
                                            fbLike.id = eachLikeObj.getString("id");
                                            // getJSONObject throws when an item has no picture,
                                            // which aborts the whole fetch; a picture without a
                                            // usable URL only leaves image null.
                                            fbLike.image = getPictureUrl(eachLikeObj.getJSONObject("picture"));
                                            fbLikes.add(fbLike);
                                            if (fbLikes.size() == limit) {
                                                break;
                                            }
                                        }
                                    }
                                    return fbLikes;
                                }
                            }
                        }
                        return null;
                    }

                    // Reads picture.data.url; any parse error is logged and yields null, so a like
                    // can lack an image without failing the fetch.
                    private String getPictureUrl(JSONObject pictureObject) {
                        if (pictureObject != null) {
                            try {
                                JSONObject pictureDataObj = pictureObject.getJSONObject("data");
                                if (pictureDataObj != null) {
                                    return pictureDataObj.getString("url");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                }
        ).executeAsync();
    }

    /**
     * Null lists are reported as 0 rather than failing on a missing category.
     */
    private void reportSuccessfulFetchToFirehose(FbLikeModel fbLikeModel) {
        if (fbLikeModel != null) {
            int moviesCount = fbLikeModel.movies != null ? fbLikeModel.movies.size() : 0;
            int booksCount = fbLikeModel.books != null ? fbLikeModel.books.size() : 0;
            int televisionsCount = fbLikeModel.televisions != null ? fbLikeModel.televisions.size() : 0;
            int musicsCount = fbLikeModel.musics != null ? fbLikeModel.musics.size() : 0;
            int interestsCount = fbLikeModel.interests != null ? fbLikeModel.interests.size() : 0;
            metricsReporter.reportFbLikesFetched(moviesCount, booksCount, televisionsCount, musicsCount, interestsCount);
        }
    }

    /**
     * Initiates a save operation in firebase
     *
     * @param likeModel object with Likes
     */
    public void submitFbLikes(FbLikeModel likeModel) {
        if (likeModel != null) {
            // Keys are slash-separated paths under the user's node; category books with id 123
            // yields "/books/123/image" and "/books/123/title".
            Map<String, Object> fbLikeValues = new HashMap<>();
            buildChildUpdates(likeModel.books, "books", fbLikeValues);
            // Interests are stored under "likes", the same key retrieveFbLikes maps back to
            // interests.
            buildChildUpdates(likeModel.interests, "likes", fbLikeValues);
            buildChildUpdates(likeModel.movies, "movies", fbLikeValues);
            buildChildUpdates(likeModel.musics, "music", fbLikeValues);
            buildChildUpdates(likeModel.televisions, "television", fbLikeValues);

            // updateChildren writes only the listed paths, so stored likes not in this model stay
            // in place; the user id from ProfileManager selects the node.
            databaseReference.child(String.valueOf(profileManager.getSolrolorProfile().getUserId())).updateChildren(fbLikeValues);
        }
    }

    private void buildChildUpdates(List<FbLikeModel.FbLike> fbLikes, String type, Map<String, Object> childUpdates) {
        if (fbLikes != null) {
            for (FbLikeModel.FbLike fbLike : fbLikes) {
                // Likes without an id are skipped because the id is the child key.
                if (fbLike.id != null) {
                    childUpdates.put("/" + type + "/" + fbLike.id + "/image", fbLike.image);
                    childUpdates.put("/" + type + "/" + fbLike.id + "/title", fbLike.title);
                }
            }
        }
    }

    /**
     * Initiates a query operation in firebase for a given user ID
     *
     * @param profileUserId whose FB likes would be retrieved
     */
    public void retrieveFbLikes(final long profileUserId, final OnRetrievedFbLikesListener listener) {
        // Unlike the fetch, this needs no Facebook session, only the config flag.
        if (!isFbLikesEnabledInConfig) {
            return;
        }
        final DatabaseReference reference = databaseReference.child(String.valueOf(profileUserId));
        // Each callback removes the listener, so only the first snapshot or cancellation reaches
        // the caller.
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    FbLikeModel fbLike = new FbLikeModel();
                    fbLike.userId = profileUserId;
                    // The node is cast to a map of category names; non-string keys are skipped
                    // below.
                    Map<Object, Object> map = (Map<Object, Object>) dataSnapshot.getValue();
                    for (Object mapKey : map.keySet()) {
                        if (!(mapKey instanceof String)) {
                            continue;
                        }
                        // Only the five category keys written by submitFbLikes are read; any other
                        // child is ignored.
                        if (!mapKey.equals("likes")
                                && !mapKey.equals("movies")
                                && !mapKey.equals("music")
                                && !mapKey.equals("books")
                                && !mapKey.equals("television")
                                ) {
                            continue;
                        }
                        Object likesMapObj = map.get(mapKey);
                        if (!(likesMapObj instanceof Map)) {
                            continue;
                        }
                        List<FbLikeModel.FbLike> allLikes = new ArrayList<>();
                        Map<Object, Object> likesMap = (Map<Object, Object>) likesMapObj;
                        FbLikeModel.FbLike fbLikeObj;
                        Object eachLikeObj;
                        for (Object likesMapKey : likesMap.keySet()) {
                            eachLikeObj = likesMap.get(likesMapKey);
                            if (!(eachLikeObj instanceof Map)) {
                                continue;
                            }
                            fbLikeObj = new FbLikeModel.FbLike();
                            fbLikeObj.image = (String) ((Map<Object, Object>) eachLikeObj).get("image");
                            fbLikeObj.title = (String) ((Map<Object, Object>) eachLikeObj).get("title");
                            // The child key is the like id, as written by buildChildUpdates.
                            fbLikeObj.id = (String) likesMapKey;
                            allLikes.add(fbLikeObj);
                            // At most 8 items per category are kept, taken in the map's iteration
                            // order.
                            if (allLikes.size() >= 8) {
                                break;
                            }
                        }
                        if (mapKey.equals("likes")) {
                            fbLike.interests = allLikes;
                        } else if (mapKey.equals("movies")) {
                            fbLike.movies = allLikes;
                        } else if (mapKey.equals("music")) {
                            fbLike.musics = allLikes;
                        } else if (mapKey.equals("books")) {
                            fbLike.books = allLikes;
                        } else if (mapKey.equals("television")) {
                            fbLike.televisions = allLikes;
                        }
                    }
                    if (listener != null) {
                        listener.onRetrievedFbLikes(fbLike);
                    }
                } else {
                    // A missing node gives null, the same as a cancelled read, so listeners must
                    // handle null.
                    if (listener != null) {
                        listener.onRetrievedFbLikes(null);
                    }
                }
                reference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                if (listener != null) {
                    listener.onRetrievedFbLikes(null);
                }
                reference.removeEventListener(this);
            }
        });
    }

    public static class FbLikesLoadedForTopCardEvent {

    }


    /**
     * Receives the parsed model, or null from retrieveFbLikes when nothing is stored or the read
     * is cancelled.
     */
    public interface OnRetrievedFbLikesListener {
        void onRetrievedFbLikes(FbLikeModel model);
    }
}
