/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, in the factory-producer
 * shape that ViewModelLazy takes.
 */
package kr.veltefen.naswallkit.obfuscated

import androidx.lifecycle.ViewModelProvider
import kr.veltefen.naswallkit.NasWallActivity

class DefaultFactoryProvider(private val activity: NasWallActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
