package com.zenvitec.entrypoint.domain.model

/** The entry points (fab, banner, popup, bottom sheet) that EntryPointRepository gives for the user, in the order they take turns. */
class EntryPointGroup(val entryPoints: List<EntryPointItem>) {
    fun canShow(): Boolean = entryPoints.isNotEmpty()
}
