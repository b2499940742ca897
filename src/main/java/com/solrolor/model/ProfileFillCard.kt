/*
 * Adapter item asking the user to fill a profile field of the given FillType.
 */
package com.solrolor.model

import com.solrolor.data.managers.FillType

class ProfileFillCard(private val id: Int, val fillType: FillType) : IBaseAdapterModel {

    override fun isTargeted(): Boolean = false

}
