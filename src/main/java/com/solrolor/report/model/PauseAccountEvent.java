/*
 * Reports pausing the account as a UI_EVENT with category and subcategory ids.
 */
package com.solrolor.report.model;

public class PauseAccountEvent extends Event {
    /**
     * The subcategory comes first in the signature even though its setter runs second, so callers
     * pass subcat, then cat.
     */
    public PauseAccountEvent(String subcat, String cat) {
        super("UI_EVENT");
        setCatId(cat);
        setSubCatId(subcat);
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
