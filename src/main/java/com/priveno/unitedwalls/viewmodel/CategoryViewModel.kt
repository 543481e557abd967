/*
 * Loads the category list once when created and fetches single categories on request, publishing
 * the results as LiveData for screens to observe.
 */
package com.priveno.unitedwalls.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priveno.unitedwalls.model.Category
import com.priveno.unitedwalls.repository.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CategoryViewModel @Inject constructor(private val categoryRepository: CategoryRepository) : ViewModel() {
    /** All categories; stays null when the call fails. */
    val categories = MutableLiveData<ArrayList<Category>>()
    val categoryById = MutableLiveData<Category?>()
    val loadingCategoryById = MutableLiveData(false)

    init {
        // This runs on viewModelScope, so the request is cancelled if the view model is cleared
        // before it returns.
        viewModelScope.launch { categories.value = categoryRepository.getCategories().data }
    }

    fun getCategoryById(id: String) {
        // The flag is set before the launch, so observers see true and then false. DataTest
        // records false, true, false, counting the initial value.
        loadingCategoryById.value = true
        viewModelScope.launch {
            categoryById.value = categoryRepository.getCategoryById(id).data
            // The flag is reset after the result is stored, even when data is null, so a failed
            // lookup ends with categoryById null and loading false.
            loadingCategoryById.value = false
        }
    }

    fun clearCategoryById() {
        categoryById.value = null
    }
}
