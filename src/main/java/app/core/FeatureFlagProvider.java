/*
 * Flag value supplier, shared through INSTANCE, whose create() returns the value read through rb_2
 * each time it is called.
 */
package app.core;

import com.google.android.gms.internal.measurement.rb_2;

import java.util.List;

public final class FeatureFlagProvider implements FlagValueSupplier {
    public static final FeatureFlagProvider INSTANCE = new FeatureFlagProvider();

    @Override
    public final Object create() {
        List flags = FlagRegistry.flags;
        return rb_2.d.zza().f0();
    }
}
