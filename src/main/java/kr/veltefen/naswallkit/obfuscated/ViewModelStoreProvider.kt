/*
 * Supplies the activity's ViewModelStore on demand, in the store-producer shape that ViewModelLazy
 * takes.
 */
package kr.veltefen.naswallkit.obfuscated

import androidx.lifecycle.ViewModelStore
import kr.veltefen.naswallkit.NasWallActivity

class ViewModelStoreProvider(private val activity: NasWallActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
