/*
 * Inflates one item_school row with data binding and shows a school's name in its text view. Taps
 * anywhere on the row are reported, by adapter position, to the click callback it was given.
 */
package com.solrolor.pickschool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.databinding.ItemSchoolBinding
import com.solrolor.pickschool.model.School

class SchoolViewHolder(private val binding: ItemSchoolBinding,
                       private val click: (index: Int)->Unit) : RecyclerView.ViewHolder(binding.root) {
    
    init {
        // The position is read when the tap happens, not at bind time, so it matches the row's
        // current place in the adapter even after the list changes.
        itemView.setOnClickListener{ click(adapterPosition) }
    }
    
    fun bindSchool(school: School) {
        binding.textView.text = school.name
    }
    
    companion object {
        fun create(parent: ViewGroup, click: (index: Int)->Unit): SchoolViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate(inflater, R.layout.item_school, parent, false) as ItemSchoolBinding
            return SchoolViewHolder(binding, click)
        }
    }
}
