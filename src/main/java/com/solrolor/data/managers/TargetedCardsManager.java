/*
 * Keeps per-card-type queues of targeted cards loaded through CommonOrmService, hands them out one
 * at a time and reports likes and dislikes to the server through ThriftConnector. Loading passes
 * each type's cards through TargetedCardsFilter, and any card the filter rejects is disliked,
 * which deletes it from the database. The card last handed out per type is held in topCards until
 * it is liked or disliked, and a reload drops it from the fresh queue so it is not shown twice.
 * Bus events trigger reloads after downloads. Dynamic-layout cards also drive the download of ad
 * video files and a seven-day cleanup of unneeded ones.
 */
package com.solrolor.data.managers;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.model.DynamicLayoutTargetedCard;
import com.solrolor.model.IBaseAdapterModel;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorTargetedCard;
import com.solrolor.sdk.v2.CardType;
import com.solrolor.sdk.v2.RewardType;
import com.solrolor.targetedcards.TargetedCardsFilter;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import timber.log.Timber;

public class TargetedCardsManager {

    private final BusProvider bus;
    private final ThriftConnector thriftConnector;
    private final ProfileManager profileManager;
    private final MetricsReporter metricsReporter;
    private final CommonOrmService commonOrmService;
    private final TargetedCardsFilter targetedCardsFilter;
    private final ClaimManager claimManager;

    /**
     * Maps each CardType to the list of filtered cards still waiting to be shown, head first; the
     * map is raw, so every read casts to SolrolorTargetedCard.
     */
    private Map targetedCards = new HashMap();
    /**
     * Maps each CardType to the card most recently returned by getNextTargetedCard, until
     * likeDislikeCard removes it.
     */
    private Map topCards = new HashMap();

    public TargetedCardsManager(BusProvider bus, CommonOrmService commonOrmService, // NOSONAR
                                ThriftConnector thriftConnector, ProfileManager profileManager,
                                MetricsReporter metricsReporter, TargetedCardsFilter targetedCardsFilter,
                                ClaimManager claimManager) {
        this.bus = bus;
        this.commonOrmService = commonOrmService;
        this.thriftConnector = thriftConnector;
        this.profileManager = profileManager;
        this.metricsReporter = metricsReporter;
        this.targetedCardsFilter = targetedCardsFilter;
        this.claimManager = claimManager;

        bus.register(this);
        // Starts the first load in the background, so queues can be empty until
        // TargetedCardsLoadedEvent is posted.
        loadAllCardInfoFromDB();
    }

    private synchronized void loadAllCardInfoFromDB() {
        // The outer synchronized only covers creating the task; each loadCardInfoFromDB call takes
        // the lock itself on the worker thread. TargetedCardsLoadedEvent is posted from that
        // worker thread after every type is loaded.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                for(CardType cardType : CardType.values()) {
                    loadCardInfoFromDB(cardType);
                }

                bus.post(new TargetedCardsLoadedEvent());
                return null;
            }
        }.execute();
    }

    private synchronized void loadCardInfoFromDB(CardType cardType) {
        List cards = commonOrmService.getTargetedCards(cardType);
        // The held top card is read before filtering because a rejected card of this type is
        // disliked, and likeDislikeCard removes the topCards entry. Putting it back below restores
        // it when it is still in the list.
        Object heldTopCard = topCards.get(cardType);
        cards = filterTargetedCards(cards);
        targetedCards.put(cardType, cards);

        // When the held card is in the fresh list it is taken out of the queue and kept as top
        // card, so a reload never re-queues a card already handed out; top card 7 with loaded ids
        // [5, 7, 9] leaves the queue [5, 9].
        if(heldTopCard != null) {
            SolrolorTargetedCard topCard = (SolrolorTargetedCard)heldTopCard;
            if(topCard.type != cardType) return;
            if(cards == null) return;

            int size = cards.size();
            for(int i = 0; i < size; i++) {
                SolrolorTargetedCard currentCard = (SolrolorTargetedCard) cards.get(i);
                if(topCard.id == currentCard.id) {
                    cards.remove(i);
                    topCards.put(cardType, topCard);
                    break;
                }
            }
        }
    }

    /**
     * Returns null or an empty list as given; otherwise a new list of the accepted cards in their
     * original order.
     */
    private List filterTargetedCards(List cards) {

        if(cards == null || cards.size() == 0) return cards;
        ArrayList filteredCards = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            SolrolorTargetedCard card = (SolrolorTargetedCard) cards.get(i);

            if (targetedCardsFilter.filterTargetedCard(card)) {
                filteredCards.add(card);
            } else {
                // Rejected cards are disliked untracked, which deletes them from the database and
                // sends a dislike to the server.
                likeDislikeCard(card.id, false, card.type);
            }
        }

        return filteredCards;
    }

    /**
     * Reads the display frequency from the head of the queue only; 0 when the type has no queued
     * cards.
     */
    public synchronized int getFrequency(CardType cardType) {

        List cards = (List)targetedCards.get(cardType);
        if(cards == null || cards.isEmpty()) {
            return 0;
        }

        SolrolorTargetedCard solrolorTargetedCard = (SolrolorTargetedCard)cards.get(0);
        if(solrolorTargetedCard != null) {
            return solrolorTargetedCard.frequencyDisplayOnClient;
        }

        return 0;
    }

    /**
     * Consumes the head card and records it as top card before building anything, so for any type
     * other than DYNAMIC_LAYOUT the card is still dequeued and null is returned.
     */
    public synchronized IBaseAdapterModel getNextTargetedCard(CardType cardType) {
        List cards = (List) targetedCards.get(cardType);
        if(cards == null || cards.isEmpty()) {
            return null;
        }

        SolrolorTargetedCard solrolorTargetedCard = (SolrolorTargetedCard)cards.remove(0);
        topCards.put(cardType, solrolorTargetedCard);

        if(cardType == CardType.DYNAMIC_LAYOUT) {
            JSONObject userObject;
            String actionUrl = null;
            String videoUrl = null;
            RewardType rewardType = null;
            boolean isExternal = false;
            boolean isSpinWin = true;
            int feedUIIndex = 0;
            boolean dislikeAlert = false;

            // Each optional key keeps its default when absent; a parse error stops reading,
            // keeping values already read and defaults for the rest.
            try {
                userObject = new JSONObject(solrolorTargetedCard.userObject);
                if(userObject.has("actionUrl")) {
                    actionUrl = userObject.getString("actionUrl");
                }

                if(userObject.has("external")) {
                    isExternal = userObject.getBoolean("external");
                }

                // Only CARD_INTERACTION is recognised, case-insensitively; any other value leaves
                // rewardType null.
                if(userObject.has("rewardType")) {
                    String rewardTypeString = userObject.optString("rewardType", "");
                    rewardType = null;
                    if(rewardTypeString.equalsIgnoreCase(RewardType.CARD_INTERACTION.name())) {
                        rewardType = RewardType.CARD_INTERACTION;
                    }
                }

                // The "delay" key is what fills feedUIIndex; a value that is not a number gives 0.
                if(userObject.has("delay")) {
                    feedUIIndex = userObject.optInt("delay");
                }

                // optString turns a JSON boolean into its text, so both true and "TRUE" match.
                if(userObject.has("dislikeAlert")) {
                    dislikeAlert = "true".equalsIgnoreCase(userObject.optString("dislikeAlert"));
                }

                if(userObject.has("animationUrl")) {
                    videoUrl = userObject.getString("animationUrl");
                }

                // spin_win stays true when absent but becomes false for any value other than true,
                // and it also decides whether checkForPointClaim fills in points.
                if(userObject.has("spin_win")) {
                    isSpinWin = "true".equalsIgnoreCase(userObject.optString("spin_win"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("TargetedCardsManager", "user object: " + solrolorTargetedCard.userObject + ", layout url: " +solrolorTargetedCard.layoutUrl);
            return new DynamicLayoutTargetedCard(solrolorTargetedCard.id, solrolorTargetedCard.type, solrolorTargetedCard.title, solrolorTargetedCard.desc, solrolorTargetedCard.mainImage, checkForPointClaim(solrolorTargetedCard.layoutUrl, isSpinWin), actionUrl, videoUrl, rewardType, feedUIIndex, dislikeAlert, isSpinWin, isExternal);
        }

        return null;
    }

    /**
     * Replaces every "<points>" marker in the layout URL with the slot-machine award, but only for
     * spin-win cards whose award exists and is at least 0. For example, a URL ending in p=<points>
     * with award 50 ends in p=50; otherwise the URL is returned unchanged.
     */
    private String checkForPointClaim(String layoutUrl, Boolean isSpinWin) {
        if (isSpinWin && layoutUrl.contains("<points>") && claimManager.contains(RewardType.SLOT_MACHINE) && claimManager.getReward(RewardType.SLOT_MACHINE).award != null && claimManager.getReward(RewardType.SLOT_MACHINE).award >= 0) {
            return layoutUrl.replace("<points>", claimManager.getReward(RewardType.SLOT_MACHINE).award.toString());
        }

        return layoutUrl;
    }

    public void likeDislikeCard(int cardId, boolean isLiked, CardType cardType) {
        likeDislikeCard(cardId, isLiked, false, cardType);
    }

    /**
     * Id -1 is the id given by getTargetedCardFromUrl, and calls with it are ignored.
     */
    public void likeDislikeCard(int cardId, boolean isLiked, boolean isTracked , CardType cardType) {
        if(cardId == -1) return;
        // Only the database row and the held top card are dropped; a copy still in the in-memory
        // queue stays until that type is reloaded.
        commonOrmService.deleteTargetedCard(cardId);

        List<Integer> ids = new ArrayList<>();
        ids.add(cardId);

        topCards.remove(cardType);

        if(isLiked) {
            thriftConnector.likeCards(profileManager.getToken(), ids);
            // Metrics are reported only for tracked calls; the filter's automatic dislikes pass
            // false.
            if(isTracked) metricsReporter.reportLikeTargetedCard(cardId + "");
        } else {
            thriftConnector.dislikeCards(profileManager.getToken(), ids);
            if(isTracked) metricsReporter.reportDislikeTargetedCard(cardId + "");
        }
    }

    /**
     * A download event for one type reloads that type on the posting thread; with no type, all
     * types are reloaded in the background.
     */
    @Subscribe
    public void onTargetedCardsDownloaded(TargetedCardsDownloadedEvent event) {
        if(event.cardType != null) {
            loadCardInfoFromDB(event.cardType);
        } else {
            loadAllCardInfoFromDB();
        }
    }

    public static class TargetedCardsDownloadedEvent {
        public CardType cardType;

        public TargetedCardsDownloadedEvent(CardType cardType) {
            this.cardType = cardType;
        }

        public TargetedCardsDownloadedEvent() {

        }
    }

    public static class TargetedCardsLoadedEvent {
        public TargetedCardsLoadedEvent() {

        }
    }

    public synchronized int getCardsCount(CardType cardType) {
        List cards = (List) targetedCards.get(cardType);
        if(cards == null) return 0;
        return cards.size();
    }

    /**
     * Builds a card around a bare layout URL with id -1, which likeDislikeCard ignores.
     */
    public DynamicLayoutTargetedCard getTargetedCardFromUrl(String url) {
        return new DynamicLayoutTargetedCard(-1, CardType.DYNAMIC_LAYOUT, "", "", null, url, null, null, null, 0, false, false, false);
    }

    /**
     * Syncs the app's external-files video folder with the queued DYNAMIC_LAYOUT cards. Each card
     * whose userObject has a non-empty videoUrl needs a file named after its id, so card 42 needs
     * 42.mp4. Missing files are queued with the system DownloadManager, and every file no card
     * needs goes to cleanupAdFiles. Returns early without touching files when external storage is
     * unavailable.
     */
    public void downloadAdVideos(Context context) {
        File dirExternalFiles = context.getExternalFilesDir(null);
        if(dirExternalFiles == null) {
            Timber.d("download directory is not available");
            return;
        }

        String dirExternalFilesPath = dirExternalFiles.getAbsolutePath();

        File videoDir = new File(dirExternalFilesPath + "/video/");
        if(!videoDir.exists()) {
            videoDir.mkdirs();
        }
        // Starts as every file present; names still needed are removed below, leaving only
        // candidates for deletion.
        Set<String> adsFileLeft = new HashSet<>();
        String[] files = videoDir.list();
        if(files != null) {
            for(int i = 0; i < files.length; ++i) {
                Timber.d("present file = %s", files[i]);
                adsFileLeft.add(files[i]);
            }
        }

        List adCards = (List)targetedCards.get(CardType.DYNAMIC_LAYOUT);
        if(adCards == null) {
            Timber.d("no cards exists of type = commercial");
            cleanupAdFiles(adsFileLeft, videoDir);
            return;
        }
        Timber.d("total commercial cards = %s", adCards.size());

        // A card with no userObject or with JSON that fails to parse is skipped, and its old file,
        // if any, stays on the delete list.
        for(int i = 0; i < adCards.size(); ++i) {
            SolrolorTargetedCard card = (SolrolorTargetedCard)adCards.get(i);
            if(TextUtils.isEmpty(card.userObject)) {
                continue;
            }

            try {
                JSONObject userObject = new JSONObject(card.userObject);
                if(userObject.has("videoUrl")) {
                    String videoUrl = userObject.getString("videoUrl");
                    if(TextUtils.isEmpty(videoUrl)) {
                        continue;
                    }
                    String fileName = card.id + ".mp4";
                    //File is needed, so remove from delete list
                    adsFileLeft.remove(fileName);

                    File adFile = new File(videoDir, fileName);
                    if(adFile.exists()) {
                        Timber.d("%s,ad file is available", card.title);
                        continue;
                    }

                    Uri uri = Uri.parse(videoUrl);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.allowScanningByMediaScanner();
                    // Downloads are allowed on Wi-Fi or mobile data but not while roaming, with no
                    // visible notification.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                    request.setAllowedOverRoaming(false);
                    request.setDescription(card.title);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

                    DownloadManager manager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);

                    // The destination matches the adFile path checked above, so a later call finds
                    // the file and skips it.
                    request.setDestinationInExternalFilesDir(context, null, "/video/" + card.id + ".mp4");
                    manager.enqueue(request);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        cleanupAdFiles(adsFileLeft, videoDir);
    }

    /**
     * Deletes a leftover file only once its last modification is more than 604,800,000 ms old (7 ×
     * 24 × 60 × 60 × 1000); newer leftovers are kept.
     */
    private void cleanupAdFiles(Set<String> adsFileLeft, File videoDir) {

        for(String fileName : adsFileLeft) {
            File file = new File(videoDir, fileName);

            final long time = file.lastModified();
            long diff = System.currentTimeMillis() - time;

            //7 days
            if(diff > 604800000) {
                Timber.d("file = %s is no longer required, too obsolete", fileName);
                file.delete();
            } else {
                Timber.d("file = %s is too fresh to delete, we might need to re-download later, skipping", fileName);
            }
        }
    }
}
