/*
 * Requires the hosting context to implement BoostComponentProvider when attached, throwing
 * ClassCastException otherwise, then has each subclass inject itself from it; finish closes the
 * host activity if one is attached.
 */
package com.solrolor.boost.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import com.solrolor.boost.BoostComponentProvider

abstract class BaseBoostFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is BoostComponentProvider) {
            throw ClassCastException(javaClass.canonicalName + " must implement " + BoostComponentProvider::class.java.canonicalName)
        }

        inject(context)
    }

    abstract fun inject(boostComponentProvider: BoostComponentProvider)

    protected fun finish() = activity?.finish()
}
