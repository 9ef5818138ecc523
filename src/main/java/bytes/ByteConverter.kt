/*
 * Concatenates the strings into one byte array, one byte per character, in array order.
 */
package bytes

internal object ByteConverter {
    fun toBytes(strings: Array<String>) : ByteArray {
        // The size is the total character count: "ab" and "c" give 3 bytes.
        val bytes = ByteArray(strings.fold(0, { acc: Int, s: String -> acc + s.length }))
        var index = 0
        strings.forEach {
            it.toCharArray()
                .forEach { c ->
                    bytes[index++] = c.toByte()
                }
        }

        return bytes
    }
}
