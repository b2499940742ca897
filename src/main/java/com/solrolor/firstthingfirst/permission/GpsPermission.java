/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.solrolor.firstthingfirst.permission;

public abstract class GpsPermission {}
