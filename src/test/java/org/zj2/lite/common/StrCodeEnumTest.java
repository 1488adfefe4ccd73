/*
 * Checks that an enum implementing StrCodeEnum reports its constant name as its code, while a
 * lambda that supplies only getDesc reports a null code.
 */
package org.zj2.lite.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class StrCodeEnumTest {

    enum Color implements StrCodeEnum {
        RED;

        @Override
        public String getDesc() {
            return "red colour";
        }
    }

    @Test
    void enumCodeIsItsNameAndOthersGetNull() {
        assertEquals("RED", Color.RED.getCode());
        assertEquals("red colour", Color.RED.getDesc());
        // The lambda is not an enum constant, and the test expects a null code for it.
        StrCodeEnum plain = () -> "plain";
        assertNull(plain.getCode());
        assertEquals("plain", plain.getDesc());
    }

}
