/*
 * Keeps a mutable list of tag and title pairs and builds each page's fragment on demand through a
 * caller-supplied factory. setItems and add change the list and then call notifyDataSetChanged.
 * Because getItemPosition returns POSITION_NONE, the pager then drops and rebuilds every page
 * instead of keeping existing fragments.
 */
package com.solrolor.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MutableFragmentViewPagerAdapter(
    private val fragmentFactory: FragmentFactory,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    private val items = mutableListOf<Item>()

    override fun getItem(position: Int): Fragment {
        // Each call asks the factory for a new fragment, passing only the item's tag.
        return fragmentFactory.instantiate(items[position].fragmentTag)
    }

    override fun getCount() = items.size

    override fun getPageTitle(position: Int) = items[position].title

    fun getPageTag(position: Int) = items[position].fragmentTag

    fun getTags(): List<String> {
        return items.map { item -> item.fragmentTag }
    }

    fun getTagsCount() = items.size

    fun setItems(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun add(item: Item, position: Int) {
        // The position must lie in 0..size or the list throws IndexOutOfBoundsException. Inserting
        // at 0 shifts every later page's index by one.
        items.add(position, item)
        notifyDataSetChanged()
    }

    // We need to overwrite this so when we notify data set changed all page views are refreshed
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    data class Item(val fragmentTag: String, val title: String)

    interface FragmentFactory {
        fun instantiate(tag: String): Fragment
    }
}
