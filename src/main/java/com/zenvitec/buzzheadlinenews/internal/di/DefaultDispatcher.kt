/*
 * Qualifier marking the injected dispatcher meant for CPU-bound work.
 */
package com.zenvitec.buzzheadlinenews.internal.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DefaultDispatcher
