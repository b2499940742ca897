/*
 * Sends a question to a user over one of two channels and reports the outcome as a Result inside
 * an RxJava Single. A known contact gets an XMPP chat message through ChatClient, and anyone else
 * gets a direct request through DirectRequestManager. The chat path is lazy, so its message is
 * sent only when the returned Single is subscribed.
 */
package com.solrolor.guess;

import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.ChatClient;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class AskAQuestionManager {

    private final ContactsManager contactsManager;
    private final DirectRequestManager directRequestManager;
    private final ChatClient chatClient;

    public AskAQuestionManager(ContactsManager contactsManager, DirectRequestManager directRequestManager, ChatClient chatClient) {
        this.contactsManager = contactsManager;
        this.directRequestManager = directRequestManager;
        this.chatClient = chatClient;
    }

    /**
     * The contact check uses the decimal string of userId, and imageUrl is passed on only along
     * the direct-request path.
     */
    public Single<Result> askAQuestion(final long userId, final String text, String imageUrl) {
        if (contactsManager.isContactPresent(String.valueOf(userId))) {
            return sendChatMessage(text, userId);
        } else {
            return sendDirectRequest(userId, text, imageUrl);
        }
    }

    /**
     * Each subscription sends the message again. Success is emitted as soon as the send call
     * returns, so this path only yields successful Results; a throw from the send reaches the
     * subscriber as onError.
     */
    private Single sendChatMessage(final String text, final long userId) {
        return Single.create(
                emitter -> {
                    chatClient.commandSendMessageXmpp(text, String.valueOf(userId));
                    emitter.onSuccess(new Result(Result.Type.CHAT, userId, text));
                }
        );
    }

    private Single sendDirectRequest(final long userId, final String text, String imageUrl) {
        return directRequestManager
                .sendDirectRequestRx(userId, text, imageUrl)
                .map(new Function<ThriftConnector.SendDirectRequestResponse, Result>() {
                    @Override
                    public Result apply(ThriftConnector.SendDirectRequestResponse response) {
                        // A null or unsuccessful response becomes a failed Result with userId 0
                        // and text null; an error from the request itself skips this map and
                        // reaches the subscriber as onError.
                        if (response != null && response.isSuccessful()) {
                            return new Result(Result.Type.DIRECT_REQUEST, userId, text);
                        }

                        return new Result(Result.Type.DIRECT_REQUEST);
                    }
                });
    }

    public static class Result {

        public enum Type {
            CHAT, DIRECT_REQUEST
        }

        public boolean success;
        public long userId;
        public String text;
        public Type type;

        public Result(Type type) {
            success = false;
            this.type = type;
        }

        public Result(Type type, long targetId, String text) {
            success = true;
            this.type = type;
            this.userId = targetId;
            this.text = text;
        }
    }

}
