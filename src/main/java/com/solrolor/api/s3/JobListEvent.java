/*
 * Bus event carrying the job name list from S3Connector; null if the fetch or parse failed.
 */
package com.solrolor.api.s3;

import java.util.ArrayList;

public class JobListEvent {
    private final ArrayList<NameItem> mList;

    public JobListEvent(ArrayList<NameItem> list) {
        this.mList = list;
    }

    public ArrayList<NameItem> getList() {
        return mList;
    }
}
