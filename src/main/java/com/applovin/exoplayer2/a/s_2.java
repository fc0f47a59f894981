/*
 * Acts as one of several small callbacks chosen by the int id fixed at construction: bound checks
 * on numbers, strings and lists, a JSON parse hand-off, and pass-through calls for listener events
 * and a five-int test. Only c(Object) and isValid(List) read the id. Each case in them tests one
 * bound. Any id a switch does not list falls to its default branch.
 */
package com.applovin.exoplayer2.a;

import android.util.JsonReader;

import bd.a2_2;
import bd.a4_2;
import bd.b0_2;
import bd.c1_2;
import bd.c3_2;
import bd.e1_2;
import bd.e2_2;
import bd.h2_2;
import bd.i2_2;
import bd.i3_2;
import bd.j2_2;
import bd.k2_2;
import bd.m2_2;
import bd.o2;
import bd.o7_2;
import bd.o_2;
import bd.r2_2;
import bd.s0_2;
import bd.s2_2;
import bd.u1_2;
import bd.v2_2;

import bf.l_2;

import java.util.List;

import kc.f_2;
import kc.m_2;

public final class s_2 implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.g.e.g_2.a_2,
        f9.c_2.a_2, f_2, m_2 {

    /**
     * Fixed per instance. It picks the branch in c(Object) and isValid(List) and is ignored by the
     * other methods.
     */
    public final int c;

    public s_2(final int id) {
        super();
        this.c = id;
    }

    @Override
    public final Object b(final JsonReader jsonReader) {
        // Hands the whole reader to f9.c_2.a, whatever the id.
        return f9.c_2.a(jsonReader);
    }

    /**
     * Each case casts value to its own boxed type, so a value of the wrong type throws
     * ClassCastException. String cases reject "" and accept "a". Double ranges are inclusive, so
     * 0.0 and 1.0 pass and 1.0001 fails. Long cases accept 0 and reject -1.
     */
    @Override
    public final boolean c(final Object value) {
        final int id = this.c;
        // The static field reads in each case are kept for their class initialization side effects.
        switch (id) {
            // Reached by every id the switch does not list, such as 0 to 5, so those ids all get
            // the non-negative long check.
            default: {
                final bd.m_2 rule6 = a4_2.G;
                return (long) value >= 0L;
            }
            case 28: {
                final String s = (String) value;
                final yc.b_2<Boolean> expression = i3_2.e;
                l_2.f(s, "it");
                return s.length() >= 1;
            }
            case 26: {
                final double doubleValue = (double) value;
                final bd.m_2 rule = c3_2.R;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 23: {
                final double doubleValue2 = (double) value;
                final bd.m_2 rule2 = r2_2.S;
                return doubleValue2 >= 0.0 && doubleValue2 <= 1.0;
            }
            case 21: {
                final bd.m_2 rule3 = m2_2.J;
                return (long) value >= 0L;
            }
            case 16: {
                final bd.m_2 rule4 = h2_2.J;
                return (long) value >= 0L;
            }
            case 15: {
                final String s2 = (String) value;
                final f9.b_2 reference = e2_2.g_2.f_4;
                l_2.f(s2, "it");
                return s2.length() >= 1;
            }
            case 14: {
                final String s3 = (String) value;
                final yc.b_2<String> stringExpression = a2_2.e_2.d_3;
                l_2.f(s3, "it");
                return s3.length() >= 1;
            }
            case 13: {
                final double doubleValue3 = (double) value;
                final yc.b_2<Double> doubleExpression = u1_2.e_4;
                return doubleValue3 >= 0.0 && doubleValue3 <= 1.0;
            }
            case 11: {
                final String s4 = (String) value;
                final yc.b_2<o7_2> typedExpression = e1_2.h;
                l_2.f(s4, "it");
                return s4.length() >= 1;
            }
            case 10: {
                final String s5 = (String) value;
                final bd.m_2 rule5 = c1_2.D;
                l_2.f(s5, "it");
                return s5.length() >= 1;
            }
            case 9: {
                final f9.b_2 reference2 = bd.x0_2.e_4;
                return (long) value >= 0L;
            }
            case 6: {
                final s_2 validator = b0_2.b_4;
                // This is the only strict bound: 0.0 fails here, though 0 passes the long checks.
                return (double) value > 0.0;
            }
        }
    }

    @Override
    public final void invoke(final Object target, final com.applovin.exoplayer2.l.m_2 events) {
        a_2.i0((b_2) target, events);
    }

    @Override
    public final boolean evaluate(final int first, final int second, final int third, final int fourth, final int fifth) {
        // Passes all five ints through in the same order and ignores the id.
        return com.applovin.exoplayer2.g.e.g_2.c(first, second, third, fourth, fifth);
    }

    /**
     * Every branch, default included, applies the same rule. An empty list gives false, and a list
     * with one element gives true.
     */
    @Override
    public final boolean isValid(final List list) {
        switch (c) {
            default: {
                final bd.m_2 rule11 = c3_2.R;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 25: {
                final bd.m_2 rule = v2_2.M;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 24: {
                final bd.m_2 rule2 = s2_2.M;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                final yc.b_2<Double> doubleExpression = o2.h;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                final bd.m_2 rule5 = m2_2.J;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 19: {
                final bd.m_2 rule6 = k2_2.N;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 18: {
                final bd.m_2 rule7 = j2_2.N;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 17: {
                final bd.m_2 rule8 = i2_2.J;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                final bd.m_2 rule9 = bd.t0_2.N;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 7: {
                final bd.m_2 rule10 = s0_2.N;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 5: {
                final s_2 validator = o_2.c_2.d;
                l_2.f(list, "it");
                return list.size() >= 1;
            }
        }
    }
}
