package kr.veltefen.naswallkit.obfuscated

/** State of an ApiCall request. */
enum class PendingStatus { IDLE, LOADING, SUCCESS, FAIL }
