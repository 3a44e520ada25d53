/*
 * Binding for this fragment layout that adds no views, variables or binding logic beyond
 * PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPushNotificationCenterBindingImpl extends PlainLayoutBinding {
    public FragmentPushNotificationCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
