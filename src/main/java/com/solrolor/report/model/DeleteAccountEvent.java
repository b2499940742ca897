/*
 * A UI_EVENT recording catId and subCatId, both kept as strings under keys of the same names.
 */
package com.solrolor.report.model;

/**
 * Delete account event
 */
public class DeleteAccountEvent extends Event {
    /**
     * subCatId comes first in the parameter list, ahead of catId. A null for either one omits that
     * key.
     */
    public DeleteAccountEvent(String subCatId, String catId) {
        super("UI_EVENT");
        setCatId(catId);
        setSubCatId(subCatId);
    }

    public void setCatId(String catId) {
        if (catId == null) {
            map.remove("catId");
        } else {
            map.put("catId", catId);
        }
    }

    public void setSubCatId(String subCatId) {
        if (subCatId == null) {
            map.remove("subCatId");
        } else {
            map.put("subCatId", subCatId);
        }
    }
}
