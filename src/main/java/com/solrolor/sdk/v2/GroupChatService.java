/*
 * Two calls that wait for a reply, covering group chat rooms: getMemberRooms lists ChatRoomInfo
 * entries, and dropRoomMembership leaves a room named by a ChatRoomEndpoint.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Group chat rooms the user is a member of (v2/groupchat).
 */
public interface GroupChatService {
    /**
     * Returns nothing. Errors arrive only as AuthorizationException in field e or as a TException.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void dropRoomMembership(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "roomEndpoint") ChatRoomEndpoint roomEndpoint)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<ChatRoomInfo> getMemberRooms(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;
}
