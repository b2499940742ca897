package com.solrolor.sdk.v2;

import java.io.Serializable;

/**
 * One record of the profile purchase history. No caller reads its fields.
 */
public class PurchaseProfileRecord implements Serializable {
}
