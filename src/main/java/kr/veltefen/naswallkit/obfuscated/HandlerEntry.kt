/*
 * A caller's callbacks for one wall screen, looked up by activity id in NasWallActivity.handlers.
 */
package kr.veltefen.naswallkit.obfuscated

import kr.veltefen.naswallkit.define.NasWallError

class HandlerEntry(
    val onSuccess: () -> Unit,
    val onFail: (NasWallError) -> Unit,
    val onDismiss: (() -> Unit)?
)
