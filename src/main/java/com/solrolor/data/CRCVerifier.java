/*
 * Declares an empty class in the data package with no members.
 */
package com.solrolor.data;

public class CRCVerifier {
}
