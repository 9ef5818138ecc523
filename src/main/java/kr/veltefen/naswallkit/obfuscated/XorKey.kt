// The key that CryptoUtils.decodeXor applies is not part of the sources; it is left empty here, so the
// encoded strings decode to nothing readable.
package kr.veltefen.naswallkit.obfuscated

object XorKey {
    const val value = ""
}
