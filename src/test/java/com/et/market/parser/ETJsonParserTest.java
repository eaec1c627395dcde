/*
 * Checks how NumbertoModel formats numeric strings. The unit follows the size, two decimals are
 * kept by cutting off rather than rounding (12345.678 gives 12.34 K, not 12.35 K), and null gives
 * NA.
 */
package com.et.market.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Market figures shown in thousands (K), lakhs (Lacs) and crores (Cr). */
public class ETJsonParserTest {

    @Test
    public void figuresTakeTheUnitOfTheirSize() {
        assertEquals("512.75 ", ETJsonParser.NumbertoModel("512.7519"));
        assertEquals("12.34 K", ETJsonParser.NumbertoModel("12345.678"));
        assertEquals("-12.34 Lacs", ETJsonParser.NumbertoModel("-1234567.8"));
        assertEquals("15.00 Cr", ETJsonParser.NumbertoModel("150000000.0"));
    }

    @Test
    public void exponentFormGivesTheSameFigureAsThePlainForm() {
        assertEquals(ETJsonParser.NumbertoModel("150000000.0"), ETJsonParser.NumbertoModel("1.5E8"));
        // 0.05 comes out as "0.0 ", with one decimal, unlike the two-decimal plain cases above.
        assertEquals("0.0 ", ETJsonParser.NumbertoModel("5.0E-2"));
    }

    @Test
    public void missingFigureIsShownAsNA() {
        assertEquals("NA", ETJsonParser.NumbertoModel(null));
    }
}
