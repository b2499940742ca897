/*
 * Declares the remote calls of the user service: reading profiles and action history, liking,
 * disliking and matching, handling direct requests, boosts, pausing, and updating profile details
 * and location. Every call except swipeLeft and swipeRight identifies the caller by a token
 * string; those two take a UserContext instead. Each call waits for a reply, since oneway is
 * false, and may throw AuthorizationException. changeDirectRequestStatus can also throw
 * DirectRequestProcessingException.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Profiles, likes, matches, direct requests and account state of the signed-in user (v2/users).
 */
public interface UserService {
    /**
     * Returns UserAction records. To put them newest first, a caller can sort them with
     * UserAction.compareTo, which needs every actionTime to be set.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<UserAction> actionHistory(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    /**
     * Pages with the Paging type, whereas likes, dislikes and matches page with DateRangePaging.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<DirectRequest> assignedDirectRequests(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "paging") Paging paging)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    void changeDirectRequestStatus(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "directRequestId") Integer directRequestId,
            @Field(id = 3, required = false, name = "newStatus") DirectRequestStatus newStatus)
            throws AuthorizationException, DirectRequestProcessingException, TException;

    /**
     * Returns nothing; a call succeeds only by returning without an exception.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void deleteUser(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    /**
     * Takes numeric user ids, unlike swipeLeft and swipeRight, which take profile token strings.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void dislikeUsers(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "userIds") List<Integer> userIds)
            throws AuthorizationException, TException;

    /**
     * Pages with DateRangePaging and returns ShortUserProfile summaries, the same parameter and
     * result types as likes and matches.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<ShortUserProfile> dislikes(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "paging") DateRangePaging paging)
            throws AuthorizationException, TException;

    /**
     * Takes the same parameters and returns the same result type as assignedDirectRequests.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<DirectRequest> incomingDirectRequests(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "paging") Paging paging)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void likeUsers(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "userIds") List<Integer> userIds)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<ShortUserProfile> likes(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "paging") DateRangePaging paging)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<ShortUserProfile> matches(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "paging") DateRangePaging paging)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    CountryAndTimestamp nextAvailableBoostTime(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    /**
     * Paired with unpause; both take only the token.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void pause(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    /**
     * Takes only the token, unlike profile, which also takes a userId.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    PrivateProfileInformation privateProfileInformation(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    /**
     * Looks up a profile by a boxed Integer userId and returns FullUserProfile, the same type that
     * UserAction carries in its profile field.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    FullUserProfile profile(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "userId") Integer userId)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void reportOffence(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "offenderId") Integer offenderId,
            @Field(id = 3, required = false, name = "reason") String reason)
            throws AuthorizationException, TException;

    /**
     * Takes only the token and names no target user.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void requestMatch(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void sacrifice(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "userId") Integer userId)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void swapAvatar(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "photoId") Integer photoId)
            throws AuthorizationException, TException;

    /**
     * Identifies the caller by a UserContext, which can carry both an access token and a device
     * id, and names its targets by profile token strings rather than by user ids.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void swipeLeft(@Field(id = 1, required = false, name = "context") UserContext context,
            @Field(id = 2, required = false, name = "profileTokens") List<String> profileTokens)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void swipeRight(@Field(id = 1, required = false, name = "context") UserContext context,
            @Field(id = 2, required = false, name = "profileTokens") List<String> profileTokens)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void unpause(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void updateAdditionalInfo(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "additionalInfo") AdditionalProfileInfo additionalInfo)
            throws AuthorizationException, TException;

    /**
     * The parameter ids jump from 1 to 4, 5 and 6. The ids, not the Java positions, place each
     * value in the request, so they must match the server's definition and must not be renumbered
     * to close the gap.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void updateLocation(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 4, required = false, name = "latitude") Double latitude,
            @Field(id = 5, required = false, name = "longitude") Double longitude,
            @Field(id = 6, required = false, name = "countryCode") String countryCode)
            throws AuthorizationException, TException;

    /**
     * Pairs with updateAdditionalInfo; each sends one whole info object in field 2.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void updateRequiredInfo(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "requiredInfo") RequiredProfileInfo requiredInfo)
            throws AuthorizationException, TException;
}
