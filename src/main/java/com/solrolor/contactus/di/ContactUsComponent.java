/*
 * Injection entry points that fill dependencies into the contact-us activity and fragment.
 */
package com.solrolor.contactus.di;

import com.solrolor.contactus.ContactUsActivity;
import com.solrolor.contactus.ContactUsFragment;

public interface ContactUsComponent {

    void inject(ContactUsActivity activity);

    void inject(ContactUsFragment fragment);
}
