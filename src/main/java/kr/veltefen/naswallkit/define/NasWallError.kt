/*
 * Represents an error as a numeric code and a message. Two reserved negative codes mark
 * cancellation and duplicate calls.
 */
package kr.veltefen.naswallkit.define

class NasWallError(
    val code: Int,
    val message: String
) {
    companion object {
        const val CANCEL = -991
        const val DUPLICATE_CALL = -992
    }
    val isCancel: Boolean
        get() = code == CANCEL
    val isDuplicateCall: Boolean
        get() = code == DUPLICATE_CALL

    /**
     * Example: code -991 prints as "(-991) " followed by the message.
     */
    override fun toString(): String = "($code) ${message}"
}
