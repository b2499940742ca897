/*
 * Runs the tasks queued by TaskScheduler, choosing a handler from the task tag's prefix.
 * Dependencies arrive through field injection in onCreate, so they are set before any onRunTask
 * call. The targeted-cards path reports the wait since scheduling, downloads cards for one type or
 * all types, stores them, and posts a downloaded event. The fire-hose path submits stored metrics
 * records and, while the main activity is marked launched, schedules its own next run. Both paths
 * return failure only when there is no user; exceptions are printed and still give success.
 */
package com.solrolor.scheduler;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.solrolor.Application;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.Card;
import com.solrolor.api.thrift.CardType;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.SolrolorTargetedCard;
import com.solrolor.report.MetricsReporter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TaskService extends GcmTaskService {

    public static final String TAG = TaskService.class.getSimpleName();

    @Inject CommonOrmService commonOrmService;
    @Inject ProfileManager profileManager;
    @Inject BusProvider busProvider;
    @Inject ThriftConnector thriftConnector;
    @Inject MetricsReporter metricsReporter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must follow super.onCreate(); skipping it leaves every @Inject field null and the task
        // handlers would throw on first use.
        Application.get(this).inject(this);
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        // Prefix matching is needed because the scheduler appends a card type name to the
        // targeted-cards tag; a null or unknown tag returns failure.
        if (taskParams.getTag() != null) {
            if (taskParams.getTag().startsWith("TargetedCardsService")) {
                return runTargetedCardsTask(taskParams);
            } else if (taskParams.getTag().startsWith("FireHoseSubmissionService")) {
                return runFireHoseSubmissionTask(taskParams);
            }
        }
        return GcmNetworkManager.RESULT_FAILURE;
    }

    private int runTargetedCardsTask(TaskParams taskParams) {
        int result = GcmNetworkManager.RESULT_SUCCESS;
        if (!profileManager.hasUser()) {
            result = GcmNetworkManager.RESULT_FAILURE;
        } else {
            Bundle extras = taskParams.getExtras();

            // A missing timestamp defaults to 0, which would make the reported delay equal to the
            // current epoch time in milliseconds.
            long scheduledTime = extras.getLong("scheduledTime", 0L);
            metricsReporter.reportTargetedCardsDownload(System.currentTimeMillis() - scheduledTime, taskParams.getTag());

            if (extras.containsKey("cardType")) {
                CardType cardType = CardType.findByValue(extras.getInt("cardType"));
                // An unknown card value falls through to the all-types path below instead of
                // failing.
                if (cardType != null) {
                    downloadCards(cardType);
                    // Posted even if that download failed, because downloadCards catches its own
                    // exceptions.
                    busProvider.post(new TargetedCardsManager.TargetedCardsDownloadedEvent(cardType));
                    return result;
                }
            }
            // Download results for all available card types
            try {
                // downloadCards swallows its own errors, so one failing type does not stop the
                // rest, and the event without a type is posted after the loop.
                for (CardType cardType : CardType.values()) {
                    downloadCards(cardType);
                }
                busProvider.post(new TargetedCardsManager.TargetedCardsDownloadedEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Only DYNAMIC_LAYOUT does anything; every other type is logged and skipped. For it, 20 unseen
     * cards are requested with the user's token, each is wrapped in a SolrolorTargetedCard, and
     * the list is synchronized in storage for that type. Any exception is printed and not
     * rethrown.
     */
    private void downloadCards(CardType cardType) {
        Log.d(TAG, "downloading card type = " + cardType.toString());
        try {
            switch (cardType) {
                case DYNAMIC_LAYOUT:
                    List<Card> unseenCards = thriftConnector.unseenCards(profileManager.getToken(), cardType, (short) 20);
                    List<SolrolorTargetedCard> solrolorTargetedCards = new ArrayList<>();
                    for (Card card : unseenCards) {
                        SolrolorTargetedCard solrolorTargetedCard = new SolrolorTargetedCard(card);
                        Log.d(TAG, "-------------------------------------------------------------------------");
                        Log.d(TAG, "adding card to db");
                        Log.d(TAG, solrolorTargetedCard.toString());
                        Log.d(TAG, "-------------------------------------------------------------------------");
                        solrolorTargetedCards.add(solrolorTargetedCard);
                    }
                    // Runs even when the list is empty, passing an empty list for this card type.
                    commonOrmService.synchronizeTargetedCards(solrolorTargetedCards, cardType);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int runFireHoseSubmissionTask(TaskParams taskParams) {
        int result = GcmNetworkManager.RESULT_SUCCESS;
        // Without a user nothing is submitted and no next run is scheduled, so the periodic chain
        // stops here.
        if (!profileManager.hasUser()) {
            result = GcmNetworkManager.RESULT_FAILURE;
        } else {
            try {
                metricsReporter.submitAllRecordsToFireHose();
                // The next run is queued only while this flag is true; null params give the new
                // task no extras.
                if(Application.isMainActivityLaunched()) {
                    TaskScheduler.scheduleFireHoseSubmissionService(this, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
