package com.zenvitec.buzzad.benefit.feed.web

/** The outcome of an action the feed's web page asked for, with its data or why it failed. */
sealed class ActionResult {
    data class Success(val data: Any) : ActionResult()
    data class Failure(val message: String) : ActionResult()
}
