/*
 * Declares a public interface that has no methods or constants.
 */
package com.solrolor.firstthingfirst.di;

public interface FirstThingFirstComponent
{

}
