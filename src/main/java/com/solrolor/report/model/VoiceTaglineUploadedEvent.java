/*
 * Records a bare "UI_EVENT" with no fields of its own.
 */
package com.solrolor.report.model;

public class VoiceTaglineUploadedEvent extends Event {

    public VoiceTaglineUploadedEvent() {
        super("UI_EVENT");
    }
}
