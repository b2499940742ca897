package com.solrolor.contactus.navigation

import com.solrolor.contactus.ContactUsType

/**
 * Asks the screen to open the menu of choices for this kind of contact.
 */
data class OpenMenu(val type: ContactUsType)
