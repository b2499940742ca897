/*
 * Declares four constants, Height, VoiceTagline, Tagline and Photos, with no behavior.
 */
package com.solrolor.data.managers;

public enum FillType {
    Height, VoiceTagline, Tagline, Photos;
}
