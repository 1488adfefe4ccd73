/*
 * A mutable, serializable pair of an int key and a value. ThreadContexts uses it to carry slot
 * indexes with context values and overwrites the value while swapping contexts between threads.
 */
package org.zj2.lite.common.entity;

import java.io.Serializable;

public class IntKeyValue<V> implements Serializable {
    private static final long serialVersionUID = 420291552406215822L;

    private int key;
    private V value;

    public int getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    public void setKey(final int key) {
        this.key = key;
    }

    public void setValue(final V value) {
        this.value = value;
    }

    public IntKeyValue() {
    }

    public IntKeyValue(final int key, final V value) {
        this.key = key;
        this.value = value;
    }
}
