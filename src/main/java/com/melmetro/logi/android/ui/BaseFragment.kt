/*
 * Base fragment that either inflates a data binding for layoutId or returns an empty FrameLayout.
 * onViewCreated gives the binding the view lifecycle owner, forwards keyboard and optional
 * navigation-bar heights, and starts setupUi or setupNonUi in the view lifecycle scope. onResume
 * logs a screen view unless isContentEmpty holds it back. The binding is cleared in onDestroyView,
 * so binding throws outside the view's lifetime.
 */
package com.melmetro.logi.android.ui

import analytics.AFTAnalytics
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Base screen; a layoutId of 0 means no binding, an empty FrameLayout, and setupNonUi instead of
 * setupUi.
 */
abstract class BaseFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment(), DestinationAware {

    /**
     * Field injection must fill this before the first resume, because logScreenView reads it.
     */
    @Inject
    lateinit var analytics: AFTAnalytics

    private var _binding: T? = null

    /**
     * Throws if read before onCreateView, after onDestroyView, or when layoutId is 0.
     */
    val binding: T get() = _binding!!

    fun requireBinding(): T = binding

    fun isBindingAvailable(): Boolean = _binding != null

    /**
     * Returns true only while both a binding and a view exist.
     */
    fun isViewReady(): Boolean = _binding != null && view != null

    override val destinationId: Int get() = -1

    protected abstract suspend fun setupUi()

    protected open suspend fun setupNonUi() = Unit

    open fun getScreenName(): String = ""

    open fun buildArguments(): Array<Pair<String, Any>>? = null

    /**
     * While true the screen view is not logged; the screen calls reloadContent once it has content.
     */
    open fun isContentEmpty(): Boolean = false

    open fun hasToolbar(): Boolean = false

    open fun hidesBottomBar(): Boolean = false

    open fun usesNavBarInset(): Boolean = false

    open fun onNavBarHeightChanged(bottomNavBarHeight: Int) = Unit

    open fun onKeyboardHeightChanged(height: Int) = Unit

    /**
     * Outside a BaseActivity, each call returns a new LiveData fixed at 0.
     */
    fun topInsetLiveData(): LiveData<Int> = (activity as? BaseActivity<*>)?.topInset ?: MutableLiveData(0)

    fun navBarHeightLiveData(): LiveData<Int> = (activity as? BaseActivity<*>)?.bottomInset ?: MutableLiveData(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return if (layoutId != 0) {
            // The view is not attached to the container here; the fragment manager attaches it.
            _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            binding.root
        } else FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lets layout expressions observe LiveData only while the view exists.
        _binding?.lifecycleOwner = viewLifecycleOwner
        (activity as? BaseActivity2)?.keyboardHeight?.observe(viewLifecycleOwner) { onKeyboardHeightChanged(it) }
        if (usesNavBarInset()) {
            navBarHeightLiveData().observe(viewLifecycleOwner) { onNavBarHeightChanged(it) }
        }
        // Setup runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            if (layoutId != 0) setupUi()
            else setupNonUi()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isContentEmpty()) logScreenView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. From here on, binding and isBindingAvailable reflect that
        // the view is gone.
        _binding = null
    }

    /**
     * Logs the screen view that isContentEmpty held back.
     */
    fun reloadContent() {
        // Logs only while the fragment is resumed; otherwise the next onResume does the logging.
        if (isResumed) logScreenView()
    }

    private fun logScreenView() {
        val screenName = getScreenName()
        // A blank screen name logs nothing.
        if (screenName.isNotBlank()) {
            val params = buildArguments()
            // The second argument records whether buildArguments returned anything. Pairs whose
            // value prints as an empty string are dropped, so ("id", "") is not sent.
            analytics.sendScreenView(
                screenName,
                params != null,
                params?.filter { it.second.toString().isNotEmpty() }?.toTypedArray<Pair<String, Any?>>()
            )
        }
    }

    /**
     * Does nothing when the host is not a BaseActivity2.
     */
    fun showMessage(
        message: CharSequence,
        showAtBottom: Boolean = false,
        duration: Int = 2500,
        isError: Boolean = false
    ) {
        (activity as? BaseActivity2)?.showSnackbar(message, showAtBottom, duration, isError)
    }

    fun hideKeyboard() {
        // Uses the activity's focused view first and the fragment's own view second, and returns
        // if neither exists.
        val view = activity?.currentFocus ?: view ?: return
        val manager = view.context.getSystemService(InputMethodManager::class.java)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
}
