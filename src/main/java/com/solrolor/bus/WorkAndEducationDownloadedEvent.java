package com.solrolor.bus;

import com.solrolor.model.WorkAndEducation;

public class WorkAndEducationDownloadedEvent {
    /**
     * Both fields are public and mutable: workAndEducation starts null, isSuccess starts false.
     */
    public WorkAndEducation workAndEducation;
    public boolean isSuccess;

    public WorkAndEducationDownloadedEvent() {
        // this is a bus event. do nothing
    }
}
