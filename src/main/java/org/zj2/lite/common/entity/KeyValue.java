/*
 * Holds one key and one value, both replaceable through the setters; the no-argument constructor
 * leaves both null until they are set.
 */
package org.zj2.lite.common.entity;

import java.io.Serializable;

/**
 * Mutable key-value pair; base of the typed pairs such as StrKeyValue.
 */
public class KeyValue<K, V> implements Serializable {
    /**
     * A fixed id, so serialized pairs stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = -6305474735284462713L;

    private K key;
    private V value;

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    public void setKey(final K key) {
        this.key = key;
    }

    public void setValue(final V value) {
        this.value = value;
    }

    public KeyValue() {
    }

    public KeyValue(final K key, final V value) {
        this.key = key;
        this.value = value;
    }
}
