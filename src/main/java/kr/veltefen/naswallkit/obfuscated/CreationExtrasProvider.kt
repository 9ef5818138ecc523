/*
 * Supplies the activity's default creation extras on demand, in the extras-producer shape that
 * ViewModelLazy takes.
 */
package kr.veltefen.naswallkit.obfuscated

import androidx.lifecycle.viewmodel.CreationExtras
import kr.veltefen.naswallkit.NasWallActivity

class CreationExtrasProvider(private val activity: NasWallActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
