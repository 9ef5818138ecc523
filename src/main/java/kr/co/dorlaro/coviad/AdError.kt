package kr.co.dorlaro.coviad

/**
 * Why an ad failed to load: the server's error code (such as "E100") and its message.
 */
class AdError(val code: String, val message: String?)
