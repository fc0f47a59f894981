/*
 * Static helpers plus three interface implementations: a date-format guard, binder-to-service
 * conversion, a flag value, a TreeSet factory, date and color conversions, rating-bar drawables,
 * and a family of JsonParsingException builders. The error builders share one message pattern,
 * shorten values with valueToShortString, and attach the source object or array and a JsonDigest
 * where one is given. parseType ties several together: it reads the "type" key and throws a
 * missing-value or invalid-value error. INSTANCE and DEFAULT are two distinct instances of a class
 * with no instance fields.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import assetpacks.AssetModuleService;
import assetpacks.AssetModuleServiceProxy;
import assetpacks.AssetModuleServiceStub;
import assetpacks.BinderConverter;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.applovin.exoplayer2.a0_2;
import com.google.android.gms.internal.ads.v20;
import com.google.android.gms.internal.ads.wl;
import com.google.android.gms.internal.measurement.ha_2;

import compat.Concat;
import compat.ContextColors;

import datetime.DateTimeValue;

import factories.InstanceFactory;

import formatting.UnsupportedFormatException;

import parsing.ErrorLogger;
import parsing.FailureReason;
import parsing.JsonParsingException;
import parsing.ParsingEnv;

import rating.RateBarStyle;

import runtime.Intrinsics;

import serial.ElementDescriptor;

import sources.ArraySource;
import sources.ObjectSource;

import text.StringMatching;
import text.StringSlicing;

import validation.Validator;

import views.ExpressionHostView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParsingUtils implements FlagValueSupplier, BinderConverter, InstanceFactory {

    public static final ParsingUtils INSTANCE = new ParsingUtils();
    public static final ParsingUtils DEFAULT = new ParsingUtils();
    public static final int[] ACTION_ATTRS = {android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage};
    public static final int[] NAV_GRAPH_ATTRS = {R.attr.navGraph};
    public static final int[] GRAPH_ATTRS = {R.attr.graph};
    /**
     * Shared zero-length array, so callers needing an empty descriptor array do not allocate one.
     */
    public static final ElementDescriptor[] EMPTY_ARRAY = new ElementDescriptor[0];

    /**
     * Lowercasing first lets one search for "z" catch both z and Z, so "yyyy-MM-dd'T'HH:mm:ssZ"
     * throws UnsupportedFormatException while "HH:mm" passes; a z inside quoted literal text also
     * throws.
     */
    public static final void requireNoZoneDesignator(String format) {
        String lowerCase = format.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        if (StringMatching.contains(lowerCase, "z", false)) {
            throw new UnsupportedFormatException("z/Z not supported in [" + format + "]");
        }
    }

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
    public Object create() {
        List flags = FlagRegistry.flags;
        return ha_2.d.zza().c0();
    }

    @Override
    public Object construct() {
        return new TreeSet();
    }

    /**
     * The Boolean flag is read on every call; the message is passed on only when it is true and is
     * otherwise dropped.
     */
    public static void debugLog(String str) {
        if ((Boolean) wl.a.d()) {
            v20.b(str);
        }
    }

    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
    public static boolean isAsciiOrLeadByte(byte b) {
        // The comparison is on the signed byte: 0xBF is -65, so every byte from 0x80 to 0xBF gives
        // false, while 0x41 (65) and 0xC3 (-61) give true.
        return b > -65;
    }

    /**
     * The time zone is set before the millis, so fields such as the hour are read in the value's
     * own zone.
     */
    public static final Calendar toCalendar(DateTimeValue dateValue) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(dateValue.timeZone);
        calendar.setTimeInMillis(dateValue.timestampMillis);
        return calendar;
    }

    /**
     * Subtracts only the zone's raw offset, which excludes daylight saving; for a zone at +2h,
     * 10,000,000 ms becomes 2,800,000 ms.
     */
    public static final Date toDate(DateTimeValue dateValue) {
        return new Date(dateValue.timestampMillis - dateValue.timeZone.getRawOffset());
    }

    /**
     * The not-enabled state uses the resource color with alpha forced to 176 of 255 (about 69%),
     * while the enabled state uses the color unchanged.
     */
    public static ColorStateList createColorStateList(Context context, int colorRes) {
        Object lock = ContextColors.LOCK;
        int color = ContextColors.Impl.getColor(context, colorRes);
        int argb = Color.argb(176, Color.red(color), Color.green(color), Color.blue(color));
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{argb, color});
    }

    /**
     * The oval is resized to 50 by 50 and filled with color 0, which is fully transparent.
     */
    public static ShapeDrawable createCircleDrawable() {
        Shape shape = new OvalShape();
        shape.resize(50.0f, 50.0f);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setColor(0);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        return shapeDrawable;
    }

    /**
     * Pressed and disabled colors fall back to defaultStyle when style leaves them null, and the
     * default must then supply them or checkNotNull throws. State rows are matched in order:
     * pressed, then enabled, then the empty row as catch-all, so the empty row must stay last. The
     * ripple's content is a rounded rectangle in the button color.
     */
    public static RippleDrawable createRippleDrawable(Context context, RateBarStyle style, RateBarStyle defaultStyle) {
        int pressedRes;
        int disabledRes;
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(defaultStyle, "defaultRateBarStyle");
        Object lock = ContextColors.LOCK;
        int enabledColor = ContextColors.Impl.getColor(context, style.buttonColor);
        Integer num = style.pressedColor;
        if (num != null) {
            pressedRes = num.intValue();
        } else {
            Integer num2 = defaultStyle.pressedColor;
            Intrinsics.checkNotNull(num2);
            pressedRes = num2.intValue();
        }
        int pressedColor = ContextColors.Impl.getColor(context, pressedRes);
        Integer num3 = style.disabledColor;
        if (num3 != null) {
            disabledRes = num3.intValue();
        } else {
            Integer num4 = defaultStyle.disabledColor;
            Intrinsics.checkNotNull(num4);
            disabledRes = num4.intValue();
        }
        int disabledColor = ContextColors.Impl.getColor(context, disabledRes);
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_enabled}, new int[0]}, new int[]{pressedColor, enabledColor, disabledColor});
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Converts 8dp to pixels with the system display density and truncates the result; at
        // density 2.75 that gives 22 pixels.
        gradientDrawable.setCornerRadius((int) (8 * Resources.getSystem().getDisplayMetrics().density));
        gradientDrawable.setColor(ContextColors.Impl.getColor(context, style.buttonColor));
        return new RippleDrawable(colorStateList, gradientDrawable, null);
    }

    /**
     * Keeps the nested failure as the cause and attaches the outer object and its digest, so the
     * error points at the key whose value could not be built.
     */
    public static final JsonParsingException dependencyFailedError(JSONObject json, String key, JsonParsingException dependency) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(key, "key");
        return new JsonParsingException(FailureReason.DEPENDENCY_FAILED, Concat.of("Value for key '", key, "' is failed to create"), dependency, new ObjectSource(json), JsonDigest.ofObject(json));
    }

    /**
     * Example: value "abc" at index 2 of key "items" yields: Value 'abc' at 2 position of 'items'
     * is not valid.
     */
    public static final JsonParsingException invalidArrayItemError(JSONArray json, String key, int index, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        StringBuilder sb = new StringBuilder("Value '");
        sb.append(valueToShortString(value));
        sb.append("' at ");
        sb.append(index);
        sb.append(" position of '");
        sb.append(key);
        sb.append("' is not valid");
        return new JsonParsingException(FailureReason.INVALID_VALUE, sb.toString(), null, new ArraySource(json), JsonDigest.ofArray(json), 4);
    }

    /**
     * Same message as invalidArrayItemError, but it carries the exception as its cause and passes
     * no digest.
     */
    public static final JsonParsingException invalidArrayItemWithCauseError(JSONArray json, String key, int index, Object value, Exception exception) {
        Intrinsics.checkNotNullParameter(key, "key");
        StringBuilder sb = new StringBuilder("Value '");
        sb.append(valueToShortString(value));
        sb.append("' at ");
        sb.append(index);
        sb.append(" position of '");
        sb.append(key);
        sb.append("' is not valid");
        return new JsonParsingException(FailureReason.INVALID_VALUE, sb.toString(), exception, new ArraySource(json), null, 16);
    }

    /**
     * Example: key "width" with value -1 yields: Value '-1' for key 'width' is not valid.
     */
    public static final JsonParsingException invalidKeyValueError(JSONObject json, String key, Object value) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(key, "key");
        StringBuilder sb = new StringBuilder("Value '");
        sb.append(valueToShortString(value));
        sb.append("' for key '");
        sb.append(key);
        sb.append("' is not valid");
        return new JsonParsingException(FailureReason.INVALID_VALUE, sb.toString(), null, new ObjectSource(json), JsonDigest.ofObject(json), 4);
    }

    /**
     * Variant that carries a cause; like the array variant, it leaves the digest null.
     */
    public static final JsonParsingException invalidKeyValueWithCauseError(JSONObject json, String key, Object value, Exception exception) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(key, "key");
        StringBuilder sb = new StringBuilder("Value '");
        sb.append(valueToShortString(value));
        sb.append("' for key '");
        sb.append(key);
        sb.append("' is not valid");
        return new JsonParsingException(FailureReason.INVALID_VALUE, sb.toString(), exception, new ObjectSource(json), null, 16);
    }

    /**
     * Only the message names the path; no source object or digest is attached.
     */
    public static final JsonParsingException invalidPathError(Object value, String invalidPath) {
        Intrinsics.checkNotNullParameter(invalidPath, "path");
        StringBuilder sb = new StringBuilder("Value '");
        sb.append(valueToShortString(value));
        sb.append("' at path '");
        sb.append(invalidPath);
        sb.append("' is not valid");
        return new JsonParsingException(FailureReason.INVALID_VALUE, sb.toString(), null, null, null, 28);
    }

    /**
     * Walks up the parent chain while each view is an ExpressionHostView. It returns true at the
     * first view with enabled expressions, and false once it reaches a view that is not a host or
     * a parent that is not a ViewGroup.
     */
    public static final boolean isExpressionEnabled(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (!(view instanceof ExpressionHostView)) {
            return false;
        }
        if (((ExpressionHostView) view).hasEnabledExpressions()) {
            return true;
        }
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            return isExpressionEnabled(viewGroup);
        }
        return false;
    }

    /**
     * Missing-value error that attaches the object and its digest; parseType uses it when "type"
     * is absent.
     */
    public static final JsonParsingException missingValueError(String key, JSONObject json) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(key, "key");
        return new JsonParsingException(FailureReason.MISSING_VALUE, Concat.of("Value for key '", key, "' is missing"), null, new ObjectSource(json), JsonDigest.ofObject(json), 4);
    }

    /**
     * JSONObject.NULL counts as absent, so {"type": null} throws the missing-value error just as a
     * missing key does. A present value that the validator rejects throws an invalid-value error
     * naming "type".
     */
    public static final Object parseType(JSONObject json, Validator validator, ErrorLogger logger, ParsingEnv env) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(validator, "validator");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(env, "env");
        Object opt = json.opt("type");
        if (Intrinsics.areEqual(opt, JSONObject.NULL)) {
            opt = null;
        }
        if (opt != null) {
            if (validator.isValid(opt)) {
                return opt;
            }
            throw invalidKeyValueError(json, "type", opt);
        }
        throw missingValueError("type", json);
    }

    /**
     * Delegates to parseType with a new a0_2(3) as the validator.
     */
    public static Object parseWithDefaultValidator(JSONObject jSONObject, ErrorLogger errorLogger, ParsingEnv parsingEnv) {
        return parseType(jSONObject, new a0_2(3), errorLogger, parsingEnv);
    }

    /**
     * The value is appended as-is rather than through valueToShortString, so long values are not
     * shortened in this message.
     */
    public static final JsonParsingException expressionTypeMismatchError(String expressionKey, String rawExpression, Object value, Throwable th) {
        Intrinsics.checkNotNullParameter(expressionKey, "expressionKey");
        Intrinsics.checkNotNullParameter(rawExpression, "rawExpression");
        StringBuilder sb = new StringBuilder("Expression '");
        sb.append(expressionKey);
        sb.append("': '");
        sb.append(rawExpression);
        sb.append("' received value of wrong type: '");
        sb.append(value);
        sb.append('\'');
        return new JsonParsingException(FailureReason.TYPE_MISMATCH, sb.toString(), th, null, null, 24);
    }

    /**
     * value must be non-null, because its runtime class name is what the message reports.
     */
    public static final JsonParsingException typeMismatchArrayError(JSONArray json, String key, int index, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        StringBuilder sb = new StringBuilder("Value at ");
        sb.append(index);
        sb.append(" position of '");
        sb.append(key);
        sb.append("' has wrong type ");
        sb.append(value.getClass().getName());
        return new JsonParsingException(FailureReason.TYPE_MISMATCH, sb.toString(), null, new ArraySource(json), JsonDigest.ofArray(json), 4);
    }

    /**
     * Reports the runtime class, for example java.lang.String where another type was expected;
     * value is checked non-null first.
     */
    public static final JsonParsingException typeMismatchError(JSONObject json, String key, Object value) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        StringBuilder sb = new StringBuilder("Value for key '");
        sb.append(key);
        sb.append("' has wrong type ");
        sb.append(value.getClass().getName());
        return new JsonParsingException(FailureReason.TYPE_MISMATCH, sb.toString(), null, new ObjectSource(json), JsonDigest.ofObject(json), 4);
    }

    /**
     * No source or digest is attached; the cause explains why resolution failed.
     */
    public static final JsonParsingException unresolvedKeyError(String key, Object value, Throwable th) {
        Intrinsics.checkNotNullParameter(key, "key");
        StringBuilder sb = new StringBuilder("Value '");
        sb.append(valueToShortString(value));
        sb.append("' for key '");
        sb.append(key);
        sb.append("' could not be resolved");
        return new JsonParsingException(FailureReason.INVALID_VALUE, sb.toString(), th, null, null, 24);
    }

    /**
     * Strings over 100 characters keep only their last 97 characters behind "...", giving exactly
     * 100; a 150-character value loses its first 53. A null becomes "null".
     */
    public static final String valueToShortString(Object obj) {
        String objString = String.valueOf(obj);
        if (objString.length() > 100) {
            objString = Intrinsics.stringPlus("...", StringSlicing.takeLast(97, objString));
        }
        return objString;
    }
}
