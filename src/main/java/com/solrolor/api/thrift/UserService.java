/*
 * Declares the user-facing Thrift calls for a Firefly client. Every call is two-way
 * (oneway=false), tags each argument with a wire field id and name, and uses its @Func value to
 * list the exception slots a reply may carry. Every call takes a token string as field 1 and
 * declares AuthorizationException, plus TException for transport or protocol failures. The calls
 * split into list queries, most of them paged by Paging or DateRangePaging, and void commands that
 * act on a user given by integer id or on whatever the token identifies.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface UserService {


    /**
     * Takes only the token, so there is no paging argument to limit how many UserAction entries
     * come back.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<UserAction> actionHistory(
            @Field(id=1, name="token", required=false)
            String token) throws AuthorizationException, TException;


    /**
     * Pages DirectRequest lists with Paging, while the block, like, dislike, match and viewer
     * lists below use DateRangePaging. The two paging types are distinct, so a caller must build
     * the one each signature names.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<DirectRequest> assignedDirectRequests(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="paging", required=false)
            Paging paging) throws AuthorizationException, TException;


    /**
     * Void command. A normal return carries no value, and failure comes back only as
     * AuthorizationException or TException. Because oneway=false, the client still waits for the
     * reply.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void block(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="userId", required=false)
            Integer userId) throws AuthorizationException, TException;


    /**
     * Returns blocked users as ShortUserProfile entries, the same shape that dislikes, likes and
     * matches return.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<ShortUserProfile> blocks(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="paging", required=false)
            DateRangePaging paging) throws AuthorizationException, TException;


    /**
     * Declares two exception slots, ex1 and ex2, to go with the two service exceptions in its
     * throws clause. A status change can therefore fail with DirectRequestProcessingException as
     * well as AuthorizationException.
     */
    @Func(oneway=false, value={@Field(id=1, name="ex1", required=false),
            @Field(id=2, name="ex2", required=false)})
    public void changeDirectRequestStatus(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="directRequestId", required=false)
            Integer directRequestId, 
            @Field(id=3, name="newStatus", required=false)
            DirectRequestStatus newStatus) throws AuthorizationException, DirectRequestProcessingException, TException;


    /**
     * There is no user id argument, so the only input that can pick the target is the token.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void deleteUser(
            @Field(id=1, name="token", required=false)
            String token) throws AuthorizationException, TException;


    /**
     * Sends many user ids in one call. The signature sets no rule for an empty list or repeated
     * ids, so that behaviour is up to the server.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void dislikeUsers(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="userIds", required=false)
            List<Integer> userIds) throws AuthorizationException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<ShortUserProfile> dislikes(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="paging", required=false)
            DateRangePaging paging) throws AuthorizationException, TException;


    /**
     * Fetches entries by an explicit id list instead of a filter, so there is no paging argument.
     * Compare it with the filtered, paged getUserBackgroundInfoList below.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<UserBackgroundInfo> fetchBackgroundInfoList(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="backgroundInfoIdList", required=false)
            List<Integer> backgroundInfoIdList) throws AuthorizationException, TException;


    /**
     * Filtered, paged listing where countryCode, type and paging are all optional. A caller may
     * leave any of them null.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<UserBackgroundInfo> getUserBackgroundInfoList(
            @Field(id=1, name="token", required=false)
            String token,
            @Field(id=2, name="countryCode", required=false)
            String countryCode,
            @Field(id=3, name="type", required=false)
            UserBackgroundInfoType type,
            @Field(id=4, name="paging", required=false)
            Paging paging) throws AuthorizationException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<DirectRequest> incomingDirectRequests(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="paging", required=false)
            Paging paging) throws AuthorizationException, TException;


    /**
     * Same argument shape as dislikeUsers: the token and a list of integer user ids.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void likeUsers(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="userIds", required=false)
            List<Integer> userIds) throws AuthorizationException, TException;


    /**
     * Returns ReferencedProfile rather than ShortUserProfile, unlike likes and matches. Callers
     * therefore read a different element type here.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<ReferencedProfile> likedBy(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="paging", required=false)
            DateRangePaging paging) throws AuthorizationException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<ShortUserProfile> likes(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="paging", required=false)
            DateRangePaging paging) throws AuthorizationException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<ShortUserProfile> matches(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="paging", required=false)
            DateRangePaging paging) throws AuthorizationException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public PrivateProfileInformation privateProfileInformation(
            @Field(id=1, name="token", required=false)
            String token) throws AuthorizationException, TException;


    /**
     * Takes a target userId besides the token and returns a FullUserProfile.
     * privateProfileInformation above takes only the token.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public FullUserProfile profile(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="userId", required=false)
            Integer userId) throws AuthorizationException, TException;


    /**
     * The offender is given by integer id and the reason as free text.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void reportOffence(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="offenderId", required=false)
            Integer offenderId, 
            @Field(id=3, name="reason", required=false)
            String reason) throws AuthorizationException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void requestMatch(
            @Field(id=1, name="token", required=false)
            String token) throws AuthorizationException, TException;


    /**
     * partToReveal picks which part of the target's profile the call concerns, using the
     * ProfilePart enum.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void revealProfilePart(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="targetId", required=false)
            Integer targetId, 
            @Field(id=3, name="partToReveal", required=false)
            ProfilePart partToReveal) throws AuthorizationException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void sacrifice(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="userId", required=false)
            Integer userId) throws AuthorizationException, TException;


    /**
     * Like changeDirectRequestStatus, this declares the ex1 and ex2 slots for its two service
     * exceptions. The message body is a plain string.
     */
    @Func(oneway=false, value={@Field(id=1, name="ex1", required=false),
            @Field(id=2, name="ex2", required=false)})
    public void sendDirectRequest(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="toUserId", required=false)
            Integer toUserId, 
            @Field(id=3, name="text", required=false)
            String text) throws AuthorizationException, DirectRequestProcessingException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void signGuarantee(
            @Field(id=1, name="token", required=false)
            String token) throws AuthorizationException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void swapAvatar(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="photoId", required=false)
            Integer photoId) throws AuthorizationException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void updateAdditionalInfo(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="additionalInfo", required=false)
            AdditionalProfileInfo additionalInfo) throws AuthorizationException, TException;


    /**
     * The ids here don't follow parameter order: clientType is id 4 and deviceToken is id 3.
     * Reordering the Java parameters is harmless, but swapping the two ids would make the server
     * read each value in the other's slot.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void updateClientInformation(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="clientVersion", required=false)
            String clientVersion, 
            @Field(id=4, name="clientType", required=false)
            ClientType clientType, 
            @Field(id=3, name="deviceToken", required=false)
            String deviceToken) throws AuthorizationException, TException;


    /**
     * The argument ids run 1, 4, 5, 6 and must be kept exactly as they are, because the server
     * reads arguments by id. Latitude and longitude are boxed Double, so either can be null.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void updateLocation(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=4, name="latitude", required=false)
            Double latitude, 
            @Field(id=5, name="longitude", required=false)
            Double longitude, 
            @Field(id=6, name="countryCode", required=false)
            String countryCode) throws AuthorizationException, TException;


    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public void updateRequiredInfo(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="requiredInfo", required=false)
            RequiredProfileInfo requiredInfo) throws AuthorizationException, TException;


    /**
     * Same ReferencedProfile list and DateRangePaging as likedBy.
     */
    @Func(oneway=false, value=@Field(id=1, name="e", required=false))
    public List<ReferencedProfile> viewedBy(
            @Field(id=1, name="token", required=false)
            String token, 
            @Field(id=2, name="paging", required=false)
            DateRangePaging paging) throws AuthorizationException, TException;


}
