/*
 * One class serves several callback and provider roles, chosen by the constructor used and, for
 * the callbacks, by kind. get builds an l_2 from a context held by target and a value from the
 * source provider. lookupValue reads a string for a key through a ContentResolver, behind a shared
 * static cache. zza creates a cache directory path on first use and keeps it. source and target
 * hold different types in each role, so each method works only on instances whose fields match its
 * casts.
 */
package app.viewbinding;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.internal.ads.bh2;
import com.google.android.gms.internal.ads.ev1;
import com.google.android.gms.internal.ads.hp1;
import com.google.android.gms.internal.ads.j71;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.jp1;
import com.google.android.gms.internal.ads.mi1;
import com.google.android.gms.internal.ads.oj1;
import com.google.android.gms.internal.ads.si1;
import com.google.android.gms.internal.ads.uj1;
import com.google.android.gms.internal.ads.wf_2;
import com.google.android.gms.internal.ads.yp1;
import com.google.android.gms.internal.ads.z10;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y4_2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import inject.InstanceProvider;
import inject.ProviderChecks;

public final class ProviderValueLookup implements j8_2, ev1, j71, InstanceProvider {
    public final int kind;
    public final Object source;
    public Object target;

    /**
     * This is the constructor whose fields suit zza: source is the Context, and target stays null
     * until the directory is first asked for.
     */
    public ProviderValueLookup(Context context) {
        kind = 2;
        this.source = context;
        this.target = null;
    }

    /**
     * The two three-argument constructors take the same types in different orders, (source,
     * target, kind) here and (target, kind, source) below. The position of the int decides which
     * object lands in source.
     */
    public ProviderValueLookup(Object source, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public ProviderValueLookup(Object target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * Sets kind 5 and presets target to jp1.c; splitIterator later uses the yp1 kept in source.
     */
    public ProviderValueLookup(yp1 splitter) {
        kind = 5;
        jp1 defaultTarget = jp1.c;
        this.source = splitter;
        this.target = defaultTarget;
    }

    public static ProviderValueLookup createDefault() {
        return new ProviderValueLookup(new z10(), new wf_2(), 1);
    }

    public static ProviderValueLookup createWrapped(hp1 input) {
        return new ProviderValueLookup(new com.google.android.gms.internal.ads.y4_2(input, 7));
    }

    @Override
    public Object get() {
        // Needs target to be the i_2 provider and source a provider of m_2; AdBannerComponent
        // builds one this way with kind 8. The context passes ProviderChecks.checkNotNull before
        // it is used.
        Context context = (Context) ((com.google.android.play.core.appupdate.i_2) ((InstanceProvider) this.target)).c.c;
        ProviderChecks.checkNotNull(context);
        return new com.google.android.play.core.appupdate.l_2(context, (com.google.android.play.core.appupdate.m_2) ((InstanceProvider) this.source).get());
    }

    @Override
    public void b(Object result) {
        // Only kind 3 reacts to a result; every other kind ignores it.
        switch (this.kind) {
            case 3:
                ((si1) this.source).f.c.P((mi1) this.target);
                return;
            default:
                return;
        }
    }

    public final Object lookupValue() {
        Object token;
        h5_2 holder = (h5_2) this.target;
        String key = (String) this.source;
        ContentResolver contentResolver = holder.a.getContentResolver();
        Uri uri = y4_2.a;
        // Setup and invalidation happen under the y4_2 class lock. The first call creates the
        // cache map and a fresh token and registers a content observer. A later call that finds
        // flag d set clears five maps and replaces the token.
        synchronized (y4_2.class) {
            if (y4_2.e == null) {
                y4_2.d.set(false);
                y4_2.e = new HashMap();
                y4_2.j = new Object();
                contentResolver.registerContentObserver(y4_2.a, true, new x4_2());
            } else if (y4_2.d.getAndSet(false)) {
                y4_2.e.clear();
                y4_2.f.clear();
                y4_2.g.clear();
                y4_2.h.clear();
                y4_2.i.clear();
                y4_2.j = new Object();
            }
            // The token taken here marks the cache generation in which this lookup started.
            token = y4_2.j;
            // A cached entry is returned without a query, even a null one, so a key whose earlier
            // query found no row is answered null straight from the map.
            if (y4_2.e.containsKey(key)) {
                String cached = (String) y4_2.e.get(key);
                return cached != null ? cached : null;
            }
            int length = y4_2.k.length;
        }
        // The query runs outside the lock, with the key as its only selection argument, so the
        // provider call does not block other lookups.
        Cursor query = contentResolver.query(y4_2.a, null, null, new String[]{key}, null);
        // A null cursor gives null without caching anything, so the next call queries again.
        if (query == null) {
            return null;
        }
        String value = null;
        try {
            if (query.moveToFirst()) {
                String cacheKey = key;
                value = query.getString(1);
                if (value != null && value.equals(null)) {
                    value = null;
                }
                // The value is stored only if the token is still current. If the cache was reset
                // while the query ran, j was replaced, and the value is returned but not cached.
                synchronized (y4_2.class) {
                    if (token == y4_2.j) {
                        y4_2.e.put(cacheKey, value);
                    }
                }
                return value;
            }
            // With no row, null is cached under the same token rule.
            synchronized (y4_2.class) {
                if (token == y4_2.j) {
                    y4_2.e.put(key, null);
                }
            }
            return null;
        } finally {
            // The cursor is closed on every path after the null check, including the returns
            // inside the try.
            query.close();
        }
    }

    @Override
    public void g(Throwable throwable) {
        // For kind 3 the failure goes through the source chain together with target. Every other
        // kind casts source to oj1 and target to uj1, so it throws ClassCastException unless it
        // was built with those types.
        switch (this.kind) {
            case 3:
                ((si1) this.source).f.c.F((mi1) this.target, throwable);
                return;
            default:
                ((oj1) this.source).a0(throwable);
                ((oj1) this.source).Y(false);
                ((uj1) this.target).a(((oj1) this.source));
                return;
        }
    }

    @Override
    public void a_7(Object value) {
        bh2 result = (bh2) value;
    }

    /**
     * Hands this instance and the text to the yp1 in source, so it fits only instances made by the
     * yp1 constructor.
     */
    public Iterator splitIterator(CharSequence charSequence) {
        return ((yp1) this.source).f(this, charSequence);
    }

    @Override
    public File zza() {
        // The first call creates File(cacheDir, "volley") and stores it in target; later calls
        // return that same File object. The File is only a path, and nothing here creates the
        // directory on disk.
        if (((File) this.target) == null) {
            this.target = new File(((Context) this.source).getCacheDir(), "volley");
        }
        return (File) this.target;
    }
}
