/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.solrolor.firstthingfirst.settings;

public abstract class LocationSettings {}
