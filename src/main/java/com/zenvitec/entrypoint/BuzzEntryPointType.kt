package com.zenvitec.entrypoint

/** Where an entry point is shown. */
enum class BuzzEntryPointType {
    FAB,
    BANNER,
}
