/*
 * Qualifier marking the injected dispatcher that runs on the main thread.
 */
package com.zenvitec.buzzheadlinenews.internal.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainDispatcher
