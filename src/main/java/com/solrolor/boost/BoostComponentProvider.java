/*
 * Exposes a BoostComponent so implementers can hand it to boost screens for injection.
 */
package com.solrolor.boost;

import com.solrolor.boost.di.BoostComponent;

public interface BoostComponentProvider {

    BoostComponent boostComponent();
}
