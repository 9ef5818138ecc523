package com.zenvitec.buzzheadlinenews

import com.zenvitec.buzzheadlinenews.internal.presentation.HeadlineNewsViewModel

/** Sets the headline view's injected field, as DaggerBuzzHeadlineNewsComponent calls it. */
internal object BuzzHeadlineNewsView_MembersInjector {
    @JvmStatic
    fun injectViewModel(instance: BuzzHeadlineNewsView, viewModel: HeadlineNewsViewModel) {
        instance.viewModel = viewModel
    }
}
