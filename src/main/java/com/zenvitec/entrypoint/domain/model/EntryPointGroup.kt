package com.zenvitec.entrypoint.domain.model

/** The group of entry points (fab, banner, popup, bottom sheet) that EntryPointRepository gives for the user. */
class EntryPointGroup
