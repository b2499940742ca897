package com.solrolor.model;

/**
 * A user's work and education as WorkAndEducationDownloadedEvent carries them.
 */
public class WorkAndEducation {
}
