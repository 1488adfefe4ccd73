package org.zj2.lite.common;

/**
 * Enum-like value identified by a code of type T, with a readable description.
 */
public interface CodeEnum<T> {

    /**
     * Identifying value; StrCodeEnum's default gives an enum constant's name here.
     */
    T getCode();

    String getDesc();

}
