/*
 * Exposes one accessor that supplies a ContactUsComponent instance.
 */
package com.solrolor.contactus;

import com.solrolor.contactus.di.ContactUsComponent;

public interface ContactUsComponentProvider {
    ContactUsComponent contactUsComponent();
}
