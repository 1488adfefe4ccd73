/*
 * Holds a fixed-length array of BigDecimal values that is read, set and accumulated by index.
 * Indexes outside the array are ignored: getNum returns zero, and the setters and add leave the
 * vector unchanged. Subclasses can swap the array through setValues, where null or empty becomes
 * the shared empty array.
 */
package org.zj2.lite.common.entity.num;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;

import org.zj2.lite.common.util.CollUtil;
import org.zj2.lite.common.util.NumUtil;

public class NumVector implements Serializable {
    /**
     * Shared across instances; at length zero no setter can write into it.
     */
    private static final BigDecimal[] EMPTY_DECIMALS = new BigDecimal[0];
    private static final long serialVersionUID = -1812229347227816271L;

    private BigDecimal[] values;

    protected NumVector() {
        this.values = EMPTY_DECIMALS;
    }

    public NumVector(int len) {
        // A zero or negative len gives the shared empty array; otherwise every element starts as
        // BigDecimal.ZERO.
        this.values = len < 1 ? EMPTY_DECIMALS : CollUtil.newArrayWithDefault(BigDecimal.class, len, BigDecimal.ZERO);
    }

    protected BigDecimal[] getValues() {
        return values;
    }

    protected void setValues(BigDecimal[] values) {
        this.values = values == null || values.length == 0 ? EMPTY_DECIMALS : values;
    }

    public int length() {
        return this.values.length;
    }

    public BigDecimal getNum(int idx) {
        // Example: on a length-3 vector, getNum(5) and getNum(-1) return ZERO rather than
        // throwing.
        return idx < 0 || idx >= values.length ? BigDecimal.ZERO : values[idx];
    }

    public NumVector setNum(int idx, Number value) {
        return setNum(idx, value, null);
    }

    public NumVector setNum(int idx, Number value, MathContext context) {
        if (idx >= 0 && idx < values.length) {
            values[idx] = NumUtil.of(value, context);
        }
        return this;
    }

    public NumVector setNums(Number... nums) {
        if (nums == null || nums.length == 0) {
            return this;
        }
        // Extra nums beyond the vector length are dropped, and shorter input leaves trailing
        // values untouched. Example: on length 3, setNums(1, 2) changes only indexes 0 and 1.
        int len = Math.min(values.length, nums.length);
        for (int i = 0; i < len; i++) {
            values[i] = NumUtil.of(nums[i]);
        }
        return this;
    }

    public NumVector add(int idx, Number value) {
        return add(idx, value, null);
    }

    public NumVector add(int idx, Number value, MathContext context) {
        if (idx >= 0 && idx < values.length) {
            // The MathContext, which may be null, is passed straight through to NumUtil.add.
            values[idx] = NumUtil.add(values[idx], value, context);
        }
        return this;
    }

}
