/*
 * Two contact-us categories, tagged with int codes 0 and 1.
 */
package com.solrolor.contactus;

public enum ContactUsType {
    REPORT_A_BUG(0),
    GIVE_US_FEEDBACK(1);

    private final int value;
    ContactUsType(int value) {
        this.value = value;
    }
}
