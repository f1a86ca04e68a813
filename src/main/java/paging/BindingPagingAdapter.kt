/*
 * Paging adapter that inflates one data-binding layout per row, lets a subclass wrap the binding
 * in its holder, and binds each loaded item to that holder. When attached to a RecyclerView, it
 * arranges for the view's adapter to be cleared once the view tree's lifecycle owner is destroyed.
 * Clearing the adapter makes RecyclerView call onDetachedFromRecyclerView. That call fires the
 * registered callbacks with false and then empties the set. Callbacks get true on every attach.
 */
package paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelrevia.utils.ext.runOnOwnerDestroy
import com.melmetro.logi.android.ui.common.BindingViewHolder

abstract class BindingPagingAdapter<ModelType : Any, Binding : ViewDataBinding, VH : BindingViewHolder<ModelType, Binding>>(
    @LayoutRes private val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<ModelType>,
) : PagingDataAdapter<ModelType, VH>(diffCallback) {
    /**
     * The set is emptied after each detach, so a caller that wants later events must register
     * again.
     */
    private val attachCallbacks = HashSet<(Boolean) -> Unit>(1)

    private fun observeAttach(view: RecyclerView) {
        // The lifecycle owner is looked up through the view tree, which an unattached view may not
        // reach yet, so an unattached view waits for its first attach. When no owner is found,
        // nothing is registered.
        when (ViewCompat.isAttachedToWindow(view)) {
            true -> view.findViewTreeLifecycleOwner()?.runOnOwnerDestroy {
                view.adapter = null
            }

            else -> view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed first so this hook runs only once.
                    view.removeOnAttachStateChangeListener(this)
                    view.findViewTreeLifecycleOwner()?.runOnOwnerDestroy {
                        view.adapter = null
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    private fun dispatchDetached() {
        attachCallbacks.forEach { it.invoke(false) }
        attachCallbacks.clear()
    }

    fun addAttachCallback(block: (Boolean) -> Unit) {
        // Removing and then adding keeps a single entry per lambda instance; lambdas compare by
        // identity.
        attachCallbacks.remove(block)
        attachCallbacks.add(block)
    }

    abstract fun createHolder(binding: Binding): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = DataBindingUtil.inflate<Binding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return createHolder(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Assumes a loaded item at every bound position; a null item throws here.
        holder.bind(getItem(position)!!)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        observeAttach(recyclerView)
        attachCallbacks.forEach { it.invoke(true) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        dispatchDetached()
    }
}
