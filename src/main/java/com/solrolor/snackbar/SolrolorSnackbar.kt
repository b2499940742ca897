/*
 * Shows short status and error messages over an Activity as ToastView toasts. Each public method
 * resolves a string resource, formatting it with its arguments where it has any, and routes it
 * through showErrorMessage, showLongMessage or showMessage. Every path calls ToastView.createV2
 * with top gravity, LONG duration, a 4000 ms durationMillis and no close control. Error messages
 * get the rank_change_red color, while all others pass 0.
 */
package com.solrolor.snackbar

import android.app.Activity

import androidx.core.content.ContextCompat

import com.solrolor.R
import com.solrolor.views.toastview.ToastView

class SolrolorSnackbar(private val activity: Activity) {

    fun showLoginGeneralError() {
        // Error texts go through showErrorMessage, which sets isError and so adds the red color.
        val text = activity.getString(R.string.login_error_message);
        showErrorMessage(text);
    }

    fun showNetworkError() {
        val text = activity.getString(R.string.toast_error);
        showErrorMessage(text);
    }

    fun showContactUsResult(userName: String) {
        // userName fills the string's format argument.
        val text = activity.getString(R.string.contact_us_result_message, userName);
        showLongMessage(text);
    }

    fun showMatchSacrificed(contactName: String, sacrificeCost: Int) {
        // Arguments are passed as contactName, then sacrificeCost, so the resource's placeholders
        // must follow that order.
        val text = activity.getString(R.string.match_sacrified_toast, contactName, sacrificeCost)
        showLongMessage(text);
    }

    fun showNPSCompleted(firstName: String) {
        val text = activity.getString(R.string.nps_submitted_feedback, firstName)
        showLongMessage(text);
    }

    fun showGiftSent(friendName: String, actionText: String?, giftName: String?) {
        // Argument order is friendName, then giftName. actionText, which may be null, is forwarded
        // as the toast's action label.
        val text = activity.getString(R.string.sent_gift_pending_message, friendName, giftName)
        showMessage(text, actionText = actionText, durationMillis = DURATION_LONG)
    }

    fun showFreeGiftSentToBoostedUser(friendName: String, actionText: String?, giftName: String?) {
        // Unlike showGiftSent, this passes giftName before friendName, so this resource's
        // placeholders must follow that order.
        val text = activity.getString(R.string.sent_gift_to_boosted_user_pending_message, giftName, friendName)
        showMessage(text, actionText = actionText, durationMillis = DURATION_LONG)
    }

    fun showQuestionSent(friendName: String, actionText: String?) {
        val text = activity.getString(R.string.question_sent, friendName)
        showMessage(text, actionText = actionText, durationMillis = DURATION_LONG)
    }

    fun showReportUserSuccess() {
        val text = activity.getString(R.string.report_success)
        showLongMessage(text)
    }

    fun showWinkSent() {
        val text = activity.getString(R.string.toast_sent_wink)
        showLongMessage(text)
    }

    fun showTaglineUpdated() {
        val text = activity.getString(R.string.profile_completion_tagline_snackbar)
        showLongMessage(text)
    }

    fun showHeightUpdated() {
        val text = activity.getString(R.string.profile_completion_height_snackbar)
        showLongMessage(text)
    }

    fun showProfileHidden() {
        val text = activity.getString(R.string.delete_account_snackbar_hidden)
        showLongMessage(text)
    }

    fun showProfileHiddenFeedback() {
        val text = activity.getString(R.string.delete_account_snackbar_feedback)
        showLongMessage(text)
    }

    fun showMessageFromNotification(message: String, subtitle: String?, actionText: String?) {
        // The only public method that passes a subtitle; the message text is shown as given, with
        // no resource lookup.
        showMessage(message, subtitle, actionText, durationMillis = DURATION_LONG)
    }

    fun showPhotoUploadedAfterNoFaceAvatar() {
        val text = activity.getString(R.string.snackbar_no_face_avatar_photo_upload)
        showLongMessage(text)
    }

    fun showNotificationsDenied() {
        val text = activity.getString(R.string.snackbar_notifications_denied)
        showLongMessage(text)
    }

    private fun showErrorMessage(message: String, durationMillis: Int = DURATION_LONG) {
        // The durationMillis default is used by every caller, so error toasts last 4000 ms.
        showMessage(message, isError = true, durationMillis = durationMillis)
    }

    private fun showLongMessage(message: String, durationMillis: Int = DURATION_LONG) {
        showMessage(message, durationMillis = durationMillis)
    }

    /**
     * The durationMillis default of -1 is never used by the public methods, since each of them
     * passes DURATION_LONG.
     */
    private fun showMessage(
        message: String,
        subtitle: String? = null,
        actionText: String? = null,
        isError: Boolean = false,
        gravity: ToastView.ToastViewGravity = ToastView.ToastViewGravity.TOP,
        duration: ToastView.Duration = ToastView.Duration.LONG,
        durationMillis: Int = -1,
        closable: Boolean = false
    ) {
        ToastView.createV2(
            activity, message, subtitle, actionText, duration, durationMillis, gravity, closable,
            if (isError) ContextCompat.getColor(activity, com.solrolor.view.R.color.rank_change_red) else 0
        ).show()
    }

    companion object {
        /**
         * Value in milliseconds, passed as durationMillis.
         */
        private const val DURATION_LONG = 4000
    }
}
