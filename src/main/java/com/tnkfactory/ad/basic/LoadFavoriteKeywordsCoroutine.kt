/*
 * Loads the user's favorite keywords from TnkCore's repository and shows them in the dialog's
 * keyword list, or shows sample keywords when the request fails. run registers a success and an
 * error callback and then executes the request. Each callback launches on the dialog's
 * lifecycleScope with the main dispatcher before touching views, so the view work is tied to the
 * dialog's lifecycle.
 */
package com.tnkfactory.ad.basic

import androidx.lifecycle.lifecycleScope

import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo
import com.tnkfactory.ad.rwd.TnkCore

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadFavoriteKeywordsCoroutine(private val dialog: TnkCpsSearchWithFilterDialog) {
    fun run() {
        // dialog.context must be non-null when run is called; the !! throws otherwise.
        TnkCore.offRepository
            .getFavoriteKeywordList(dialog.context!!)
            .setOnSuccess { onFavoriteKeywordsLoaded(dialog, it) }
            .setOnError { onFavoriteKeywordsFailed(dialog, it) }
            .execute()
    }

    companion object {
        /**
         * Receives the loaded list and builds the keyword grid from it on the main thread.
         */
        fun onFavoriteKeywordsLoaded(
            dialog: TnkCpsSearchWithFilterDialog,
            list: ArrayList<CpsFavoriteKeywardVo>
        ) {
            dialog.lifecycleScope.launch(Dispatchers.Main) {
                // 자주 사용하는 키워드 설정
                FavoriteKeywordAdapterSetter(dialog, list).run()
            }
        }

        /**
         * The error is neither inspected nor logged; every failure leads to the same fallback.
         */
        fun onFavoriteKeywordsFailed(
            dialog: TnkCpsSearchWithFilterDialog,
            error: TnkError
        ) {
            dialog.lifecycleScope.launch(Dispatchers.Main) {
                // Fall back to fixed placeholder keywords
                SampleKeywordListCoroutine(dialog).run()
            }
        }
    }
}
