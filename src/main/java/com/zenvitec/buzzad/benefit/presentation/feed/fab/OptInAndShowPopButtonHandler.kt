package com.zenvitec.buzzad.benefit.presentation.feed.fab

import android.view.View

/** Handles the benefit hub's "turn on pop" button for one feed unit, through the given command. */
interface OptInAndShowPopButtonHandler {
    fun init(unitId: String, command: OptInAndShowCommand)

    fun onOptInAndShowPopButtonClick(parentView: View)
}
