/*
 * Declares the injection entry that fills an InterestFragment's injected members.
 */
package com.solrolor.interest.phoenix.di;

import com.solrolor.interest.phoenix.ui.InterestFragment;

public interface InterestComponent {
    void inject(InterestFragment interestFragment);
}
