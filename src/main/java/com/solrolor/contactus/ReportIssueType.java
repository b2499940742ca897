/*
 * Lists bug-report and feedback issue kinds, each carrying a string key read through getValue. The
 * first five keys start with bug_ and the last five with feedback_.
 */
package com.solrolor.contactus;

public enum ReportIssueType {

    PAYMENT_ERROR("bug_payment_error"),
    UNABLE_TO_LOGIN("bug_unable_to_login"),
    APP_CRASHED("bug_app_crashed"),
    FEATURE_ISNT_WORKING("bug_feature_isn_t_working"),
    BUG_OTHERS("bug_others"),

    GENERAL_ENQUIRY("feedback_general_enquiry"),
    BILLING_AND_ACCOUNT("feedback_billing_and_account"),
    FEATURE_REQUEST("feedback_feature_request"),
    SUCCESS_STORY("feedback_success_story"),
    FEEDBACK_OTHERS("feedback_others");

    private final String value;

    ReportIssueType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
