/*
 * Holds two BigDecimal totals that start at zero, are replaced through NumUtil.of, and accumulate
 * through NumUtil.add. Every mutator returns this so calls can be chained.
 */
package org.zj2.lite.common.entity.num;

import java.io.Serializable;
import java.math.BigDecimal;

import org.zj2.lite.common.util.NumUtil;

public class Num2 implements Serializable {
    private static final long serialVersionUID = 1259265956058937007L;

    private BigDecimal value1;
    private BigDecimal value2;

    public Num2() {
        this.value1 = BigDecimal.ZERO;
        this.value2 = BigDecimal.ZERO;
    }

    /**
     * Each Number is converted by NumUtil.of, which decides how null or non-decimal inputs become
     * BigDecimal.
     */
    public Num2(Number value1, Number value2) {
        this.value1 = NumUtil.of(value1);
        this.value2 = NumUtil.of(value2);
    }

    /**
     * Each argument is added to its own total, changing this instance in place.
     */
    public Num2 add(Number v1, Number v2) {
        this.value1 = NumUtil.add(this.value1, v1);
        this.value2 = NumUtil.add(this.value2, v2);
        return this;
    }

    public Num2 setValue1(Number value1) {
        this.value1 = NumUtil.of(value1);
        return this;
    }

    public Num2 setValue2(Number value2) {
        this.value2 = NumUtil.of(value2);
        return this;
    }

    public BigDecimal getValue1() {
        return value1;
    }

    public BigDecimal getValue2() {
        return value2;
    }

}
