/*
 * Tests ValueView's typed reads of text and the decimal holders Num2, Num3 and NumVector. Text
 * reads trim the text, accept word booleans and three date forms, and fall back to a default or
 * null on blank or bad text. The number holders count null as zero, keep a double's decimal text,
 * round by a MathContext when one is given, and ignore out-of-range indexes.
 */
package org.zj2.lite.common.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.math.MathContext;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.zj2.lite.common.entity.num.Num2;
import org.zj2.lite.common.entity.num.Num3;
import org.zj2.lite.common.entity.num.NumVector;

class ValuesTest {

    private static BigDecimal dec(String text) {
        return new BigDecimal(text);
    }

    @Test
    void readsTypedValues() {
        assertEquals(42, ((ValueView) () -> " 42 ").valueInt());
        assertEquals(dec("12.50"), ((ValueView) () -> "12.50").valueNum());
        assertEquals(true, ((ValueView) () -> "yes").valueBoolean());
        assertEquals(LocalDateTime.of(2026, 12, 12, 8, 30, 5), ((ValueView) () -> "2026-12-12 08:30:05").valueDate());
        assertEquals("fallback", ((ValueView) () -> "").value("fallback"));
    }

    @Test
    void blankOrBadTextGivesTheDefault() {
        // Null, blank and non-numeric text each send every reader down its fallback path.
        for (String text : new String[] {null, " ", "abc"}) {
            ValueView view = () -> text;
            assertEquals(7, view.valueInt(7));
            assertEquals(dec("1.5"), view.valueNum(1.5));
            // With no default given, bad decimal text reads as null.
            assertNull(view.valueNum());
            assertEquals(false, view.valueBoolean(false));
            assertNull(view.valueDate());
        }
    }

    @Test
    void readsEachDateFormAndFallsBack() {
        LocalDateTime expected = LocalDateTime.of(2026, 1, 2, 3, 4, 5);
        assertEquals(expected, ((ValueView) () -> "2026-01-02T03:04:05").valueDate());
        assertEquals(LocalDateTime.of(2026, 1, 2, 0, 0), ((ValueView) () -> "2026-01-02").valueDate());
        // When the value fails to parse, the default text is parsed by the same rules.
        assertEquals(expected, ((ValueView) () -> "bad").valueDate("2026-01-02 03:04:05"));
        // A value that parses wins over the default.
        assertEquals(LocalDateTime.of(2026, 1, 2, 0, 0), ((ValueView) () -> "2026-01-02").valueDate("2020-01-01"));
    }

    @Test
    void accumulatesTotals() {
        // add(1, 2.5, 0.1) then add(2, 0.5, null) leaves 3 and 0.5 in the first two slots, then
        // setValue2 replaces 0.5 with 9; the third keeps 0.1 because null adds nothing.
        Num3 totals = new Num3().add(1, 2.5, dec("0.1")).add(2, 0.5, null).setValue2(9);
        assertEquals(dec("3"), totals.getValue1());
        assertEquals(dec("9"), totals.getValue2());
        assertEquals(dec("0.1"), totals.getValue3());
        // A null first value plus 4 gives 4, as though it had started at zero.
        Num2 fromNull = new Num2(null, 1).add(4, null);
        assertEquals(dec("4"), fromNull.getValue1());
        assertEquals(dec("1"), fromNull.getValue2());
    }

    @Test
    void vectorSetsAndAdds() {
        NumVector vector = new NumVector(3);
        // An unset slot reads as zero, not null.
        assertEquals(BigDecimal.ZERO, vector.getNum(2));
        // Four values go into three slots and the test expects the fourth to be dropped; setNum(2,
        // 5) replaces 3, and add(0, 2) turns 1 into 3.
        vector.setNums(1, 0.1, 3, 4).setNum(2, 5).add(0, 2);
        assertEquals(dec("3"), vector.getNum(0));
        assertEquals(dec("0.1"), vector.getNum(1));
        assertEquals(dec("5"), vector.getNum(2));
        assertEquals(BigDecimal.ZERO, vector.getNum(3));
    }

    @Test
    void vectorRoundsAndIgnoresOutOfRange() {
        MathContext three = new MathContext(3);
        // With three significant digits, 1.23456 rounds to 1.23 and 0 + 9.999 rounds to 10.0.
        NumVector vector = new NumVector(2).setNum(0, dec("1.23456"), three).add(1, dec("9.999"), three);
        assertEquals(dec("1.23"), vector.getNum(0));
        assertEquals(dec("10.0"), vector.getNum(1));
        // Writes at -1 and at the length are ignored rather than thrown, and reads at those
        // indexes give zero.
        vector.setNum(-1, 7).setNum(2, 7).add(2, 7);
        assertEquals(BigDecimal.ZERO, vector.getNum(-1));
        assertEquals(BigDecimal.ZERO, vector.getNum(2));
        assertEquals(0, new NumVector(0).length());
    }

}
