/*
 * Declares an abstract class with no members, which each factory in this package takes in its
 * constructor.
 */
package com.solrolor.firstthingfirst.di;

public abstract class FirstThingFirstModule
{

}
