/*
 * Declares a remote group chat interface where each call takes a session token. Each call's result
 * field 1, named "e", carries AuthorizationException.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface GroupChatService {

    /**
     * Returns a list of ChatRoomInfo for the given token.
     */
    @Func(oneway = false, value = {
        @Field(name = "e", required = false, id = 1)
    })
    public List<ChatRoomInfo> getMemberRooms(@Field(name = "token", required = false, id = 1) String token) throws AuthorizationException, TException;


    /**
     * Drops the membership named by roomEndpoint. It returns nothing, but oneway is false, so the
     * caller still waits for a reply or an error.
     */
    @Func(oneway = false, value = {
        @Field(name = "e", required = false, id = 1)
    })
    public void dropRoomMembership(@Field(name = "token", required = false, id = 1) String token, @Field(name = "roomEndpoint", required = false, id = 2) ChatRoomEndpoint roomEndpoint) throws AuthorizationException, TException;


}
