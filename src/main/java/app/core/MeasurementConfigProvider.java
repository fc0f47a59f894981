/*
 * Flag value supplier, shared through INSTANCE, whose create() returns the value obtained through
 * yb_2's supplier, cast to zb_2, on each call.
 */
package app.core;

import com.google.android.gms.internal.measurement.yb_2;
import com.google.android.gms.internal.measurement.zb_2;

import java.util.List;

public final class MeasurementConfigProvider implements FlagValueSupplier {
    public static final MeasurementConfigProvider INSTANCE = new MeasurementConfigProvider();

    @Override
    public final Object create() {
        List flags = FlagRegistry.flags;
        return ((zb_2) yb_2.d.c.zza()).zza();
    }
}
