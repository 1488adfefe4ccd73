/*
 * Holds four BigDecimal totals that start at zero in the no-argument constructor. NumUtil.of
 * converts values passed to the other constructor or the setters, and NumUtil.add accumulates into
 * each total. Every mutator returns this, so setters and add calls can be chained on one instance.
 */
package org.zj2.lite.common.entity.num;

import java.io.Serializable;
import java.math.BigDecimal;

import org.zj2.lite.common.util.NumUtil;

public class Num4 implements Serializable {
    private static final long serialVersionUID = 1259265956058937007L;

    private BigDecimal value1;
    private BigDecimal value2;
    private BigDecimal value3;
    private BigDecimal value4;

    public Num4() {
        this.value1 = BigDecimal.ZERO;
        this.value2 = BigDecimal.ZERO;
        this.value3 = BigDecimal.ZERO;
        this.value4 = BigDecimal.ZERO;
    }

    /**
     * Each Number goes through NumUtil.of, which decides how null or non-decimal inputs become
     * BigDecimal.
     */
    public Num4(Number value1, Number value2, Number value3, Number value4) {
        this.value1 = NumUtil.of(value1);
        this.value2 = NumUtil.of(value2);
        this.value3 = NumUtil.of(value3);
        this.value4 = NumUtil.of(value4);
    }

    /**
     * Each argument is added only to the total at the same position. Example: starting from zero,
     * add(1, 2, 3, 4) twice leaves 2, 4, 6 and 8.
     */
    public Num4 add(Number v1, Number v2, Number v3, Number v4) {
        this.value1 = NumUtil.add(this.value1, v1);
        this.value2 = NumUtil.add(this.value2, v2);
        this.value3 = NumUtil.add(this.value3, v3);
        this.value4 = NumUtil.add(this.value4, v4);
        return this;
    }

    public Num4 setValue1(Number value1) {
        this.value1 = NumUtil.of(value1);
        return this;
    }

    public Num4 setValue2(Number value2) {
        this.value2 = NumUtil.of(value2);
        return this;
    }

    public Num4 setValue3(Number value3) {
        this.value3 = NumUtil.of(value3);
        return this;
    }

    public Num4 setValue4(Number value4) {
        this.value4 = NumUtil.of(value4);
        return this;
    }

    public BigDecimal getValue1() {
        return value1;
    }

    public BigDecimal getValue2() {
        return value2;
    }

    public BigDecimal getValue3() {
        return value3;
    }

    public BigDecimal getValue4() {
        return value4;
    }
}
