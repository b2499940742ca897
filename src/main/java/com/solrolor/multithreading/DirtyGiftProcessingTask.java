/*
 * Background task that checks a batch of gift transactions against the server and keeps only those
 * whose other party is found and not blocked. doInBackground walks the dirty list and fetches the
 * full profile of the receiver for type 1 or the sender for type 2. Transactions that pass are
 * appended to the processed list of the shared DirtyAndProcessed holder. onPostExecute then hands
 * the processed list to the contacts manager and posts a gifts-updated event on the bus.
 * Collaborators are held weakly, so if one has been collected the step that needs it is skipped.
 */
package com.solrolor.multithreading;

import android.os.AsyncTask;
import android.util.Log;

import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.UserReferenceType;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.model.GiftTransaction;

import java.lang.ref.WeakReference;
import java.util.List;

public class DirtyGiftProcessingTask extends AsyncTask<Void, Void, Integer> {
    private static final String TAG = DirtyGiftProcessingTask.class.getSimpleName();

    private WeakReference<BusProvider> busRef;
    private WeakReference<ThriftConnector> thriftRef;
    private WeakReference<ContactsManager> contactRef;

    private String token;

    private DirtyAndProcessed dirtyAndProcessed;

    public DirtyGiftProcessingTask(BusProvider bus,
                                   ThriftConnector thriftConnector,
                                   ContactsManager contactsManager,
                                   String token,
                                   DirtyAndProcessed dirtyAndProcessed) {
        this.token = token;
        this.dirtyAndProcessed = dirtyAndProcessed;

        // Weak references keep the task from holding the bus, connector and manager alive while it
        // runs.
        busRef = new WeakReference<>(bus);
        thriftRef = new WeakReference<>(thriftConnector);
        contactRef = new WeakReference<>(contactsManager);
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            // Both lists in the holder must be non-null before execution; processed is appended
            // to, not cleared, so earlier entries stay.
            for (GiftTransaction gt : dirtyAndProcessed.dirty) {
                FullUserProfile userProfile = null;
                // If the connector has been collected, each transaction is skipped silently and
                // the task still returns 1.
                if (thriftRef.get() != null) {
                    // look up the other party of the transaction
                    switch (gt.getType()) {
                        // Types other than 1 and 2 leave the profile null, so such transactions
                        // are never kept.
                        case 1:
                            userProfile = thriftRef.get().getFullUserProfile(token, gt.getReceiverId());
                            break;
                        case 2:
                            userProfile = thriftRef.get().getFullUserProfile(token, gt.getSenderId());
                            break;
                    }
                    // A missing profile, or one whose reference type is BLOCK, drops the
                    // transaction from the result.
                    if (userProfile != null && userProfile.userReferenceType != UserReferenceType.BLOCK) {
                        dirtyAndProcessed.processed.add(gt);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return -1;
        }

        return 1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Only the success result 1 publishes anything; -1 ends here.
        if (result > 0) {
            if (busRef.get() != null && contactRef.get() != null) {

                // An empty processed list sends neither a contacts update nor an event.
                if (dirtyAndProcessed.processed.size() > 0){
                    BusProvider bus = busRef.get();
                    contactRef.get().updateGiftTransactions(dirtyAndProcessed.processed);
                    bus.post(new GiftsManager.GiftsListUpdatedEvent());
                }
            }
        }
    }

    /**
     * Shared in/out holder: the task reads dirty and fills processed, and the caller owns both
     * lists.
     */
    public static class DirtyAndProcessed {

        public List<GiftTransaction> dirty;
        public List<GiftTransaction> processed;
    }
}
