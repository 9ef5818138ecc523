package kr.veltefen.naswallkit.obfuscated

/**
 * An argument UrlActionClient passes to a page's JavaScript callback: a number or a quoted string.
 */
sealed class JsArg

class IntArg(val value: Int) : JsArg()

class StringArg(val value: String) : JsArg()
