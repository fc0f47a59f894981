/*
 * Kotlin zero-argument function object whose invoke builds a new empty ArrayList on each call;
 * NeonClockFragment hands the shared INSTANCE to LazyKt.lazy to create its item list.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListFactory extends Lambda implements Function0 {
    public static final ArrayListFactory INSTANCE;
    static {
        INSTANCE = new ArrayListFactory();
    }

    public ArrayListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }
}
