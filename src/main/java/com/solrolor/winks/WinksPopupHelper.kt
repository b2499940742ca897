/*
 * Holds a WinksSettings instance passed at construction and declares no methods.
 */
package com.solrolor.winks

class WinksPopupHelper(private val winksSettings: WinksSettings) {

}
