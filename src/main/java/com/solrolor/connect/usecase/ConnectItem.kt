package com.solrolor.connect.usecase

import com.solrolor.connect.model.item.Contact

/**
 * An entry of the connect list, as the likes-me use cases name it: the contact rows and the
 * likes row are all [Contact]s.
 */
typealias ConnectItem = Contact
