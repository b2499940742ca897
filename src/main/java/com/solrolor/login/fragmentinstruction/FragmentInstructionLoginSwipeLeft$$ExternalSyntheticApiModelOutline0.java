/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.solrolor.login.fragmentinstruction;

public abstract class FragmentInstructionLoginSwipeLeft$$ExternalSyntheticApiModelOutline0 {}
