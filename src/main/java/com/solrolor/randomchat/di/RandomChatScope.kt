package com.solrolor.randomchat.di

import javax.inject.Scope

/**
 * Scope of one random chat screen (RandomChatComponent).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RandomChatScope
