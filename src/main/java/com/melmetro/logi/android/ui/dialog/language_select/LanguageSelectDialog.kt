/*
 * Shows the language list in a non-fullscreen dialog and returns the picked language through the
 * fragment result API. onLoadData sets up the list, then observes the view model's languages
 * LiveData: empty state shows the progress indicator, success fills the adapter, and an error
 * shows a snackbar and closes the dialog. A tap posts the item's key under the result key and pops
 * the dialog.
 */
package com.melmetro.logi.android.ui.dialog.language_select

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LoadingListBinding
import app.ext.launchWhenViewAttached
import app.ext.observeLiveData
import app.ext.popBackStack
import com.melmetro.logi.android.R

class LanguageSelectDialog : HiltLanguageSelectDialog<LoadingListBinding>(R.layout.dialog_narrator_selector) {

    private val viewModel: LanguageSelectorViewModel by viewModels()

    private val languageAdapter: LanguageAdapter = LanguageAdapter(::onItemClick)

    /**
     * The RecyclerView must have its adapter before observing, since a success result submits
     * straight into languageAdapter.
     */
    override suspend fun onLoadData() {
        setupRecyclerView()
        observeLanguages()
    }

    override fun getScreenName(): String =
        "language_select_popup"

    override fun isFullScreen(): Boolean =
        false

    private fun setupRecyclerView() {
        getBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = languageAdapter
        }
    }

    private fun observeLanguages() {
        observeLiveData(viewModel.languages) {
            it.onEmpty {
                getBinding().progressIndicator.show()
            }.onSuccess { languages ->
                getBinding().progressIndicator.hide()
                languageAdapter.submitList(languages)
            }.onError { errorMessage ->
                getBinding().progressIndicator.hide()
                showSnackbar(errorMessage.resolve(requireContext()))
                // The dialog closes after an error, so the user sees the snackbar without a list.
                popBackStack()
            }
        }
    }

    private fun onItemClick(model: LanguageUiModel) {
        launchWhenViewAttached {
            // Callers read the chosen code from the bundle with getLanguageKey() after listening
            // on getResultKey().
            setFragmentResult(resultKey, bundleOf(languageKey to model.key))
            popBackStack()
        }
    }

    companion object {
        /**
         * Both keys are prefixed with the class name so they do not clash with other fragment
         * results.
         */
        private val resultKey: String = "${LanguageSelectDialog::class.java.name}.result_key"
        private val languageKey: String = "${LanguageSelectDialog::class.java.name}.language_key"

        fun getResultKey(): String = resultKey

        fun getLanguageKey(): String = languageKey
    }
}
