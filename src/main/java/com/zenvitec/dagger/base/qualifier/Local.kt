/*
 * A javax.inject qualifier, kept at runtime, that tells apart otherwise identical bindings.
 */
package com.zenvitec.dagger.base.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Local
