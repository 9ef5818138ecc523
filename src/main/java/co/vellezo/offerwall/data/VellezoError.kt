package co.vellezo.offerwall.data

/**
 * The error body the offerwall server sends with a 4xx answer, read with Gson; the defaults stand
 * when the body can't be read.
 */
data class VellezoError(
    val code: Int = 0,
    val message: String = "",
    /** A dialog to show in place of the message. */
    val dialog: CustomDialog? = null,
)
