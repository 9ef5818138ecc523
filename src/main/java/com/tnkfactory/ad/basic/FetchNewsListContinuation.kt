/*
 * Starts loading news ad data from the core repository. Success hands the data to
 * AddItemsReference for this list. Errors are cast to TnkError and shown in a dialog.
 */
package com.tnkfactory.ad.basic

import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.rwd.TnkCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun TnkEmbedNewList.fetchNewsList() {
    val task = TnkCore.offRepository.loadNewsAdData()
        // 성공시
        .setOnSuccess(AddItemsReference(this@fetchNewsList))
    task.setOnError {
        this.showLoadError(it as TnkError)
    }.execute()
}
fun TnkEmbedNewList.showLoadError(e: TnkError) {
    // lifecycleScope ties the launch to this owner's lifecycle, and Main keeps the dialog work on
    // the UI thread.
    lifecycleScope.launch(Dispatchers.Main) {
        newListErrorDialog(e)
    }
}
