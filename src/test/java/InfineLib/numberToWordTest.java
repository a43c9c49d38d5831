/*
 * Checks numberToWord.convert across each range, from single words up to crore.
 */
package InfineLib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class numberToWordTest {

    @Test
    void spellsNumbersWithIndianGrouping() {
        numberToWord w = new numberToWord();
        assertEquals("Zero", w.convert(0));
        assertEquals("Thirteen", w.convert(13));
        assertEquals("Forty", w.convert(40));
        assertEquals("Ninety Nine", w.convert(99));
        // No "and" is inserted after Hundred.
        assertEquals("One Hundred Five", w.convert(105));
        assertEquals("Twelve Thousand Three Hundred Forty Five", w.convert(12345));
        assertEquals("One Lakh", w.convert(100000));
        assertEquals("Ninety Nine Lakh Ninety Nine Thousand Nine Hundred Ninety Nine", w.convert(9999999));
        // 25000010 splits into 2 crore, then the remainder 5000010 into 50 lakh and 10.
        assertEquals("Two Crore Fifty Lakh Ten", w.convert(25000010));
    }
}
