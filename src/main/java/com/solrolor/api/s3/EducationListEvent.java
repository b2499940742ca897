/*
 * Bus event carrying the education name list from S3Connector; the list is null when fetching or
 * parsing failed.
 */
package com.solrolor.api.s3;

import java.util.ArrayList;

public class EducationListEvent {
    private final ArrayList<NameItem> mList;

    public EducationListEvent(ArrayList<NameItem> list) {
        this.mList = list;
    }

    public ArrayList<NameItem> getList() {
        return mList;
    }
}
