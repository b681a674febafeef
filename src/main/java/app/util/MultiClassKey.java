/*
 * Key made of two or three classes with value equality and hashing, so a fresh instance finds
 * stored ones. first and second must be non-null before equals or hashCode run, while third may be
 * null.
 */
package app.util;

import com.bumptech.glide.util.Util;

public final class MultiClassKey {
    public Class third;
    public Class first;
    public Class second;

    public MultiClassKey() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && MultiClassKey.class == obj.getClass()) {
            MultiClassKey multiClassKey = (MultiClassKey) obj;
            if (!this.first.equals(multiClassKey.first)) {
                return false;
            }
            if (!this.second.equals(multiClassKey.second)) {
                return false;
            }
            return Util.bothNullOrEqual(this.third, multiClassKey.third);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is (first*31 + second)*31 plus the hash of third, with 0 used for a null third.
        int n = (this.first.hashCode() * 31 + this.second.hashCode()) * 31;
        Class clazz = this.third;
        int n2 = clazz != null ? clazz.hashCode() : 0;
        return n + n2;
    }

    @Override
    public final String toString() {
        // third does not appear in the text.
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
