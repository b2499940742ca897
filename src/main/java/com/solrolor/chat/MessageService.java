/*
 * Contract for a chat messaging backend: pausing and resuming, connection and presence queries,
 * starting and ending sessions, going online or offline, and sending messages or typing indicators
 * to a contact.
 */
package com.solrolor.chat;

import com.solrolor.data.managers.model.SolrolorContact;

import io.reactivex.Completable;

public interface MessageService {

    void pause();

    void resume();

    Completable sendMessage(SolrolorContact to, String message, long requestToken);

    void sendTyping(SolrolorContact to, boolean typing, long requestToken);

    void endChatSession();

    ChatStatus getPresence(String solrolorId);

    ConnectionStatus getConnectionState();

    void startChatSession(long requestToken);

    void relogin();

    void goOffline();

    void goOnline();

}
