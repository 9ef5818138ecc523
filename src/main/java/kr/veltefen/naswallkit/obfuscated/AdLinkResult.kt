package kr.veltefen.naswallkit.obfuscated

/**
 * The join link AdUrlLoader reads from a response's "url" field; null when the field is absent.
 */
class AdLinkResult(val url: String?)
