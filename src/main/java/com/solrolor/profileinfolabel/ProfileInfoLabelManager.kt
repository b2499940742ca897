/*
 * Builds a user's list of ProfileInfo by combining the profile's raw label map with a label order
 * list and a value map from the Firebase repository, and saves labels through the Thrift
 * repository. Reading goes through mapProfileInfoLabels: the order picks and sorts the label keys,
 * each stored string is split into values, and ProfileInfoMapper turns each key and value list
 * into a ProfileInfo, with nulls dropped. The live stream recomputes whenever any source emits.
 * The per-profile variants take only the first order and values, and they append height and gender
 * keys. Writing joins the selected values with commas into a LabelValue.
 */
package com.solrolor.profileinfolabel

import com.solrolor.data.managers.ProfileManager
import com.solrolor.profileinfolabel.mapper.ProfileInfoMapper
import com.solrolor.profileinfolabel.repository.FirebaseProfileInfoLabelRepository
import com.solrolor.sdk.v2.LabelValue
import com.solrolor.userlabels.ThriftUserLabelsRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3

import timber.log.Timber

/**
 * Reads and writes the profile info labels of users.
 */
class ProfileInfoLabelManager(private val profileManager: ProfileManager,
                              private val thriftUserLabelsRepository: ThriftUserLabelsRepository,
                              private val firebaseProfileInfoLabelRepository: FirebaseProfileInfoLabelRepository,
                              private val profileInfoMapper: ProfileInfoMapper) {

    /**
     * A profile whose labels are null maps to an empty map, so combineLatest still receives an
     * emission and every type in the order comes out with no values.
     */
    private fun profileUserLabels(): Observable<Map<String, String>> {
        return profileManager.fullUserProfileRx()
                .map { it.labels ?: emptyMap() }
    }

    /**
     * distinctUntilChanged keeps an identical repeated order from triggering another mapping pass.
     */
    private fun order(): Observable<List<String>> {
        return firebaseProfileInfoLabelRepository.order().distinctUntilChanged()
    }

    private fun values(): Observable<Map<String, Array<String>>> {
        return firebaseProfileInfoLabelRepository.values().distinctUntilChanged()
    }

    /**
     * Maps the given parameters into the actual profile information.
     */
    private fun mapProfileInfoLabels(userLabels: Map<String, String>, labelOrder: List<String>, labelValues: Map<String, Array<String>>): List<ProfileInfo> {
        // labelOrder decides which types appear and in what order. User labels missing from it are
        // dropped, and a type the user has not set gets an empty value list. A school is free text
        // and one value, so it is not split on commas.
        return labelOrder.map { Pair(it, if (userLabels.containsKey(it)) userLabels[it] else null) }
                .map { Pair(it.first, it.second?.let { value -> if (it.first == ProfileInfo.Type.SCHOOL.value) listOf(value) else value.split(",") } ?: emptyList()) }
                .map {
                    // For example, order ["horoscope", "pet"] with user labels {"pet": "cat,dog"}
                    // gives ("horoscope", []) and ("pet", ["cat", "dog"]) to the mapper. Any null
                    // the mapper returns is removed by filterNotNull.
                    profileInfoMapper.mapProfileInfo(it.first, it.second)
                }
                .filterNotNull()
    }

    private fun observable(): Observable<List<ProfileInfo>> {
        // combineLatest emits nothing until all three sources have emitted at least once. After
        // that it maps the whole list again from the latest value of each source whenever any one
        // of them emits.
        return Observable.combineLatest(profileUserLabels(), order(), values(), Function3<Map<String, String>, List<String>, Map<String, Array<String>>, List<ProfileInfo>> {
            userLabels: Map<String, String>, order: List<String>, values: Map<String, Array<String>> ->
            Timber.e("gei, labels, userLabels: %s", userLabels.toList().map { "key: ${it.first}, val: ${it.second} - " }.joinToString())
            Timber.e("gei, labels, order: %s", order.joinToString())
            Timber.e("gei, labels, values: %s", values.toList().map { "key: ${it.first}, val: ${it.second} - " }.joinToString())
            mapProfileInfoLabels(userLabels, order, values)
        })
    }

    fun profileInfoLabels(): Observable<List<ProfileInfo>> {
        return observable()
    }

    /**
     * For example, a PERSONALITY info holding CALM and SHY is saved under the key "personality"
     * with the text "calm,shy", and it is not hidden.
     */
    fun setProfileInfoLabel(profileInfo: ProfileInfo): Completable {
        return thriftUserLabelsRepository.setLabel(label(profileInfo), labelValue(profileInfo))
    }

    /**
     * The text is saved exactly as given, with no joining, and it is not hidden.
     */
    fun setLabel(key: String, value: String): Completable {
        return thriftUserLabelsRepository.setLabel(key, labelValue(value))
    }

    fun get() = thriftUserLabelsRepository.userLabels()

    /**
     * Uses only the first order and the first values. elementAtOrError makes the Single fail if
     * either stream completes without emitting.
     */
    fun profileInfoLabelsForProfile(labels: Map<String, String>): Single<List<ProfileInfo>> {
        return Single.zip(Single.just(labels), order().elementAtOrError(0), values().elementAtOrError(0), Function3<Map<String, String>, List<String>, Map<String, Array<String>>, List<ProfileInfo>> { userLabels: Map<String, String>, order: List<String>, values: Map<String, Array<String>> ->
            val mutableOrder = order.toMutableList()
            // Height and gender are appended after the remote order so that a profile always gets
            // them mapped. A key that is already in the order would be mapped twice.
            mutableOrder.addAll(listOf("height", "gender"))
            mapProfileInfoLabels(userLabels, mutableOrder, values)
        })
    }

    fun profileInfoLabelsForProfileCompat(labels: Map<String, String>): List<ProfileInfo> {
        // blockingFirst blocks the calling thread until the first order arrives, and it throws if
        // the stream completes empty.
        val o: List<String> = order().blockingFirst()
        val order: MutableList<String> = o.toMutableList()
        order.add("height")
        order.add("gender")
        val map: Map<String, Array<String>>? = values().blockingFirst()
        return mapProfileInfoLabels(labels, order, map ?: emptyMap())
    }

    private fun label(info: ProfileInfo): String {
        return info.type.value
    }

    private fun labelValue(info: ProfileInfo, hidden: Boolean = false): LabelValue {
        return LabelValue().apply {
            // Values are joined in list order with commas, which matches the comma split applied
            // when labels are read.
            text = info.infos.map { it.value() }.joinToString(",")
            this.hidden = hidden
        }
    }

    private fun labelValue(text: String, hidden: Boolean = false): LabelValue {
        return LabelValue().apply {
            this.text = text
            this.hidden = hidden
        }
    }

}
