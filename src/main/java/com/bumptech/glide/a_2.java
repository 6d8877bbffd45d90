/*
 * Wraps one transition factory as a cloneable value object whose equality and hash code depend
 * only on that factory, so two instances holding equal factories, or both holding null, are equal.
 */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Util;

public final class a_2 implements Cloneable {
    public TransitionFactory l;

    @Override
    public final a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean b(Object obj) {
        if (obj instanceof a_2) {
            TransitionFactory factory = this.l;
            a_2 other = (a_2) obj;
            return Util.bothNullOrEqual(factory, other.l);
        }
        return false;
    }

    public final int c() {
        TransitionFactory factory = this.l;
        return factory != null ? factory.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof a_2) {
            return b(obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return c();
    }
}
