/*
 * Adapts one stored object to several unrelated callback interfaces. Each method casts that object
 * to the type it needs, so an instance works only for the interface that matches the object it was
 * built with.
 */
package o0;

import ac.n;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.applovin.exoplayer2.l.p_2;

import java.util.List;

import l0.f0_2;

import t4.r_2;

public final class e_2 implements h_2, p_2.a_2, u4.b_2.a_2, r_2.a_2, m0.d, wc.c_2.g_2, a9.a_2, n {
    public final Object c;

    @Override
    public List a() {
        List list = (List) c;
        bf.l_2.f(list, "$list");
        return list;
    }

    @Override
    public Object apply(Object obj) {
        r_2 store = (r_2) c;
        Cursor cursor = (Cursor) obj;
        store.getClass();
        // Each row supplies an id in column 0 and a value in column 1, and each row goes to
        // store.d with MAX_RETRIES_REACHED. An empty cursor does nothing, and the result is always
        // null.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String value = cursor.getString(1);
            store.d(id, p4.c_2.a_2.MAX_RETRIES_REACHED, value);
        }
        return null;
    }

    public e_2(Object obj) {
        this.c = obj;
    }

    public boolean b(m_2 contentInfo, int flags, Bundle bundle) {
        View view = (View) c;
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 25 on, when flag bit 1 is set, permission is requested before the content is
        // used. If that request throws, the content is refused and the method returns false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) contentInfo.a.d();
            // Works on a copy, or on a new bundle when none was given, so the caller's bundle does
            // not gain the content-info extra.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(contentInfo.a.getDescription(), new ClipData.Item(contentInfo.a.a()));
        l0.e_2.b_2 builder = sdkInt >= 31 ? new l0.e_2.a_2(clipData, 2) : new l0.e_2.c_2(clipData, 2);
        builder.a(contentInfo.a.c());
        builder.setExtras(bundle);
        // True only when f0_2.k returns null. In that case f_2 reports the commit as handled and
        // skips the wrapped connection.
        return f0_2.k(view, builder.build()) == null;
    }

    @Override
    public void f(Bundle bundle) {
        y8.b_2 owner = (y8.b_2) c;
        owner.a.f(bundle);
    }

    @Override
    public Object get(String name) {
        za.j_2 variableController = (za.j_2) c;
        bf.l_2.f(variableController, "$variableController");
        bf.l_2.f(name, "name");
        zb.d variable = variableController.b(name);
        Object value = variable == null ? null : variable.b();
        // A missing variable and a variable whose value is null both raise the same error.
        if (value == null) {
            throw new ac.b_2(bf.l_2.k(name, "Unknown variable "));
        }
        return value;
    }

    @Override
    public Object c() {
        return ((t4.c_2) c).c();
    }

    @Override
    public void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.P((com.applovin.exoplayer2.a.b_2.a_2) c, (com.applovin.exoplayer2.a.b_2) obj);
    }
}
