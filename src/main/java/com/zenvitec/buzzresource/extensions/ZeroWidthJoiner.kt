/*
 * Holds a regex matching each Hangul syllable that another syllable follows.
 */
package com.zenvitec.buzzresource.extensions

internal object ZeroWidthJoiner {
    internal val regexKorean = Regex("([\uac00-\ud7a3])(?=[\uac00-\ud7a3])")
}
