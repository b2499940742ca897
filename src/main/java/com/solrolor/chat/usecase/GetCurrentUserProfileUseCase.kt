/*
 * Holds a ProfileManager but declares no methods of its own.
 */
package com.solrolor.chat.usecase

import com.solrolor.data.managers.ProfileManager

class GetCurrentUserProfileUseCase(
    private val profileManager: ProfileManager
)
