/*
 * Hosts a pager of photos from URL arguments and closes the host activity when a photo is tapped.
 * newInstance packs the list and start position into the arguments, and the lazy fields read them
 * on first use. initUI wires the adapter once onCreateView has inflated the binding.
 */
package com.solrolor.photogallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.solrolor.R
import com.solrolor.databinding.FragmentPhotoGalleryBinding

class PhotoGalleryFragment : Fragment() {
    object EXTRA {
        val PHOTO_URLS = "extra_photo_urls"
        val START_POSITION = "extra_start_position"
    }

    /**
     * Missing arguments give an empty list and position 0.
     */
    private val photoUrls: List<String> by lazy { arguments?.getStringArrayList(EXTRA.PHOTO_URLS) ?: ArrayList<String>() }
    private val startPosition: Int by lazy { arguments?.getInt(EXTRA.START_POSITION) ?: 0 }

    lateinit private var binding: FragmentPhotoGalleryBinding

    companion object {
        val TAG = PhotoGalleryFragment::class.java.canonicalName

        fun newInstance(photUrls: List<String>, startPosition: Int): PhotoGalleryFragment {
            val fragment = PhotoGalleryFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(EXTRA.PHOTO_URLS, ArrayList(photUrls))
            bundle.putInt(EXTRA.START_POSITION, startPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentPhotoGalleryBinding>(inflater, R.layout.fragment_photo_gallery, container, false)
        return binding.root
    }

    /**
     * initUI runs here, after onCreateView has set binding; calling it earlier would hit the
     * uninitialised lateinit.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
    }

    private fun initUI() {
        // A tap on any page finishes the activity.
        binding.viewPager.adapter = PhotoGalleryAdapter(photoUrls, object: PhotoGalleryAdapter.OnItemClick {
            override fun onClick(position: Int) {
                dismiss()
            }

        })
        // Set after the adapter so the pager has pages to move to.
        binding.viewPager.currentItem = startPosition
    }

    private fun dismiss() {
        activity?.finish()
    }


}
