/*
 * KeyValue fixed to String key and value types, adding only the two constructors.
 */
package org.zj2.lite.common.entity;

public class StrKeyValue extends KeyValue<String, String> {
    private static final long serialVersionUID = 4760760921180063386L;

    public StrKeyValue(String key, String value) {
        super(key, value);
    }

    public StrKeyValue() {

    }

}
