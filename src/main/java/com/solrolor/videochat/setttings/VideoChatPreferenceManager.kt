/*
 * Keeps the locally stored gender and region filters in step with the preferences sent through
 * VideoChatRepository. saveSettings copies both values from an incoming VideoSearchPreferences
 * into local storage through ThriftMapper, and sends nothing. Each set*Filter method writes the
 * changed value locally, then builds a full VideoSearchPreferences that pairs it with the other
 * stored value and sends it. The get*Preference methods only read the stored values.
 */
package com.solrolor.videochat.setttings

import com.solrolor.sdk.v2.VideoSearchPreferences
import com.solrolor.store.StoreManager
import com.solrolor.videochat.VideoChatRepository
import com.solrolor.videochat.model.VideoChatPreference.Gender
import com.solrolor.videochat.model.VideoChatPreference.Region
import com.solrolor.videochat.setttings.mapper.SharedPreferencesMapper
import com.solrolor.videochat.setttings.mapper.ThriftMapper

import io.reactivex.Completable

class VideoChatPreferenceManager(
        private val videoChatRepository: VideoChatRepository,
        private val sharedPreferencesVideoChatPreferencesRepository: SharedPreferencesVideoChatPreferencesRepository,
        private val sharedPreferencesMapper: SharedPreferencesMapper,
        private val thriftMapper: ThriftMapper,
        private val storeManager: StoreManager
) {

    /**
     * Runs at once when called, not through a Completable, and writes gender before region.
     */
    fun saveSettings(videoSearchPreferences: VideoSearchPreferences) {
        with(sharedPreferencesVideoChatPreferencesRepository) {
            setGender(thriftMapper.mapGender(videoSearchPreferences))
            setRegion(thriftMapper.mapRegion(videoSearchPreferences))
        }
    }

    /**
     * The local write happens only on subscribe, but the argument to andThen is evaluated when
     * this method is called, so the stored region is read and setPreferences is called at that
     * moment.
     */
    fun setGenderFilter(gender: Gender) =
            Completable.fromAction { sharedPreferencesVideoChatPreferencesRepository.setGender(gender) }
                    .andThen(VideoSearchPreferences().apply {
                        this.gender = sharedPreferencesMapper.mapGenderToVideoChatSettings(gender)
                        // The region is read back from storage so the request carries the saved
                        // region alongside the new gender; otherwise it would send only a partial
                        // filter.
                        this.countryCodes = sharedPreferencesMapper.mapRegionToCountryCodes(sharedPreferencesVideoChatPreferencesRepository.getRegion())
                    }.let { videoChatRepository.setPreferences(it) })

    fun getGenderPreference() =
            sharedPreferencesVideoChatPreferencesRepository.getGender()

    /**
     * Mirrors setGenderFilter: the new region is passed straight in, and the stored gender is read
     * when this method is called.
     */
    fun setRegionFilter(region: Region) =
            Completable.fromAction { sharedPreferencesVideoChatPreferencesRepository.setRegion(region) }
                    .andThen(VideoSearchPreferences().apply {
                        this.countryCodes = sharedPreferencesMapper.mapRegionToCountryCodes(region)
                        this.gender = sharedPreferencesMapper.mapGenderToVideoChatSettings(sharedPreferencesVideoChatPreferencesRepository.getGender())
                    }.let { videoChatRepository.setPreferences(it) })

    fun getRegionPreference() =
            sharedPreferencesVideoChatPreferencesRepository.getRegion()
}
