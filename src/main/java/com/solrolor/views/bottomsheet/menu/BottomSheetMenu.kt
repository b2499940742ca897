/*
 * Shows a menu resource as a list inside a bottom sheet dialog and passes the tapped item to the
 * host the fragment is attached to. The menu resource id is stored in the fragment arguments and
 * turned into a Menu on first use. The list adapter reports clicks back here, where the host is
 * told and the sheet is dismissed. The host listener is set in onAttach and cleared in onDetach,
 * so clicks reach it only while the fragment is attached.
 */
package com.solrolor.views.bottomsheet.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.MenuRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrolor.utils.MenuUtils
import com.solrolor.view.R

class BottomSheetMenu : BottomSheetDialogFragment() {

    private var listener: Listener? = null

    interface Listener {
        fun onItemClicked(menuItem: MenuItem)
    }

    companion object {
        val TAG = BottomSheetMenu::class.java.canonicalName

        fun show(
                fragmentManager: FragmentManager,
                @MenuRes menu: Int
        ) {
            newInstance(menu).show(fragmentManager, TAG)
        }

        fun newInstance(@MenuRes menu: Int): BottomSheetMenu {
            return BottomSheetMenu().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA.MENU, menu)
                }
            }
        }
    }

    private object EXTRA {
        val MENU = "menu"
    }

    private val menu: Menu by lazy {
        // This is first read from onCreateView, when the fragment is attached and has a context.
        // If there are no arguments, resource id 0 is passed on.
        MenuUtils.createMenu(context!!, arguments?.getInt(EXTRA.MENU) ?: 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The attaching context must implement Listener. Otherwise the failed cast is rethrown
            // as IllegalArgumentException, so the sheet fails as soon as it is attached.
            listener = context as Listener
        } catch (e: ClassCastException) {
            throw IllegalArgumentException(
                    "${BottomSheetMenu::class.java.canonicalName} must implement ${Listener::class.java.canonicalName}"
            )
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return (layoutInflater.inflate(R.layout.layout_bottom_sheet_menu, container, false) as RecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = BottomSheetMenuAdapter(
                    menu,
                    object : BottomSheetMenuAdapter.Listener {
                        override fun onItemClicked(menuItem: MenuItem) {
                            listener?.onItemClicked(menuItem)
                            // The host is told before the sheet closes. If listener is null after
                            // detach, the sheet is only dismissed.
                            dismiss()
                        }
                    }
            )
        }
    }
}
