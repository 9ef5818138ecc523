package co.vellezo.offerwall.lumberjack

/** The kind of a tracked event; value is the name sent with it. */
enum class AOLbjkEventType(val value: String) {
    EVENT("event"),
}
