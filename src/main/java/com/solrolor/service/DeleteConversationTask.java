/*
 * Deletes the stored messages for one contact in doInBackground, then in onPostExecute sends a
 * broadcast through BroadcastUtils using the saved context. The constructor only stores its four
 * arguments. The delete is keyed by that contact id together with the current user's id, which is
 * read from ProfileManager when the task runs rather than at construction.
 */
package com.solrolor.service;

import android.content.Context;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.multithreading.ConcurrentAsyncTask;
import com.solrolor.room.CommonOrmService;
import com.solrolor.utils.BroadcastUtils;

public class DeleteConversationTask extends ConcurrentAsyncTask<Void, Void, Void> {

    private final Context context;
    /**
     * Contact whose messages are removed; it is passed unchanged as the first argument of the
     * delete.
     */
    private final String friendId;
    private final CommonOrmService commonOrmService;
    private final ProfileManager profileManager;

    public DeleteConversationTask(Context context, String friendId, CommonOrmService commonOrmService, ProfileManager profileManager) {
        this.context = context;
        this.friendId = friendId;
        this.commonOrmService = commonOrmService;
        this.profileManager = profileManager;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The owner id is read from the current profile, so getSolrolorProfile() must not return
        // null when this runs.
        commonOrmService.deleteAllMessagesForContactId(this.friendId, profileManager.getSolrolorProfile().getUserId());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        BroadcastUtils.receiverFromDelConv(context);
    }
}
