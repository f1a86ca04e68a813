/*
 * Maps the fragment_aft_verify layout to its generated binding class for this module. layoutIds
 * translates the layout resource id into the internal case number 1, and getDataBinder then checks
 * the root view's tag before constructing the binding. getLayoutId performs the reverse lookup
 * from tag to resource id. collectDependencies lists the base adapters mapper and the dependency
 * module's mapper so that those mappers can also be consulted.
 */
package com.pelrevia.purchases;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.melmetro.logi.android.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The key is the layout resource id and the value is the internal case number; any
     * unregistered layout id reads as 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.fragment_aft_verify, 1);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.pelrevia.dependency.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        int id = layoutIds.get(layoutId);
        // Any layout not in layoutIds falls through to null.
        if ((id > 0)) {
            final Object tag = root.getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            } else {
                // Case 1 is the only value that the static block ever puts into the table.
                switch(id) {
                    case  1: {
                        // The tag must match this string exactly; any other tag, such as
                        // "layout/fragment_aft_verify_1", throws IllegalArgumentException rather
                        // than returning null.
                        if ("layout/fragment_aft_verify_0".equals(tag)) {
                            return new bindings.FragmentAftVerifyBinding(bindingComponent, root);
                        }
                        throw new java.lang.IllegalArgumentException("The tag for fragment_aft_verify is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] roots,
                             int layoutId) {
        if (roots == null || roots.length == 0) {
            return null;
        }
        // For several root views, only the first root's tag is checked, and the method returns
        // null even when the layout is registered.
        if ((layoutIds.get(layoutId) > 0)) {
            if ((roots[0].getTag()) == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the inverse of the tag check in getDataBinder, and any other tag, including
        // null, returns 0.
        if ("layout/fragment_aft_verify_0".equals(tag)) {
            return R.layout.fragment_aft_verify;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
