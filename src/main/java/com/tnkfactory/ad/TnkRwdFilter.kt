package com.tnkfactory.ad

import androidx.lifecycle.MutableLiveData

/**
 * The reward list's filter: its categories, each with the filters it offers, and which category and filter are
 * chosen (the first of each until another is chosen).
 */
class TnkRwdFilter(val categorySet: List<Category>) {

    class Filter(val filterId: Int, val filterNm: String)

    class Category(val catId: Int, val catNm: String, val filterList: List<Filter>?)

    class FilterUiModel(val selectedCategory: Category, val selectedFilterId: Int) {
        val selectedCategoryId: Int
            get() = selectedCategory.catId
    }

    val filterUiModel = MutableLiveData<FilterUiModel>()

    init {
        categorySet.firstOrNull()?.let { changeCategory(it.catId) }
    }

    /** Chooses a category and its first filter; an id no category has changes nothing. */
    fun changeCategory(catId: Int) {
        val category = categorySet.firstOrNull { it.catId == catId } ?: return
        filterUiModel.value = FilterUiModel(category, category.filterList?.firstOrNull()?.filterId ?: 0)
    }

    /** Chooses a filter of the chosen category; an id it does not offer changes nothing. */
    fun changeFilter(filterId: Int) {
        val model = filterUiModel.value ?: return
        if (model.selectedCategory.filterList?.any { it.filterId == filterId } == true) {
            filterUiModel.value = FilterUiModel(model.selectedCategory, filterId)
        }
    }
}
