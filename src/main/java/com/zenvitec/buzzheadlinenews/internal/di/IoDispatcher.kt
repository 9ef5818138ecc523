/*
 * Qualifier marking the injected dispatcher meant for blocking I/O work.
 */
package com.zenvitec.buzzheadlinenews.internal.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IoDispatcher
