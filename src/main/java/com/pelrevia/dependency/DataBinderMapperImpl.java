/*
 * Supplies the data-binding mapper for this module, but its layout table is empty, so it never
 * builds a binding: getDataBinder returns null, getLayoutId returns 0, and only BR id 0 maps to a
 * name. It declares the base adapters mapper as its single dependency.
 */
package com.pelrevia.dependency;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * With no entries, get returns SparseIntArray's default of 0 for every key, so the id > 0
     * branches below are not entered.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        int id = layoutIds.get(layoutId);
        // Only a registered layout would reach the tag check, and that check can only throw; it
        // never produces a binding.
        if ((id > 0)) {
            final Object tag = root.getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] roots,
                             int layoutId) {
        // A null or empty roots array gives null before roots[0] would be read.
        if (roots == null || roots.length == 0) {
            return null;
        }
        if ((layoutIds.get(layoutId) > 0)) {
            if ((roots[0].getTag()) == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 maps to "_all", and every other id maps to null.
        return localId == 0 ? "_all" : null;
    }
}
