/*
 * Asks the user to confirm account removal and reports the answer through the fragment result API.
 * Each button logs an analytics event, sets a result under resultKey with confirmKey true for
 * delete or false for keep, and closes the dialog.
 */
package com.melmetro.logi.android.ui.dialog.remove_account

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.DeleteAccountBaseBinding
import app.ext.popBackStack
import app.ext.setOnClick
import com.melmetro.logi.android.R

class RemoveAccountDialog :
    RemoveAccountDialogBase<DeleteAccountBaseBinding>(R.layout.dialog_remove_account) {

    override suspend fun onLoadData() {
        getBinding().deleteButton.setOnClick {
            // runCatching swallows any exception from logging, setting the result or popping, so a
            // failing step ends the click quietly and skips the steps after it.
            runCatching {
                analytics.logEvent("remove_account_confirm_click")
                setFragmentResult(resultKey, bundleOf(confirmKey to true))
                popBackStack()
            }
        }

        getBinding().keepButton.setOnClick {
            runCatching {
                analytics.logEvent("remove_account_cancel_click")
                setFragmentResult(resultKey, bundleOf(confirmKey to false))
                popBackStack()
            }
        }
    }

    /**
     * Cancelling sets no fragment result, so listeners get nothing for an outside touch.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        analytics.logEvent("remove_account_popup_outside_touch")
    }

    override fun getScreenName(): String {
        return "remove_account_popup"
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    companion object {

        /**
         * The class name prefix keeps these keys apart from other fragment results.
         */
        val resultKey = RemoveAccountDialog::class.java.name+".result_key"
        val confirmKey = RemoveAccountDialog::class.java.name+".confirm_key"
    }

}
