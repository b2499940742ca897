/*
 * Declares an abstract type with no members, which the dialog-helper and view-model-factory
 * factories use.
 */
package com.solrolor.firstthingfirst;

public abstract class FirstThingFirstDialogHelper
{

}
