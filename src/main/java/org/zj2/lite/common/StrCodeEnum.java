/*
 * Supplies an enum constant's name as its string code, or null when a non-enum implements it.
 */
package org.zj2.lite.common;

public interface StrCodeEnum extends CodeEnum<String> {

    @Override
    default String getCode() {
        return this instanceof Enum ? ((Enum<?>) this).name() : null;
    }

    @Override
    String getDesc();

}
