/*
 * Holds the list of schools for a RecyclerView and binds each row through SchoolViewHolder. When a
 * row is tapped, the adapter passes the tapped School to the callback set with onClick.
 */
package com.solrolor.pickschool

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.pickschool.model.School

class SchoolAdapter: RecyclerView.Adapter<SchoolViewHolder>() {

    private val items = ArrayList<School>()
    private var onClick: ((School) -> Unit)? = null
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolViewHolder {
        return SchoolViewHolder.create(parent) { 
            // The position lookup uses getOrNull, so a tap whose position is out of range, such as
            // -1 for a row being removed, is dropped instead of throwing.
            items.getOrNull(it)?.let { school -> onClick?.invoke(school) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SchoolViewHolder, position: Int) {
        holder.bindSchool(items[position])
    }

    fun onClick(onClick: (School) -> Unit) {
        this.onClick = onClick
    }

    fun changeSchools(items: List<School>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
