package result

/** What an ad view reports to its ResultListener. */
enum class ResultCode {
    RELOAD,
    FAIL,
}
