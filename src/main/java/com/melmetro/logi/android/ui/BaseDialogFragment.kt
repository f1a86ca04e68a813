/*
 * Base dialog fragment that inflates an optional data-binding layout, sizes its window edge to
 * edge and logs a screen view. With a nonzero layoutId, the binding is inflated in onCreateView
 * and onLoadData runs once the view exists. With 0, an empty FrameLayout is used and onLoadDefault
 * runs instead. onStart reconfigures the window and sends the screen view on every start, so a
 * dialog that starts again logs again.
 */
package com.melmetro.logi.android.ui

import analytics.AFTAnalytics
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.melmetro.logi.android.R
import app.premium.Logger
import app.ext.destinationId as navDestinationId
import app.ext.launchWhenLifecycleActive
import javax.inject.Inject

abstract class BaseDialogFragment<T : ViewDataBinding>(private val layoutId: Int) :
    DialogFragment(), DestinationAware {

    /**
     * Must be injected before onStart reaches logScreenView, or the lateinit read throws.
     */
    @Inject
    lateinit var analytics: AFTAnalytics

    /**
     * Set in onCreateView only when layoutId is nonzero, and cleared in onDestroyView. getBinding
     * throws outside that span, and always throws when layoutId is 0.
     */
    private var binding: T? = null

    override val destinationId: Int get() = -1

    protected fun getBinding(): T {
        return binding!!
    }

    /**
     * A blank name turns off screen logging in logScreenView.
     */
    protected open fun getScreenName(): String = ""
    protected open fun getScreenParams(): Array<Pair<String, Any>>? = null
    /**
     * Controls both the title-less window requested in onCreateDialog and whether onStart gives
     * the window match-parent or wrap-content height.
     */
    protected open fun isFullScreen(): Boolean = true

    protected open suspend fun onLoadDefault() = Unit

    protected abstract suspend fun onLoadData()

    open override fun getTheme(): Int {
        return R.style.Theme_MyApplication_Dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // In debug builds, logs the resource entry name of the current navigation destination when
        // the view is created.
        if (Logger.isDebugEnabled()) {
            navDestinationId.apply {
                Logger.logWarning(
                    "BaseFragment",
                    "Opened fragment with " + "name ${inflater.context.resources.getResourceEntryName(this)}"
                )
            }
        }
        // A layoutId of 0 means no layout: an empty FrameLayout is returned and the binding stays
        // null.
        return if (layoutId != 0) {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            getBinding().root
        } else FrameLayout(inflater.context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Forwards only when the host is a BaseActivity2; otherwise the message is dropped. Arguments
     * are passed as message, isBottomEnabled, duration, above, not in this signature's order.
     */
    fun showSnackbar(
        message: CharSequence,
        above: Boolean = false,
        duration: Int = 2500,
        isBottomEnabled: Boolean = false
    ) {
        (activity as? BaseActivity2)?.showSnackbar(
            message,
            isBottomEnabled,
            duration,
            above
        )
    }

    open override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // A transparent background together with setDecorFitsSystemWindows(false) lets the
            // content draw under the system bars, so layouts must handle insets themselves.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (isFullScreen()) setLayout(MATCH_PARENT, MATCH_PARENT)
            else setLayout(MATCH_PARENT, WRAP_CONTENT)
            addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        logScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layoutId check here matches the branch in onCreateView, so onLoadData runs only when
        // a binding was inflated.
        launchWhenLifecycleActive {
            if (layoutId != 0) onLoadData()
            else onLoadDefault()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestWindowFeature must come before the dialog's content is set, so it is applied
            // to the freshly created dialog.
            if (isFullScreen()) requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    private fun logScreenView() {
        val screenName = getScreenName()
        if (screenName.isNotBlank()) analytics.sendScreenView(
            screenName,
            true,
            getScreenParams()?.filter { it.second.toString().isNotEmpty() }?.toTypedArray<Pair<String, Any?>>()
        )
    }
}
