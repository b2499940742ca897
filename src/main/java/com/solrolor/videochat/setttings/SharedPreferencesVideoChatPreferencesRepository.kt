/*
 * Persists the video chat gender and region filters through SharedPreferenceUtils as strings built
 * by SharedPreferencesMapper, and reads them back as enums. An empty stored string reads back as
 * BOTH for gender and RANDOM for region, so reading before any write gives these defaults.
 */
package com.solrolor.videochat.setttings

import android.content.Context

import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.videochat.model.VideoChatPreference.Gender
import com.solrolor.videochat.model.VideoChatPreference.Region
import com.solrolor.videochat.setttings.mapper.SharedPreferencesMapper

class SharedPreferencesVideoChatPreferencesRepository(
        private val context: Context,
        private val sharedPreferencesMapper: SharedPreferencesMapper
) {

    /**
     * Stores gender.name; for example, FEMALE is saved as "FEMALE", which getGender later passes
     * to mapGender.
     */
    fun setGender(gender: Gender) {
        SharedPreferenceUtils.setVideoChatFilterGender(context, sharedPreferencesMapper.mapGenderToSharedPreference(gender))
    }

    fun setRegion(region: Region) {
        SharedPreferenceUtils.setVideoChatFilterRegion(context, sharedPreferencesMapper.mapRegionToSharedPreference(region))
    }

    /**
     * An empty string returns BOTH without calling the mapper; any other value is turned back into
     * the enum by mapGender.
     */
    fun getGender(): Gender =
            SharedPreferenceUtils.getVideoChatFilterGender(context).let {
                if (it.isEmpty()) {
                    Gender.BOTH
                } else {
                    sharedPreferencesMapper.mapGender(it)
                }
            }

    /**
     * Works like getGender, with RANDOM as the value for an empty string.
     */
    fun getRegion(): Region =
            SharedPreferenceUtils.getVideoChatFilterRegion(context).let {
                if (it.isEmpty()) {
                    Region.RANDOM
                } else {
                    sharedPreferencesMapper.mapRegion(it)
                }
            }

}
