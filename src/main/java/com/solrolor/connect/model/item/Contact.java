/*
 * Defines an item that wraps a SolrolorContact and can compare itself with a newer item and report
 * a change payload.
 */
package com.solrolor.connect.model.item;

import com.solrolor.data.managers.model.SolrolorContact;

public interface Contact {

    interface Payload {}

    String getId();

    SolrolorContact getContact();

    boolean areItemsTheSame(Contact newItem);

    boolean areContentsTheSame(Contact newItem);

    Payload getPayload(Contact newItem);
}
