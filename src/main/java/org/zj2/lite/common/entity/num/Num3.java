/*
 * Holds three BigDecimal totals that start at zero in the no-argument constructor. NumUtil.of
 * converts values passed to the other constructor or the setters, and NumUtil.add accumulates into
 * each total. Every mutator returns this, so calls such as new Num3().add(1, 2, 3).add(4, 5, 6)
 * chain, leaving totals 5, 7 and 9.
 */
package org.zj2.lite.common.entity.num;

import java.io.Serializable;
import java.math.BigDecimal;

import org.zj2.lite.common.util.NumUtil;

public class Num3 implements Serializable {
    private static final long serialVersionUID = 1259265956058937007L;

    private BigDecimal value1;
    private BigDecimal value2;
    private BigDecimal value3;

    public Num3() {
        this.value1 = BigDecimal.ZERO;
        this.value2 = BigDecimal.ZERO;
        this.value3 = BigDecimal.ZERO;
    }

    public Num3(Number value1, Number value2, Number value3) {
        this.value1 = NumUtil.of(value1);
        this.value2 = NumUtil.of(value2);
        this.value3 = NumUtil.of(value3);
    }

    /**
     * Each argument is added only to the total at the same position, changing this instance in
     * place.
     */
    public Num3 add(Number v1, Number v2, Number v3) {
        this.value1 = NumUtil.add(this.value1, v1);
        this.value2 = NumUtil.add(this.value2, v2);
        this.value3 = NumUtil.add(this.value3, v3);
        return this;
    }

    public Num3 setValue1(Number value1) {
        this.value1 = NumUtil.of(value1);
        return this;
    }

    public Num3 setValue2(Number value2) {
        this.value2 = NumUtil.of(value2);
        return this;
    }

    public Num3 setValue3(Number value3) {
        this.value3 = NumUtil.of(value3);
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
}
