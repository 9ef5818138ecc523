/*
 * Puts a zero-width joiner between adjacent Hangul syllables of a string.
 */
package com.zenvitec.buzzresource.extensions

/**
 * Insert zero-width joiner
 */
internal fun String.insertZeroWidthJoiner(): String {
    val zeroWidthJoiner = "\u200d"
    return ZeroWidthJoiner.regexKorean.replace(this, "$1$zeroWidthJoiner")
}
