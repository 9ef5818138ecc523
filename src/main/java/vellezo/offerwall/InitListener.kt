package vellezo.offerwall

/** Told when the offerwall is ready for a user: VellezoSdk calls it once a real user id is set. */
fun interface InitListener {
    fun success()
}
