/*
 * Shows a full-screen gallery of photo URLs that opens at a chosen photo. Callers build the launch
 * intent with the public startIntent, and initUI reads its extras back to create a
 * PhotoGalleryFragment in the container view.
 */
package com.solrolor.photogallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solrolor.R

class PhotoGalleryActivity : AppCompatActivity() {

    private val CONTAINER_ID = R.id.container

    companion object {

        private fun startIntent(context: Context) = Intent(context, PhotoGalleryActivity::class.java)

        fun startIntent(context: Context, photoUrls: List<String>, startPhoto: String): Intent {
            val startIntent = startIntent(context)
            // The list is copied into an ArrayList because the extra API takes that type.
            startIntent.putStringArrayListExtra(EXTRA.PHOTO_URLS, ArrayList(photoUrls))
            startIntent.putExtra(EXTRA.START_PHOTO, startPhoto)
            return startIntent
        }
    }

    private object EXTRA {
        val PHOTO_URLS = "extra_photo_urls"
        val START_PHOTO = "extra_start_photo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_photo_gallery)

        initUI()
    }

    @Suppress("DEPRECATION")
    private fun initUI() {
        val photoUrls = intent.extras?.getStringArrayList(EXTRA.PHOTO_URLS)
        val startPhoto = intent.extras?.getString(EXTRA.START_PHOTO)

        // Position is the first index of startPhoto, or 0 if it is absent; e.g. [a, b, c] with b
        // gives 1. A missing URL extra makes the !! below throw.
        var position = 0
        photoUrls?.forEach {
            if (it == startPhoto) position = photoUrls.indexOf(it)
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(CONTAINER_ID, PhotoGalleryFragment.newInstance(photoUrls!!, position), PhotoGalleryFragment.TAG)
                .commit()
    }
}
