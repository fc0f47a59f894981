/*
 * Value holder for one event's name, origin, parameter bundle and timestamp, with conversions to
 * and from the zzaw event type and a readable string form.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzaw;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public EventRecord(long timestamp, Bundle bundle, String name, String origin) {
        this.name = name;
        this.origin = origin;
        this.params = bundle;
        this.timestamp = timestamp;
    }

    public static EventRecord fromEvent(zzaw event) {
        String name = event.c;
        String origin = event.e;
        Bundle bundle = event.d.A();
        return new EventRecord(event.f, bundle, name, origin);
    }

    public final zzaw toMeasurementEvent() {
        // The parameters are copied into a new Bundle before wrapping, so this record's own params
        // object is never handed to the new event.
        return new zzaw(this.name, new zzau(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        // Produces text such as origin=app,name=login,params=Bundle[...], using Bundle.toString
        // for the parameters.
        String origin = this.origin;
        String name2 = this.name;
        String bundle = params.toString();
        StringBuilder sb = new StringBuilder("origin=");
        sb.append(origin);
        sb.append(",name=");
        sb.append(name2);
        sb.append(",params=");
        sb.append(bundle);
        return sb.toString();
    }
}
