/*
 * Declares an empty controller class with no fields or methods.
 */
package com.solrolor.controller;

public class HandleLoginViaFB {
}
