/*
 * Maps Android layout resource ids and root-view tag strings to the binding class that wraps an
 * inflated view. A static sparse table turns each `R.layout` id into a small local code from 1 to
 * 83. `getDataBinder` switches on that code and checks the root view's tag against the exact
 * expected string before it constructs the matching `*BindingImpl`. A second table, in a nested
 * holder class, runs the other way, from tag string back to `R.layout` id, for `getLayoutId`. The
 * two tables and the switch must stay in step: a layout missing from the sparse table is treated
 * as foreign and yields null, and a tag missing from the holder map yields 0.
 */
package com.solrolor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrolor.databinding.ActivityFullscreenVideoBindingImpl;
import com.solrolor.databinding.ActivityMatchMakerVideoBindingImpl;
import com.solrolor.databinding.ActivityNpsBindingImpl;
import com.solrolor.databinding.ActivityOfflineMatchmakingBindingImpl;
import com.solrolor.databinding.ActivityPickSchoolBindingImpl;
import com.solrolor.databinding.ActivityRegionRatingListBindingImpl;
import com.solrolor.databinding.ActivityReportUserBindingImpl;
import com.solrolor.databinding.ActivityVideoChatBindingImpl;
import com.solrolor.databinding.ActivityWebBindingImpl;
import com.solrolor.databinding.ChatEmptyLayoutBindingImpl;
import com.solrolor.databinding.FragmentBoostActiveBindingImpl;
import com.solrolor.databinding.FragmentBoostIntroductionBindingImpl;
import com.solrolor.databinding.FragmentBoostQueueBindingImpl;
import com.solrolor.databinding.FragmentBoostSummaryBindingImpl;
import com.solrolor.databinding.FragmentBoostV2BindingImpl;
import com.solrolor.databinding.FragmentChat2023BindingImpl;
import com.solrolor.databinding.FragmentChatBindingImpl;
import com.solrolor.databinding.FragmentConnectBindingImpl;
import com.solrolor.databinding.FragmentContactUsBindingImpl;
import com.solrolor.databinding.FragmentDeleteAccountEmptyBindingImpl;
import com.solrolor.databinding.FragmentDeleteAccountListBindingImpl;
import com.solrolor.databinding.FragmentEditMyProfileBindingImpl;
import com.solrolor.databinding.FragmentFiltersBindingImpl;
import com.solrolor.databinding.FragmentGenderSelectionBindingImpl;
import com.solrolor.databinding.FragmentGoPremiumV2BindingImpl;
import com.solrolor.databinding.FragmentGuessBindingImpl;
import com.solrolor.databinding.FragmentInstagramAuthenticatorBindingImpl;
import com.solrolor.databinding.FragmentInterestBindingImpl;
import com.solrolor.databinding.FragmentInterestsBindingImpl;
import com.solrolor.databinding.FragmentLike2023BindingImpl;
import com.solrolor.databinding.FragmentLikeBindingImpl;
import com.solrolor.databinding.FragmentMyProfileBindingImpl;
import com.solrolor.databinding.FragmentPhotoGalleryBindingImpl;
import com.solrolor.databinding.FragmentPointsUsageBindingImpl;
import com.solrolor.databinding.FragmentPurchaseHistoryBindingImpl;
import com.solrolor.databinding.FragmentRandomChatBindingImpl;
import com.solrolor.databinding.FragmentRegionSelectionBindingImpl;
import com.solrolor.databinding.FragmentRegisterUserVoiceTaglineBindingImpl;
import com.solrolor.databinding.FragmentReportVideoChatBindingImpl;
import com.solrolor.databinding.FragmentTodaysSpecialsBindingImpl;
import com.solrolor.databinding.FragmentVideoChatAllowAccessBindingImpl;
import com.solrolor.databinding.FragmentVideoChatBackgroundBindingImpl;
import com.solrolor.databinding.FragmentVideoChatCameraSetupBindingImpl;
import com.solrolor.databinding.FragmentVideoChatChatActiveBindingImpl;
import com.solrolor.databinding.FragmentVideoChatChatBindingImpl;
import com.solrolor.databinding.FragmentVideoChatSearchMatchBindingImpl;
import com.solrolor.databinding.FragmentVideoChatSendLikeBindingImpl;
import com.solrolor.databinding.FragmentVideoFiilterBindingImpl;
import com.solrolor.databinding.FragmentVoucherFailureBindingImpl;
import com.solrolor.databinding.FragmentVoucherSucessBindingImpl;
import com.solrolor.databinding.FragmentVouchersBindingImpl;
import com.solrolor.databinding.FrragmentTestBindingImpl;
import com.solrolor.databinding.HistoryItemBindingImpl;
import com.solrolor.databinding.ItemChatAdBindingImpl;
import com.solrolor.databinding.ItemChatAdminBindingImpl;
import com.solrolor.databinding.ItemChatGiftBindingImpl;
import com.solrolor.databinding.ItemChatMessageReceived2023BindingImpl;
import com.solrolor.databinding.ItemChatMessageReceivedBindingImpl;
import com.solrolor.databinding.ItemChatMessageSent2023BindingImpl;
import com.solrolor.databinding.ItemChatMessageSentBindingImpl;
import com.solrolor.databinding.ItemChatSimilarityBindingImpl;
import com.solrolor.databinding.ItemChatTimestampBindingImpl;
import com.solrolor.databinding.ItemChatVideoMessageReceivedBindingImpl;
import com.solrolor.databinding.ItemChatVideoMessageSentBindingImpl;
import com.solrolor.databinding.ItemConnectBannerBindingImpl;
import com.solrolor.databinding.ItemConnectHeaderBindingImpl;
import com.solrolor.databinding.ItemConnectLikesAndMatchesBindingImpl;
import com.solrolor.databinding.ItemDeleteAccountReasonBindingImpl;
import com.solrolor.databinding.ItemDeleteAccountReasonUserInputBindingImpl;
import com.solrolor.databinding.ItemInterestBindingImpl;
import com.solrolor.databinding.ItemInterestBindingV26Impl;
import com.solrolor.databinding.ItemLikeBindingImpl;
import com.solrolor.databinding.ItemLikeMatchBindingImpl;
import com.solrolor.databinding.ItemOfflineMatchmakingBindingImpl;
import com.solrolor.databinding.ItemResponsiveTipBindingImpl;
import com.solrolor.databinding.ItemSchoolBindingImpl;
import com.solrolor.databinding.ItemVideoChatLiveMessageLikeBindingImpl;
import com.solrolor.databinding.ItemVideoChatLiveMessageMatchedBindingImpl;
import com.solrolor.databinding.ItemVideoChatLiveMessageSimilaritiesBindingImpl;
import com.solrolor.databinding.LayoutActivityBoostBindingImpl;
import com.solrolor.databinding.PopupJustMatchV2BindingImpl;
import com.solrolor.databinding.PopupSlotMachineBindingImpl;
import com.solrolor.databinding.RegionRatingItemBindingImpl;
import com.solrolor.databinding.VoucherItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding runtime's questions through the `DataBinderMapper` contract. It has no
 * instance state: every lookup reads the two static tables, so one instance or many behave the
 * same. Apart from `getDataBinder`, which throws on a missing or mismatched tag, every method ends
 * in a null or 0 fallback rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes are dense, from 1 for this constant up to 83 for the last one, and follow the
   * alphabetical order of the layout names. They start at 1 because `SparseIntArray.get` returns 0
   * for an absent key, so 0 must stay free to mean "not one of these layouts". Giving any constant
   * the value 0 would make that layout fall through to the null return as if it were unknown.
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEO = 1;

  private static final int LAYOUT_ACTIVITYMATCHMAKERVIDEO = 2;

  private static final int LAYOUT_ACTIVITYNPS = 3;

  private static final int LAYOUT_ACTIVITYOFFLINEMATCHMAKING = 4;

  private static final int LAYOUT_ACTIVITYPICKSCHOOL = 5;

  private static final int LAYOUT_ACTIVITYREGIONRATINGLIST = 6;

  private static final int LAYOUT_ACTIVITYREPORTUSER = 7;

  private static final int LAYOUT_ACTIVITYVIDEOCHAT = 8;

  private static final int LAYOUT_ACTIVITYWEB = 9;

  /**
   * Codes only need to be unique and positive, so their order matters solely for readability. Two
   * constants sharing a value would make two `case` labels identical, which Java rejects at
   * compile time.
   */
  private static final int LAYOUT_CHATEMPTYLAYOUT = 10;

  private static final int LAYOUT_FRAGMENTBOOSTACTIVE = 11;

  private static final int LAYOUT_FRAGMENTBOOSTINTRODUCTION = 12;

  private static final int LAYOUT_FRAGMENTBOOSTQUEUE = 13;

  private static final int LAYOUT_FRAGMENTBOOSTSUMMARY = 14;

  private static final int LAYOUT_FRAGMENTBOOSTV2 = 15;

  /**
   * Codes 16 and 17 are separate layouts with separate binding classes. The switch tells them
   * apart by layout id first and then confirms the tag, so a view from one is never bound with the
   * other's class.
   */
  private static final int LAYOUT_FRAGMENTCHAT = 16;

  private static final int LAYOUT_FRAGMENTCHAT2023 = 17;

  private static final int LAYOUT_FRAGMENTCONNECT = 18;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 19;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTEMPTY = 20;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTLIST = 21;

  private static final int LAYOUT_FRAGMENTEDITMYPROFILE = 22;

  private static final int LAYOUT_FRAGMENTFILTERS = 23;

  private static final int LAYOUT_FRAGMENTGENDERSELECTION = 24;

  private static final int LAYOUT_FRAGMENTGOPREMIUMV2 = 25;

  private static final int LAYOUT_FRAGMENTGUESS = 26;

  private static final int LAYOUT_FRAGMENTINSTAGRAMAUTHENTICATOR = 27;

  private static final int LAYOUT_FRAGMENTINTEREST = 28;

  private static final int LAYOUT_FRAGMENTINTERESTS = 29;

  private static final int LAYOUT_FRAGMENTLIKE = 30;

  private static final int LAYOUT_FRAGMENTLIKE2023 = 31;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 32;

  private static final int LAYOUT_FRAGMENTPHOTOGALLERY = 33;

  private static final int LAYOUT_FRAGMENTPOINTSUSAGE = 34;

  private static final int LAYOUT_FRAGMENTPURCHASEHISTORY = 35;

  private static final int LAYOUT_FRAGMENTRANDOMCHAT = 36;

  private static final int LAYOUT_FRAGMENTREGIONSELECTION = 37;

  private static final int LAYOUT_FRAGMENTREGISTERUSERVOICETAGLINE = 38;

  private static final int LAYOUT_FRAGMENTREPORTVIDEOCHAT = 39;

  private static final int LAYOUT_FRAGMENTTODAYSSPECIALS = 40;

  private static final int LAYOUT_FRAGMENTVIDEOCHATALLOWACCESS = 41;

  private static final int LAYOUT_FRAGMENTVIDEOCHATBACKGROUND = 42;

  private static final int LAYOUT_FRAGMENTVIDEOCHATCAMERASETUP = 43;

  private static final int LAYOUT_FRAGMENTVIDEOCHATCHAT = 44;

  private static final int LAYOUT_FRAGMENTVIDEOCHATCHATACTIVE = 45;

  private static final int LAYOUT_FRAGMENTVIDEOCHATSEARCHMATCH = 46;

  private static final int LAYOUT_FRAGMENTVIDEOCHATSENDLIKE = 47;

  private static final int LAYOUT_FRAGMENTVIDEOFIILTER = 48;

  private static final int LAYOUT_FRAGMENTVOUCHERFAILURE = 49;

  private static final int LAYOUT_FRAGMENTVOUCHERSUCESS = 50;

  private static final int LAYOUT_FRAGMENTVOUCHERS = 51;

  /**
   * This constant and its layout name are used exactly as spelled here. The `case` label, the tag
   * literal and both table entries must all use the same spelling, or lookups miss.
   */
  private static final int LAYOUT_FRRAGMENTTEST = 52;

  private static final int LAYOUT_HISTORYITEM = 53;

  private static final int LAYOUT_ITEMCHATAD = 54;

  private static final int LAYOUT_ITEMCHATADMIN = 55;

  private static final int LAYOUT_ITEMCHATGIFT = 56;

  private static final int LAYOUT_ITEMCHATMESSAGERECEIVED = 57;

  private static final int LAYOUT_ITEMCHATMESSAGERECEIVED2023 = 58;

  private static final int LAYOUT_ITEMCHATMESSAGESENT = 59;

  private static final int LAYOUT_ITEMCHATMESSAGESENT2023 = 60;

  private static final int LAYOUT_ITEMCHATSIMILARITY = 61;

  private static final int LAYOUT_ITEMCHATTIMESTAMP = 62;

  private static final int LAYOUT_ITEMCHATVIDEOMESSAGERECEIVED = 63;

  private static final int LAYOUT_ITEMCHATVIDEOMESSAGESENT = 64;

  private static final int LAYOUT_ITEMCONNECTBANNER = 65;

  private static final int LAYOUT_ITEMCONNECTHEADER = 66;

  private static final int LAYOUT_ITEMCONNECTLIKESANDMATCHES = 67;

  private static final int LAYOUT_ITEMDELETEACCOUNTREASON = 68;

  private static final int LAYOUT_ITEMDELETEACCOUNTREASONUSERINPUT = 69;

  /**
   * One code covers two physical files for this layout, the plain folder and the API 26 variant.
   * Both share one resource id, and its `case` reads the tag to choose between two binding
   * classes.
   */
  private static final int LAYOUT_ITEMINTEREST = 70;

  private static final int LAYOUT_ITEMLIKE = 71;

  private static final int LAYOUT_ITEMLIKEMATCH = 72;

  private static final int LAYOUT_ITEMOFFLINEMATCHMAKING = 73;

  private static final int LAYOUT_ITEMRESPONSIVETIP = 74;

  private static final int LAYOUT_ITEMSCHOOL = 75;

  private static final int LAYOUT_ITEMVIDEOCHATLIVEMESSAGELIKE = 76;

  private static final int LAYOUT_ITEMVIDEOCHATLIVEMESSAGEMATCHED = 77;

  private static final int LAYOUT_ITEMVIDEOCHATLIVEMESSAGESIMILARITIES = 78;

  private static final int LAYOUT_LAYOUTACTIVITYBOOST = 79;

  private static final int LAYOUT_POPUPJUSTMATCHV2 = 80;

  private static final int LAYOUT_POPUPSLOTMACHINE = 81;

  private static final int LAYOUT_REGIONRATINGITEM = 82;

  /**
   * The highest code is 83, which equals the number of layout constants and the initial capacity
   * of the sparse table below. A new layout would take code 84.
   */
  private static final int LAYOUT_VOUCHERITEM = 83;

  /**
   * Keys are `R.layout` resource ids and values are the local codes above. The initial capacity of
   * 83 holds all 83 entries; `SparseIntArray` grows on its own if more are put. It is filled once,
   * during class initialization, before any method of this class can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Each `put` pairs a layout resource with its code, and no key appears twice. A repeated key
    // would silently overwrite the earlier code and leave that code's `case` unreachable. The
    // order of the puts has no effect on the lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.activity_fullscreen_video, LAYOUT_ACTIVITYFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.activity_match_maker_video, LAYOUT_ACTIVITYMATCHMAKERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.activity_nps, LAYOUT_ACTIVITYNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.activity_offline_matchmaking, LAYOUT_ACTIVITYOFFLINEMATCHMAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.activity_pick_school, LAYOUT_ACTIVITYPICKSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.activity_region_rating_list, LAYOUT_ACTIVITYREGIONRATINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.activity_report_user, LAYOUT_ACTIVITYREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.activity_video_chat, LAYOUT_ACTIVITYVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.chat_empty_layout, LAYOUT_CHATEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_boost_active, LAYOUT_FRAGMENTBOOSTACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_boost_introduction, LAYOUT_FRAGMENTBOOSTINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_boost_queue, LAYOUT_FRAGMENTBOOSTQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_boost_summary, LAYOUT_FRAGMENTBOOSTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_boost_v2, LAYOUT_FRAGMENTBOOSTV2);
    // Example: `R.layout.fragment_chat` stores 16 here, so a later `get` with that resource id
    // returns 16 and selects the `LAYOUT_FRAGMENTCHAT` branch of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_chat_2023, LAYOUT_FRAGMENTCHAT2023);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_delete_account_empty, LAYOUT_FRAGMENTDELETEACCOUNTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_delete_account_list, LAYOUT_FRAGMENTDELETEACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_edit_my_profile, LAYOUT_FRAGMENTEDITMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_gender_selection, LAYOUT_FRAGMENTGENDERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_go_premium_v2, LAYOUT_FRAGMENTGOPREMIUMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_guess, LAYOUT_FRAGMENTGUESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_instagram_authenticator, LAYOUT_FRAGMENTINSTAGRAMAUTHENTICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_interest, LAYOUT_FRAGMENTINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_interests, LAYOUT_FRAGMENTINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_like_2023, LAYOUT_FRAGMENTLIKE2023);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_photo_gallery, LAYOUT_FRAGMENTPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_points_usage, LAYOUT_FRAGMENTPOINTSUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_purchase_history, LAYOUT_FRAGMENTPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_random_chat, LAYOUT_FRAGMENTRANDOMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_region_selection, LAYOUT_FRAGMENTREGIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_register_user_voice_tagline, LAYOUT_FRAGMENTREGISTERUSERVOICETAGLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_report_video_chat, LAYOUT_FRAGMENTREPORTVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_todays_specials, LAYOUT_FRAGMENTTODAYSSPECIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_video_chat_allow_access, LAYOUT_FRAGMENTVIDEOCHATALLOWACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_video_chat_background, LAYOUT_FRAGMENTVIDEOCHATBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_video_chat_camera_setup, LAYOUT_FRAGMENTVIDEOCHATCAMERASETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_video_chat_chat, LAYOUT_FRAGMENTVIDEOCHATCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_video_chat_chat_active, LAYOUT_FRAGMENTVIDEOCHATCHATACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_video_chat_search_match, LAYOUT_FRAGMENTVIDEOCHATSEARCHMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_video_chat_send_like, LAYOUT_FRAGMENTVIDEOCHATSENDLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_video_fiilter, LAYOUT_FRAGMENTVIDEOFIILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_voucher_failure, LAYOUT_FRAGMENTVOUCHERFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_voucher_sucess, LAYOUT_FRAGMENTVOUCHERSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.fragment_vouchers, LAYOUT_FRAGMENTVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.frragment_test, LAYOUT_FRRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.history_item, LAYOUT_HISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_ad, LAYOUT_ITEMCHATAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_admin, LAYOUT_ITEMCHATADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_gift, LAYOUT_ITEMCHATGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_message_received, LAYOUT_ITEMCHATMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_message_received_2023, LAYOUT_ITEMCHATMESSAGERECEIVED2023);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_message_sent, LAYOUT_ITEMCHATMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_message_sent_2023, LAYOUT_ITEMCHATMESSAGESENT2023);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_similarity, LAYOUT_ITEMCHATSIMILARITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_timestamp, LAYOUT_ITEMCHATTIMESTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_video_message_received, LAYOUT_ITEMCHATVIDEOMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_chat_video_message_sent, LAYOUT_ITEMCHATVIDEOMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_connect_banner, LAYOUT_ITEMCONNECTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_connect_header, LAYOUT_ITEMCONNECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_connect_likes_and_matches, LAYOUT_ITEMCONNECTLIKESANDMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_delete_account_reason, LAYOUT_ITEMDELETEACCOUNTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_delete_account_reason_user_input, LAYOUT_ITEMDELETEACCOUNTREASONUSERINPUT);
    // Only one entry exists for `item_interest`, because the API 26 layout variant shares its
    // resource id. The variant is distinguished later by the tag string alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_interest, LAYOUT_ITEMINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_like, LAYOUT_ITEMLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_like_match, LAYOUT_ITEMLIKEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_offline_matchmaking, LAYOUT_ITEMOFFLINEMATCHMAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_responsive_tip, LAYOUT_ITEMRESPONSIVETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_school, LAYOUT_ITEMSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_video_chat_live_message_like, LAYOUT_ITEMVIDEOCHATLIVEMESSAGELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_video_chat_live_message_matched, LAYOUT_ITEMVIDEOCHATLIVEMESSAGEMATCHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.item_video_chat_live_message_similarities, LAYOUT_ITEMVIDEOCHATLIVEMESSAGESIMILARITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.layout_activity_boost, LAYOUT_LAYOUTACTIVITYBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.popup_just_match_v2, LAYOUT_POPUPJUSTMATCHV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.popup_slot_machine, LAYOUT_POPUPSLOTMACHINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.region_rating_item, LAYOUT_REGIONRATINGITEM);
    // The last entry stores 83. Every code from 1 to 83 is now present exactly once as a value,
    // matching the 83 `case` labels in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrolor.R.layout.voucher_item, LAYOUT_VOUCHERITEM);
  }

  /**
   * Builds the binding for a single-root layout in two steps. First the resource id is turned into
   * a local code; then the root view's tag must equal the exact string recorded for that layout,
   * and the matching `*BindingImpl` is constructed with the given component and view. A resource
   * id that is not in the table returns null without reading the view. A known id with a missing
   * or mismatched tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // `SparseIntArray.get` yields 0 for an unknown resource id. For example, a layout id from
    // another library's resources is not in the table, so the result is 0 and the method falls
    // through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test guards the tag read, so a null or odd view passed with a foreign layout id is
    // never dereferenced here. For a known id, `view` must not be null, or `getTag` throws a
    // `NullPointerException`.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every branch below. Each branch compares it with
      // `String.equals` on the literal side, so a non-String tag simply fails to match rather than
      // throwing a `ClassCastException`.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to any file variant, so this
      // throws at once rather than letting each branch report an invalid tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each branch below follows the same rule: an exact tag match constructs the binding, and
      // anything else throws `IllegalArgumentException` with the layout name and the received tag.
      // There is no `default` branch, because every value stored in the table has a `case`; only
      // the null return after the switch remains.
      switch(localizedLayoutId) {
        // Example: for a view whose tag is `"layout/activity_fullscreen_video_0"`, passed with
        // `R.layout.activity_fullscreen_video`, the code is 1, the equality holds, and an
        // `ActivityFullscreenVideoBindingImpl` wraps the view. A tag from any other layout reaches
        // the throw below.
        case  LAYOUT_ACTIVITYFULLSCREENVIDEO: {
          // The comparison puts the literal first, so the check is a plain string equality and
          // never a null dereference, even though a null tag was already rejected above.
          if ("layout/activity_fullscreen_video_0".equals(tag)) {
            return new ActivityFullscreenVideoBindingImpl(component, view);
          }
          // Thrown when the caller's layout id and the view's tag disagree. The message carries
          // the actual tag, so the layout that really produced the view can be read from the
          // exception text.
          throw new IllegalArgumentException("The tag for activity_fullscreen_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHMAKERVIDEO: {
          if ("layout/activity_match_maker_video_0".equals(tag)) {
            return new ActivityMatchMakerVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_maker_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNPS: {
          if ("layout/activity_nps_0".equals(tag)) {
            return new ActivityNpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEMATCHMAKING: {
          if ("layout/activity_offline_matchmaking_0".equals(tag)) {
            return new ActivityOfflineMatchmakingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_matchmaking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKSCHOOL: {
          if ("layout/activity_pick_school_0".equals(tag)) {
            return new ActivityPickSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGIONRATINGLIST: {
          if ("layout/activity_region_rating_list_0".equals(tag)) {
            return new ActivityRegionRatingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_region_rating_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTUSER: {
          if ("layout/activity_report_user_0".equals(tag)) {
            return new ActivityReportUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCHAT: {
          if ("layout/activity_video_chat_0".equals(tag)) {
            return new ActivityVideoChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATEMPTYLAYOUT: {
          if ("layout/chat_empty_layout_0".equals(tag)) {
            return new ChatEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOSTACTIVE: {
          if ("layout/fragment_boost_active_0".equals(tag)) {
            return new FragmentBoostActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boost_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOSTINTRODUCTION: {
          if ("layout/fragment_boost_introduction_0".equals(tag)) {
            return new FragmentBoostIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boost_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOSTQUEUE: {
          if ("layout/fragment_boost_queue_0".equals(tag)) {
            return new FragmentBoostQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boost_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOSTSUMMARY: {
          if ("layout/fragment_boost_summary_0".equals(tag)) {
            return new FragmentBoostSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boost_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOSTV2: {
          if ("layout/fragment_boost_v2_0".equals(tag)) {
            return new FragmentBoostV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boost_v2 is invalid. Received: " + tag);
        }
        // This branch accepts only `"layout/fragment_chat_0"`. Example: a view inflated from
        // `fragment_chat_2023` but passed with `R.layout.fragment_chat` gets code 16, its tag
        // `"layout/fragment_chat_2023_0"` fails this test, and an `IllegalArgumentException` is
        // thrown instead of binding the wrong class.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        // This is the companion of the branch above. Code 17 accepts only the `_2023` tag, so the
        // two chat layouts can never cross-bind.
        case  LAYOUT_FRAGMENTCHAT2023: {
          if ("layout/fragment_chat_2023_0".equals(tag)) {
            return new FragmentChat2023BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_2023 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECT: {
          if ("layout/fragment_connect_0".equals(tag)) {
            return new FragmentConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNTEMPTY: {
          if ("layout/fragment_delete_account_empty_0".equals(tag)) {
            return new FragmentDeleteAccountEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNTLIST: {
          if ("layout/fragment_delete_account_list_0".equals(tag)) {
            return new FragmentDeleteAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMYPROFILE: {
          if ("layout/fragment_edit_my_profile_0".equals(tag)) {
            return new FragmentEditMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERS: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new FragmentFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENDERSELECTION: {
          if ("layout/fragment_gender_selection_0".equals(tag)) {
            return new FragmentGenderSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gender_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOPREMIUMV2: {
          if ("layout/fragment_go_premium_v2_0".equals(tag)) {
            return new FragmentGoPremiumV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_go_premium_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESS: {
          if ("layout/fragment_guess_0".equals(tag)) {
            return new FragmentGuessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guess is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTAGRAMAUTHENTICATOR: {
          if ("layout/fragment_instagram_authenticator_0".equals(tag)) {
            return new FragmentInstagramAuthenticatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instagram_authenticator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEREST: {
          if ("layout/fragment_interest_0".equals(tag)) {
            return new FragmentInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTS: {
          if ("layout/fragment_interests_0".equals(tag)) {
            return new FragmentInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKE: {
          if ("layout/fragment_like_0".equals(tag)) {
            return new FragmentLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKE2023: {
          if ("layout/fragment_like_2023_0".equals(tag)) {
            return new FragmentLike2023BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like_2023 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOGALLERY: {
          if ("layout/fragment_photo_gallery_0".equals(tag)) {
            return new FragmentPhotoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTSUSAGE: {
          if ("layout/fragment_points_usage_0".equals(tag)) {
            return new FragmentPointsUsageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_points_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEHISTORY: {
          if ("layout/fragment_purchase_history_0".equals(tag)) {
            return new FragmentPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANDOMCHAT: {
          if ("layout/fragment_random_chat_0".equals(tag)) {
            return new FragmentRandomChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_random_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGIONSELECTION: {
          if ("layout/fragment_region_selection_0".equals(tag)) {
            return new FragmentRegionSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_region_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERUSERVOICETAGLINE: {
          if ("layout/fragment_register_user_voice_tagline_0".equals(tag)) {
            return new FragmentRegisterUserVoiceTaglineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_user_voice_tagline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTVIDEOCHAT: {
          if ("layout/fragment_report_video_chat_0".equals(tag)) {
            return new FragmentReportVideoChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_video_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAYSSPECIALS: {
          if ("layout/fragment_todays_specials_0".equals(tag)) {
            return new FragmentTodaysSpecialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todays_specials is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCHATALLOWACCESS: {
          if ("layout/fragment_video_chat_allow_access_0".equals(tag)) {
            return new FragmentVideoChatAllowAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_chat_allow_access is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCHATBACKGROUND: {
          if ("layout/fragment_video_chat_background_0".equals(tag)) {
            return new FragmentVideoChatBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_chat_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCHATCAMERASETUP: {
          if ("layout/fragment_video_chat_camera_setup_0".equals(tag)) {
            return new FragmentVideoChatCameraSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_chat_camera_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCHATCHAT: {
          if ("layout/fragment_video_chat_chat_0".equals(tag)) {
            return new FragmentVideoChatChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_chat_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCHATCHATACTIVE: {
          if ("layout/fragment_video_chat_chat_active_0".equals(tag)) {
            return new FragmentVideoChatChatActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_chat_chat_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCHATSEARCHMATCH: {
          if ("layout/fragment_video_chat_search_match_0".equals(tag)) {
            return new FragmentVideoChatSearchMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_chat_search_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCHATSENDLIKE: {
          if ("layout/fragment_video_chat_send_like_0".equals(tag)) {
            return new FragmentVideoChatSendLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_chat_send_like is invalid. Received: " + tag);
        }
        // The layout name and tag literal are used as spelled. The tag string here must stay
        // identical to the one stored for this layout in the holder map, or `getLayoutId` and this
        // check would disagree.
        case  LAYOUT_FRAGMENTVIDEOFIILTER: {
          if ("layout/fragment_video_fiilter_0".equals(tag)) {
            return new FragmentVideoFiilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_fiilter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERFAILURE: {
          if ("layout/fragment_voucher_failure_0".equals(tag)) {
            return new FragmentVoucherFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERSUCESS: {
          if ("layout/fragment_voucher_sucess_0".equals(tag)) {
            return new FragmentVoucherSucessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_sucess is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERS: {
          if ("layout/fragment_vouchers_0".equals(tag)) {
            return new FragmentVouchersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vouchers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRRAGMENTTEST: {
          if ("layout/frragment_test_0".equals(tag)) {
            return new FrragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frragment_test is invalid. Received: " + tag);
        }
        // Row-style layouts such as this one go through the same single-view path as full screens.
        // Any list adapter that binds them must pass the row's own root view, whose tag is checked
        // here.
        case  LAYOUT_HISTORYITEM: {
          if ("layout/history_item_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATAD: {
          if ("layout/item_chat_ad_0".equals(tag)) {
            return new ItemChatAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATADMIN: {
          if ("layout/item_chat_admin_0".equals(tag)) {
            return new ItemChatAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATGIFT: {
          if ("layout/item_chat_gift_0".equals(tag)) {
            return new ItemChatGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGERECEIVED: {
          if ("layout/item_chat_message_received_0".equals(tag)) {
            return new ItemChatMessageReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message_received is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGERECEIVED2023: {
          if ("layout/item_chat_message_received_2023_0".equals(tag)) {
            return new ItemChatMessageReceived2023BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message_received_2023 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGESENT: {
          if ("layout/item_chat_message_sent_0".equals(tag)) {
            return new ItemChatMessageSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGESENT2023: {
          if ("layout/item_chat_message_sent_2023_0".equals(tag)) {
            return new ItemChatMessageSent2023BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message_sent_2023 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSIMILARITY: {
          if ("layout/item_chat_similarity_0".equals(tag)) {
            return new ItemChatSimilarityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_similarity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTIMESTAMP: {
          if ("layout/item_chat_timestamp_0".equals(tag)) {
            return new ItemChatTimestampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_timestamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATVIDEOMESSAGERECEIVED: {
          if ("layout/item_chat_video_message_received_0".equals(tag)) {
            return new ItemChatVideoMessageReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_video_message_received is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATVIDEOMESSAGESENT: {
          if ("layout/item_chat_video_message_sent_0".equals(tag)) {
            return new ItemChatVideoMessageSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_video_message_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONNECTBANNER: {
          if ("layout/item_connect_banner_0".equals(tag)) {
            return new ItemConnectBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_connect_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONNECTHEADER: {
          if ("layout/item_connect_header_0".equals(tag)) {
            return new ItemConnectHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_connect_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONNECTLIKESANDMATCHES: {
          if ("layout/item_connect_likes_and_matches_0".equals(tag)) {
            return new ItemConnectLikesAndMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_connect_likes_and_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELETEACCOUNTREASON: {
          if ("layout/item_delete_account_reason_0".equals(tag)) {
            return new ItemDeleteAccountReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delete_account_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELETEACCOUNTREASONUSERINPUT: {
          if ("layout/item_delete_account_reason_user_input_0".equals(tag)) {
            return new ItemDeleteAccountReasonUserInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delete_account_reason_user_input is invalid. Received: " + tag);
        }
        // This layout has two accepted tags. The `layout-v26` form is the Android resource folder
        // used on API level 26 and above, and the plain `layout` form is used otherwise. Which
        // file the device inflated decides the tag, and the tag decides which of two binding
        // classes is built.
        case  LAYOUT_ITEMINTEREST: {
          // Matching this tag builds `ItemInterestBindingV26Impl`. The two tests are exact string
          // matches on different strings, so at most one can succeed and their order does not
          // change the outcome.
          if ("layout-v26/item_interest_0".equals(tag)) {
            return new ItemInterestBindingV26Impl(component, view);
          }
          // This is the fallback for the plain folder's file. A tag equal to neither string
          // reaches the throw, which names `item_interest` however many variants exist.
          if ("layout/item_interest_0".equals(tag)) {
            return new ItemInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKE: {
          if ("layout/item_like_0".equals(tag)) {
            return new ItemLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEMATCH: {
          if ("layout/item_like_match_0".equals(tag)) {
            return new ItemLikeMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINEMATCHMAKING: {
          if ("layout/item_offline_matchmaking_0".equals(tag)) {
            return new ItemOfflineMatchmakingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_matchmaking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESPONSIVETIP: {
          if ("layout/item_responsive_tip_0".equals(tag)) {
            return new ItemResponsiveTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_responsive_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOL: {
          if ("layout/item_school_0".equals(tag)) {
            return new ItemSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCHATLIVEMESSAGELIKE: {
          if ("layout/item_video_chat_live_message_like_0".equals(tag)) {
            return new ItemVideoChatLiveMessageLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_chat_live_message_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCHATLIVEMESSAGEMATCHED: {
          if ("layout/item_video_chat_live_message_matched_0".equals(tag)) {
            return new ItemVideoChatLiveMessageMatchedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_chat_live_message_matched is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCHATLIVEMESSAGESIMILARITIES: {
          if ("layout/item_video_chat_live_message_similarities_0".equals(tag)) {
            return new ItemVideoChatLiveMessageSimilaritiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_chat_live_message_similarities is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYBOOST: {
          if ("layout/layout_activity_boost_0".equals(tag)) {
            return new LayoutActivityBoostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_boost is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPJUSTMATCHV2: {
          if ("layout/popup_just_match_v2_0".equals(tag)) {
            return new PopupJustMatchV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_just_match_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSLOTMACHINE: {
          if ("layout/popup_slot_machine_0".equals(tag)) {
            return new PopupSlotMachineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_slot_machine is invalid. Received: " + tag);
        }
        case  LAYOUT_REGIONRATINGITEM: {
          if ("layout/region_rating_item_0".equals(tag)) {
            return new RegionRatingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for region_rating_item is invalid. Received: " + tag);
        }
        // The last case, code 83, closes the switch. Every code from 1 to 83 is handled above, so
        // control reaches the end of the switch only by one of the returns or throws.
        case  LAYOUT_VOUCHERITEM: {
          if ("layout/voucher_item_0".equals(tag)) {
            return new VoucherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voucher_item is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the resource id is not in the sparse table. A null result tells
    // the caller that the layout belongs to some other mapper, such as the dependency listed by
    // `collectDependencies`.
    return null;
  }

  /**
   * This overload is the form for layouts whose top level holds several root views. Here, after
   * guarding the array and checking the first view's tag, every path returns null: none of this
   * mapper's layouts is built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so `views[0]` below is always in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-id-to-code lookup as in the single-view overload, with 0 for ids
    // this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. For a known layout, a null tag there throws, and
      // the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This is the result for unknown layouts, for known layouts with a tagged first view, and for
    // every other path that does not throw.
    return null;
  }

  /**
   * Returns the layout resource id for a root-view tag string, or 0 when the tag is null or
   * unknown. It inverts the tag checks in `getDataBinder`. Example: `"layout/voucher_item_0"`
   * gives `R.layout.voucher_item`, which the sparse table then turns into code 83 and
   * `VoucherItemBindingImpl`.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the holder class is touched. A lookup with only null tags
    // therefore never builds the 84-entry map.
    if (tag == null) {
      return 0;
    }
    // The first reference to `InnerLayoutIdLookup.sKeys` triggers that nested class's
    // initialization, so the reverse map is filled on the first non-null lookup and not when this
    // class loads. Java guarantees that this initialization runs once, even with concurrent
    // callers.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which maps to 0. That is the same "unknown" sentinel the sparse
    // table uses, so callers test a single value. Unboxing happens only on the non-null side of
    // the conditional, so no `NullPointerException` can arise.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id, whatever its value; this mapper keeps no table of variable-id
   * names.
   */
  @Override
  public String convertBrToString(int localId) {
    return null;
  }

  /**
   * Lists the other mappers whose layouts and adapters this one relies on. A caller that merges
   * mappers can consult them for ids this class answers with null or 0. Each call builds a fresh
   * list holding a fresh instance, so the caller may keep or change the list without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library mapper is named by its fully qualified class because its simple name,
    // `DataBinderMapperImpl`, is the same as this class's. An import would clash with the
    // enclosing type.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout map in a separate class so that it is built only on first use by
   * `getLayoutId`, not whenever `getDataBinder` loads the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 84 entries: one per layout plus a second tag for `item_interest`. An initial
     * capacity of 84 rounds up to a table of 128 buckets, whose resize threshold at the default
     * load factor of 0.75 is 96, so all 84 entries go in without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Each key is a tag literal identical to the one its layout's `case` expects, and each value
      // is that layout's resource id. Keeping the two spellings equal is what makes a round trip
      // from a tag to `getLayoutId`, and on to `getDataBinder`, land on the right binding.
      sKeys.put("layout/activity_fullscreen_video_0", com.solrolor.R.layout.activity_fullscreen_video);
      sKeys.put("layout/activity_match_maker_video_0", com.solrolor.R.layout.activity_match_maker_video);
      sKeys.put("layout/activity_nps_0", com.solrolor.R.layout.activity_nps);
      sKeys.put("layout/activity_offline_matchmaking_0", com.solrolor.R.layout.activity_offline_matchmaking);
      sKeys.put("layout/activity_pick_school_0", com.solrolor.R.layout.activity_pick_school);
      sKeys.put("layout/activity_region_rating_list_0", com.solrolor.R.layout.activity_region_rating_list);
      sKeys.put("layout/activity_report_user_0", com.solrolor.R.layout.activity_report_user);
      sKeys.put("layout/activity_video_chat_0", com.solrolor.R.layout.activity_video_chat);
      sKeys.put("layout/activity_web_0", com.solrolor.R.layout.activity_web);
      sKeys.put("layout/chat_empty_layout_0", com.solrolor.R.layout.chat_empty_layout);
      sKeys.put("layout/fragment_boost_active_0", com.solrolor.R.layout.fragment_boost_active);
      sKeys.put("layout/fragment_boost_introduction_0", com.solrolor.R.layout.fragment_boost_introduction);
      sKeys.put("layout/fragment_boost_queue_0", com.solrolor.R.layout.fragment_boost_queue);
      sKeys.put("layout/fragment_boost_summary_0", com.solrolor.R.layout.fragment_boost_summary);
      sKeys.put("layout/fragment_boost_v2_0", com.solrolor.R.layout.fragment_boost_v2);
      sKeys.put("layout/fragment_chat_0", com.solrolor.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_2023_0", com.solrolor.R.layout.fragment_chat_2023);
      sKeys.put("layout/fragment_connect_0", com.solrolor.R.layout.fragment_connect);
      sKeys.put("layout/fragment_contact_us_0", com.solrolor.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_delete_account_empty_0", com.solrolor.R.layout.fragment_delete_account_empty);
      sKeys.put("layout/fragment_delete_account_list_0", com.solrolor.R.layout.fragment_delete_account_list);
      sKeys.put("layout/fragment_edit_my_profile_0", com.solrolor.R.layout.fragment_edit_my_profile);
      sKeys.put("layout/fragment_filters_0", com.solrolor.R.layout.fragment_filters);
      sKeys.put("layout/fragment_gender_selection_0", com.solrolor.R.layout.fragment_gender_selection);
      sKeys.put("layout/fragment_go_premium_v2_0", com.solrolor.R.layout.fragment_go_premium_v2);
      sKeys.put("layout/fragment_guess_0", com.solrolor.R.layout.fragment_guess);
      sKeys.put("layout/fragment_instagram_authenticator_0", com.solrolor.R.layout.fragment_instagram_authenticator);
      sKeys.put("layout/fragment_interest_0", com.solrolor.R.layout.fragment_interest);
      sKeys.put("layout/fragment_interests_0", com.solrolor.R.layout.fragment_interests);
      sKeys.put("layout/fragment_like_0", com.solrolor.R.layout.fragment_like);
      sKeys.put("layout/fragment_like_2023_0", com.solrolor.R.layout.fragment_like_2023);
      sKeys.put("layout/fragment_my_profile_0", com.solrolor.R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_photo_gallery_0", com.solrolor.R.layout.fragment_photo_gallery);
      sKeys.put("layout/fragment_points_usage_0", com.solrolor.R.layout.fragment_points_usage);
      sKeys.put("layout/fragment_purchase_history_0", com.solrolor.R.layout.fragment_purchase_history);
      sKeys.put("layout/fragment_random_chat_0", com.solrolor.R.layout.fragment_random_chat);
      sKeys.put("layout/fragment_region_selection_0", com.solrolor.R.layout.fragment_region_selection);
      sKeys.put("layout/fragment_register_user_voice_tagline_0", com.solrolor.R.layout.fragment_register_user_voice_tagline);
      sKeys.put("layout/fragment_report_video_chat_0", com.solrolor.R.layout.fragment_report_video_chat);
      sKeys.put("layout/fragment_todays_specials_0", com.solrolor.R.layout.fragment_todays_specials);
      sKeys.put("layout/fragment_video_chat_allow_access_0", com.solrolor.R.layout.fragment_video_chat_allow_access);
      sKeys.put("layout/fragment_video_chat_background_0", com.solrolor.R.layout.fragment_video_chat_background);
      sKeys.put("layout/fragment_video_chat_camera_setup_0", com.solrolor.R.layout.fragment_video_chat_camera_setup);
      sKeys.put("layout/fragment_video_chat_chat_0", com.solrolor.R.layout.fragment_video_chat_chat);
      sKeys.put("layout/fragment_video_chat_chat_active_0", com.solrolor.R.layout.fragment_video_chat_chat_active);
      sKeys.put("layout/fragment_video_chat_search_match_0", com.solrolor.R.layout.fragment_video_chat_search_match);
      sKeys.put("layout/fragment_video_chat_send_like_0", com.solrolor.R.layout.fragment_video_chat_send_like);
      sKeys.put("layout/fragment_video_fiilter_0", com.solrolor.R.layout.fragment_video_fiilter);
      sKeys.put("layout/fragment_voucher_failure_0", com.solrolor.R.layout.fragment_voucher_failure);
      sKeys.put("layout/fragment_voucher_sucess_0", com.solrolor.R.layout.fragment_voucher_sucess);
      sKeys.put("layout/fragment_vouchers_0", com.solrolor.R.layout.fragment_vouchers);
      sKeys.put("layout/frragment_test_0", com.solrolor.R.layout.frragment_test);
      sKeys.put("layout/history_item_0", com.solrolor.R.layout.history_item);
      sKeys.put("layout/item_chat_ad_0", com.solrolor.R.layout.item_chat_ad);
      sKeys.put("layout/item_chat_admin_0", com.solrolor.R.layout.item_chat_admin);
      sKeys.put("layout/item_chat_gift_0", com.solrolor.R.layout.item_chat_gift);
      sKeys.put("layout/item_chat_message_received_0", com.solrolor.R.layout.item_chat_message_received);
      sKeys.put("layout/item_chat_message_received_2023_0", com.solrolor.R.layout.item_chat_message_received_2023);
      sKeys.put("layout/item_chat_message_sent_0", com.solrolor.R.layout.item_chat_message_sent);
      sKeys.put("layout/item_chat_message_sent_2023_0", com.solrolor.R.layout.item_chat_message_sent_2023);
      sKeys.put("layout/item_chat_similarity_0", com.solrolor.R.layout.item_chat_similarity);
      sKeys.put("layout/item_chat_timestamp_0", com.solrolor.R.layout.item_chat_timestamp);
      sKeys.put("layout/item_chat_video_message_received_0", com.solrolor.R.layout.item_chat_video_message_received);
      sKeys.put("layout/item_chat_video_message_sent_0", com.solrolor.R.layout.item_chat_video_message_sent);
      sKeys.put("layout/item_connect_banner_0", com.solrolor.R.layout.item_connect_banner);
      sKeys.put("layout/item_connect_header_0", com.solrolor.R.layout.item_connect_header);
      sKeys.put("layout/item_connect_likes_and_matches_0", com.solrolor.R.layout.item_connect_likes_and_matches);
      sKeys.put("layout/item_delete_account_reason_0", com.solrolor.R.layout.item_delete_account_reason);
      sKeys.put("layout/item_delete_account_reason_user_input_0", com.solrolor.R.layout.item_delete_account_reason_user_input);
      // Two keys here map to the same value, `R.layout.item_interest`. Both tags therefore reverse
      // to one resource id, and the single `case` for that id separates them again by the tag
      // text.
      sKeys.put("layout-v26/item_interest_0", com.solrolor.R.layout.item_interest);
      // The plain-folder tag for `item_interest`. Removing either of these two entries would make
      // `getLayoutId` return 0 for views inflated from that variant, even though `getDataBinder`
      // still accepts them.
      sKeys.put("layout/item_interest_0", com.solrolor.R.layout.item_interest);
      sKeys.put("layout/item_like_0", com.solrolor.R.layout.item_like);
      sKeys.put("layout/item_like_match_0", com.solrolor.R.layout.item_like_match);
      sKeys.put("layout/item_offline_matchmaking_0", com.solrolor.R.layout.item_offline_matchmaking);
      sKeys.put("layout/item_responsive_tip_0", com.solrolor.R.layout.item_responsive_tip);
      sKeys.put("layout/item_school_0", com.solrolor.R.layout.item_school);
      sKeys.put("layout/item_video_chat_live_message_like_0", com.solrolor.R.layout.item_video_chat_live_message_like);
      sKeys.put("layout/item_video_chat_live_message_matched_0", com.solrolor.R.layout.item_video_chat_live_message_matched);
      sKeys.put("layout/item_video_chat_live_message_similarities_0", com.solrolor.R.layout.item_video_chat_live_message_similarities);
      sKeys.put("layout/layout_activity_boost_0", com.solrolor.R.layout.layout_activity_boost);
      sKeys.put("layout/popup_just_match_v2_0", com.solrolor.R.layout.popup_just_match_v2);
      sKeys.put("layout/popup_slot_machine_0", com.solrolor.R.layout.popup_slot_machine);
      sKeys.put("layout/region_rating_item_0", com.solrolor.R.layout.region_rating_item);
      // This is the final entry. Its tag pairs with the `LAYOUT_VOUCHERITEM` branch, code 83,
      // completing the set of 84 tags for 83 layouts.
      sKeys.put("layout/voucher_item_0", com.solrolor.R.layout.voucher_item);
    }
  }
}
