package com.zenvitec.buzzad.benefit.presentation.feed.fab

/** The command that turns on the point overlay (pop) after the user opts in. */
interface OptInAndShowCommand {
    fun isEnabled(): Boolean
}
