/*
 * Shows narrators in a dialog that is not full-screen. onLoadData first attaches the adapter to
 * the recycler view, then observes the view model's narrator result: loading shows the progress
 * indicator, success hides it and submits the list, and error hides it, shows a snackbar and
 * closes the dialog. Tapping an item reaches onItemClick through the adapter callback. It asks the
 * view model to select that narrator, logs the choice, posts an empty result under resultKey and
 * closes the dialog.
 */
package com.melmetro.logi.android.ui.dialog.narrator_select

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LoadingListBinding
import app.ext.launchWhenViewAttached
import app.ext.observeLiveData
import app.ext.popBackStack
import com.melmetro.logi.android.R
import app.model.NarratorUiModel
import kotlinx.coroutines.ensureActive

/**
 * Dialog for selecting a narrator.
 */
class NarratorSelectDialog : NarratorSelectDialogBase<LoadingListBinding>(R.layout.dialog_narrator_selector) {

    private val viewModel by viewModels<NarratorSelectorViewModel>()
    private val narratorAdapter = NarratorAdapter(::onItemClick)

    override fun getScreenName(): String = "narrator_select_popup"

    override fun isFullScreen(): Boolean = false

    override suspend fun onLoadData() {
        setupRecyclerView()
        observeNarrators()
    }

    /**
     * Observes the narrator list state and updates UI accordingly.
     */
    private fun observeNarrators() {
        observeLiveData(viewModel.narrators) { result ->
            result
                .onLoading { getBinding().progressIndicator.show() }
                .onSuccess {
                    getBinding().progressIndicator.hide()
                    narratorAdapter.submitList(it)
                }
                .onError {
                    getBinding().progressIndicator.hide()
                    showSnackbar(it.resolve(requireContext()))
                    // An error closes the dialog and posts no fragment result.
                    popBackStack()
                }
        }
    }

    /**
     * Sets up the recycler view.
     */
    private fun setupRecyclerView() {
        with(getBinding().recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = narratorAdapter
        }
    }

    /**
     * Handles narrator selection and dismisses the dialog.
     */
    private fun onItemClick(item: NarratorUiModel) {
        launchWhenViewAttached {
            val changed = viewModel.selectNarrator(item)
            // If the coroutine was cancelled by this point, this throws, so no snackbar, event,
            // result or navigation happens.
            ensureActive()
            if (changed) {
                showSnackbar(getString(R.string.narrator_changed_please_start_again))
            }
            analytics.logEvent("narrator_select_action", "user_choice" to item.narratorType.resolve(requireContext()))
            // The bundle is empty, so listeners only learn that a choice was made.
            setFragmentResult(resultKey, bundleOf())
            popBackStack()
        }
    }

    companion object {
        /**
         * The key comes from the fully qualified class name plus ".result_key".
         */
        val resultKey: String = NarratorSelectDialog::class.java.name + ".result_key"
    }
}
