/*
 * Lazily builds a two-line log of the target URI and whether the boxed path string ends with a
 * slash. The box's element is read when invoked, not when the log object is constructed.
 */
package com.zenrovel.pointhome.view.base

import java.net.URI
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class NormalizeUrlTargetLog(
    private val uri: URI,
    private val elementRef: Ref.ObjectRef<String>
) : Function0<String> {
    override fun invoke(): String {
        return """
                |[BasePointHomePresenter] normalizeUrl Target : $uri
                |path.endsWith(/) : ${elementRef.element.endsWith("/")}
                """.trimMargin()
    }
}
