/*
 * Builds Branch short links for sharing a profile or inviting friends. Each method fills a
 * BranchUniversalObject with a title, an image, public indexing and metadata, including an action
 * name and a deep-link path built from the numeric id. It then uses the caller's source as both
 * the tag and the channel and passes the generated URL to the listener.
 */
package com.solrolor.controller;

import android.content.Context;

import com.solrolor.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

public class HandleShareProfile {

    /**
     * Example: serverId 42 gives "screen?action=profileCardOnTopOfHomeScreen&id=42".
     */
    private String formatDeeplinkUrlForShare(long serverId) {
        return "screen?action=profileCardOnTopOfHomeScreen&id=" + serverId;
    }

    private String formatDeeplinkUrlForInvite(long serverId) {
        return "screen?action=referral&inviter=" + serverId;
    }

    /**
     * serverId must parse as a long; otherwise Long.parseLong throws NumberFormatException before
     * any link is requested.
     */
    public void shareProfile(Context context, String serverId, String photoUrl, String description, Branch.BranchLinkCreateListener listener, String source) {

        BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                .setTitle(context.getString(R.string.invitation_message, context.getString(R.string.app_name)))
                .setContentDescription(description)
                .setContentImageUrl(photoUrl)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .addContentMetadata("id", serverId)
                .addContentMetadata("action", "profileCardOnTopOfHomeScreen")
                .addContentMetadata("$ios_deeplink_path", formatDeeplinkUrlForShare(Long.parseLong(serverId)))
                .setCanonicalIdentifier(String.format("profile/%1$s", serverId));

        // The feature "share" sets these links apart from invite links, which use "invite".
        LinkProperties linkProperties = new LinkProperties()
                .addTag(source)
                .setChannel(source)
                .setFeature("share");

        branchUniversalObject.generateShortUrl(context, linkProperties, listener);
    }

    /**
     * Works like shareProfile, but with a fixed logo image, the inviter id, a referral action and
     * a source of Android; inviterId must also parse as a long.
     */
    public void shareInvite(Context context, String inviterId, Branch.BranchLinkCreateListener listener, String source) {

        BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                .setTitle(context.getString(R.string.invite_friends_message, context.getString(R.string.app_name)))
                .setContentImageUrl("http://brand.example/img/logo.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .addContentMetadata("inviter", inviterId)
                .addContentMetadata("action", "referral")
                .addContentMetadata("$ios_deeplink_path", formatDeeplinkUrlForInvite(Long.parseLong(inviterId)))
                .addContentMetadata("source", "Android");

        LinkProperties linkProperties = new LinkProperties()
                .addTag(source)
                .setChannel(source)
                .setFeature("invite");

        branchUniversalObject.generateShortUrl(context, linkProperties, listener);

    }

}
