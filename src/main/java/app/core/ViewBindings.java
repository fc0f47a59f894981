package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ByFieldComparator;

import assetpacks.AssetModuleService;
import assetpacks.AssetModuleServiceProxy;
import assetpacks.AssetModuleServiceStub;
import assetpacks.BinderConverter;

import collections.ListSorting;

import com.google.android.gms.internal.ads.b9_2;
import com.google.android.gms.internal.measurement.ha_2;

import model.Language;

import network.Endpoint;
import network.HttpResponse;
import network.ResponseHandler;

import parsing.TemplateEntry;

import runtime.Intrinsics;

import templates.TemplateSource;

import tracing.StackTraceTrimmer;

import viewcompat.ViewEventListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shared instance for several callback interfaces. Most of these methods do nothing or return
 * null.
 */
public class ViewBindings implements FlagValueSupplier, BinderConverter, StackTraceTrimmer, ViewEventListener, ResponseHandler, TemplateSource {

    public static final ViewBindings INSTANCE = new ViewBindings();
    public static final ViewBindings DEFAULT = new ViewBindings();
    public final static kotlinx.coroutines.internal.p_2 NO_DECISION = new kotlinx.coroutines.internal.p_2("NO_DECISION");

    @Override
    public Object asInterface(IBinder iBinder) {
        AssetModuleService service;
        int stubVersion = AssetModuleServiceStub.stubVersion;
        if (iBinder == null) {
            service = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
            if (queryLocalInterface instanceof AssetModuleService) {
                service = (AssetModuleService) queryLocalInterface;
            } else {
                service = new AssetModuleServiceProxy(iBinder);
            }
        }
        return service;
    }

    @Override
    public void onResponse(Endpoint endpoint, HttpResponse response) {
        // Only a null response is rejected. Nothing else is done with it.
        Intrinsics.checkNotNullParameter(response, "response");
    }

    // Collapses repeated recursive frame sequences, keeping at most ten copies of each.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[stackTraceElementArr.length];
        int count = 0;
        int repeats = 1;
        // Maps each frame to the index where it was last seen.
        HashMap hashMap = new HashMap();
        for (int index = 0; index < stackTraceElementArr.length; index++) {
            StackTraceElement element = stackTraceElementArr[index];
            Integer num = (Integer) hashMap.get(element);
            boolean repeated = false;
            if (num != null) {
                int previous = num.intValue();
                int distance = index - previous;
                // A frame counts as repeated only if the block of `distance` frames starting at it
                // matches the block just before it. The bound keeps index + offset inside the
                // array.
                if (index + distance <= stackTraceElementArr.length) {
                    repeated = true;
                    for (int offset = 0; offset < distance; offset++) {
                        if (!stackTraceElementArr[previous + offset].equals(stackTraceElementArr[index + offset])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            hashMap.put(element, Integer.valueOf(index));
            if (repeated) {
                int distance = index - num.intValue();
                // Each run of repeats keeps at most ten copies. For example, 12 identical
                // consecutive frames come out as 10.
                if (repeats < 10) {
                    System.arraycopy(stackTraceElementArr, index, stackTraceElementArr2, count, distance);
                    count += distance;
                    repeats++;
                }
                // Skips the rest of the matched block. The loop's index++ supplies the last step.
                index += distance - 1;
            } else {
                stackTraceElementArr2[count] = stackTraceElementArr[index];
                count++;
                // A frame that does not repeat resets the count, so a later recursion gets its own
                // ten copies.
                repeats = 1;
            }
        }
        StackTraceElement[] stackTraceElementArr3 = new StackTraceElement[count];
        System.arraycopy(stackTraceElementArr2, 0, stackTraceElementArr3, 0, count);
        // When nothing was dropped, the original array is returned rather than the copy.
        if (count < stackTraceElementArr.length) {
            return stackTraceElementArr3;
        }
        return stackTraceElementArr;
    }

    @Override
    public TemplateEntry get(String str) {
        return null;
    }

    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public Object create() {
        List flags = FlagRegistry.flags;
        return ha_2.d.zza().e0();
    }

    /**
     * Searches each direct child's subtree in order. The view itself is never matched. Returns
     * null for a non-ViewGroup or when no child matches.
     */
    public static View findInChildren(int id, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View findViewById = viewGroup.getChildAt(childIndex).findViewById(id);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    /**
     * Builds a new list on every call, sorted with ByFieldComparator.
     */
    public static final ArrayList getSupportedLanguages() {
        ArrayList languages = new ArrayList();
        languages.add(new Language("English", "en", new Locale("en", "US")));
        languages.add(new Language("Arabic", "ar", new Locale("ar", "SA")));
        languages.add(new Language("Indonesian", "in", new Locale("id", "ID")));
        languages.add(new Language("Bengali", "bn", new Locale("bn", "BD")));
        languages.add(new Language("Hindi", "hi", new Locale("hi", "IN")));
        languages.add(new Language("Ukrainian", "uk", new Locale("uk", "UA")));
        languages.add(new Language("Chinese", "zh", new Locale("ja", "JP")));
        languages.add(new Language("Swedish", "sv", new Locale("sv", "SE")));
        languages.add(new Language("Polish", "pl", new Locale("pl", "PL")));
        languages.add(new Language("French", "fr", new Locale("fr", "FR")));
        languages.add(new Language("Italian", "it", new Locale("it", "IT")));
        languages.add(new Language("Spanish", "es", new Locale("es", "ES")));
        languages.add(new Language("German", "de", new Locale("de", "DE")));
        languages.add(new Language("Urdu", "ur", new Locale("ur", "IN")));
        if (languages.size() > 1) {
            ListSorting.sortWith(languages, new ByFieldComparator<>());
        }
        return languages;
    }

    // Counts the bytes the string takes in UTF-8; an unpaired surrogate counts as one byte.
    public static long utf8Length(String str) {
        long byteCount = 0;
        int length = str.length();
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (!(length >= 0)) {
            String message = b9_2.b("endIndex < beginIndex: ", length, " < ", 0);
            throw new IllegalArgumentException(message.toString());
        } else if (length <= str.length()) {
            int index = 0;
            while (index < length) {
                char charAt = str.charAt(index);
                // Widths: below 0x80 is one byte, below 0x800 is two, and other chars outside the
                // surrogate range 0xD800..0xDFFF are three.
                if (charAt < 128) {
                    byteCount++;
                } else {
                    int width = 2;
                    if (charAt >= 2048) {
                        if (charAt < 55296 || charAt > 57343) {
                            width = 3;
                        } else {
                            int nextIndex = index + 1;
                            // At the end of the string next is 0, which fails the low-surrogate
                            // test.
                            char next = nextIndex < length ? str.charAt(nextIndex) : (char) 0;
                            // A high surrogate followed by a low surrogate is one code point of
                            // four bytes, so a two-char emoji counts 4. Otherwise one byte is
                            // counted and the following char is examined on its own.
                            if (charAt > 56319 || next < 56320 || next > 57343) {
                                byteCount++;
                                index = nextIndex;
                            } else {
                                byteCount += 4;
                                index += 2;
                            }
                            continue;
                        }
                    }
                    byteCount += width;
                }
                index++;
            }
            return byteCount;
        } else {
            StringBuilder message2 = androidx.appcompat.widget.m1_2.b("endIndex > string.length: ", length, " > ");
            message2.append(str.length());
            throw new IllegalArgumentException(message2.toString().toString());
        }
    }

    /**
     * Maps 0..6 to 1..7. Any other value, including negatives, gives 0.
     */
    public static int toOneBasedIndex(int i) {
        switch(i) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
        }
        return 0;
    }

    // Converts seconds since 1904-01-01 to a Date.
    public static Date toDate(long seconds) {
        // For example, 2082844800 seconds maps to Date(0), the Unix epoch.
        return new Date((seconds - 2082844800L) * 1000L);
    }
}
