/*
 * Base RecyclerView holder whose item view is a data binding's root; subclasses fill that binding
 * per item in bind.
 */
package com.melmetro.logi.android.ui.common

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T, X : ViewDataBinding>(
    protected val binding: X
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T)

}
