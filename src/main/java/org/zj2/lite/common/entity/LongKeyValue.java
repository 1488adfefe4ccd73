/*
 * A mutable, serializable pair of a long key and a value. The no-argument constructor leaves key 0
 * and value null, and setters change either field afterwards.
 */
package org.zj2.lite.common.entity;

import java.io.Serializable;

public class LongKeyValue<V> implements Serializable {
    private static final long serialVersionUID = 420291552406215822L;

    private long key;
    private V value;

    public long getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    public void setKey(final long key) {
        this.key = key;
    }

    public void setValue(final V value) {
        this.value = value;
    }

    public LongKeyValue() {
    }

    public LongKeyValue(final long key, final V value) {
        this.key = key;
        this.value = value;
    }
}
