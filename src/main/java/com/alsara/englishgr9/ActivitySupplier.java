/*
 * Function0 that returns the host activity's default ViewModel creation extras; requireActivity
 * throws IllegalStateException when the fragment is not attached.
 */
package com.alsara.englishgr9;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivitySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivitySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
