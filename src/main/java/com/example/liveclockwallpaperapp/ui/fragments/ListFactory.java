/*
 * Supplies a new empty ArrayList each time it is invoked, through one shared INSTANCE, as the
 * initializer for EdgeClockFragment's lazy image list.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListFactory extends Lambda implements Function0 {

    public static final ListFactory INSTANCE;

    public ListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }

    static {
        INSTANCE = new ListFactory();
    }
}
