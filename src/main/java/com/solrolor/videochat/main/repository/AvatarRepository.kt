/*
 * Streams the profile avatar, starting with an empty string, mapping a null avatar to empty and
 * skipping consecutive repeats.
 */
package com.solrolor.videochat.main.repository

import com.solrolor.data.managers.ProfileManager

import io.reactivex.Observable

class AvatarRepository(private val profileManager: ProfileManager) {
    fun avatar(): Observable<String> = profileManager.solrolorProfileRx()
        .map { it.avatar ?: "" }
        .startWith("")
        .distinctUntilChanged()
}
