package com.zenvitec.buzzad.benefit.nativead.domain

/** Which of the SDK's native ad forms shows the overlay, by the key its events carry. */
enum class NativeType(val key: String) {
    NATIVE("native"),
    NATIVE2("native2"),
}
