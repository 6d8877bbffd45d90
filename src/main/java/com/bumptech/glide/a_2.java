package com.bumptech.glide;

import util.EqualityUtils;

/**
 * Equality and hash depend only on l. The clone is shallow and shares the same l.
 */
public final class a_2 implements Cloneable {
    public com.bumptech.glide.load.data.l_2 l;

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
            com.bumptech.glide.load.data.l_2 factory = this.l;
            a_2 other = (a_2) obj;
            // Two instances with null l are equal.
            return EqualityUtils.nullSafeEquals(factory, other.l);
        }
        return false;
    }

    public final int c() {
        com.bumptech.glide.load.data.l_2 factory = this.l;
        // A null l hashes to 0, which keeps this consistent with b.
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
