package com.zenvitec.buzzresource

/**
 * 연이은 한글 글자 사이에 Zero width joiner (ZWJ, \u200d)를 삽입합니다.
 */
object ZeroWidthJoiner {
    /**
     * Find Korean characters that follow each other
     */
    private val regex = "([가-힣])(?=[가-힣])".toRegex()

    /**
     * Returns the [String] with zero width joiner inserted.
     */
    fun String.insertZeroWidthJoiner(): String = regex.replace(this, "$1\u200d")
}
