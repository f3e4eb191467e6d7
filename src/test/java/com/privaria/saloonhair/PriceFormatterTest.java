/*
 * Checks the input validators and amount formats of PriceFormatter directly, with no screen or
 * backend. The validators decide email shape, minimum password length, and blank versus empty
 * text. The formatters turn doubles into dollar amounts with grouping and two decimals, or into
 * plain numbers without a zero fraction.
 */
package com.privaria.saloonhair;

import com.privaria.saloonhair.util.PriceFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The form checks' edge cases and the amount formats, which the screen tests do not reach. */
@RunWith(RobolectricTestRunner.class)
public class PriceFormatterTest {

    @Test
    public void inputChecks() {
        assertTrue(PriceFormatter.isValidEmail("anna@salon.test"));
        assertFalse(PriceFormatter.isValidEmail("anna@salon"));
        // A leading space makes the address invalid, so callers must trim before checking.
        assertFalse(PriceFormatter.isValidEmail(" anna@salon.test"));
        assertFalse(PriceFormatter.isValidEmail(""));
        assertFalse(PriceFormatter.isValidEmail(null));
        // Six characters, spaces counted, is the shortest password.
        assertTrue(PriceFormatter.isValidPassword("abc12 "));
        assertFalse(PriceFormatter.isValidPassword("abc12"));
        // isBlank counts whitespace-only text as blank while isEmpty does not, so "   " is not
        // empty but is blank.
        assertTrue(PriceFormatter.isBlank("   "));
        assertFalse(PriceFormatter.isEmpty("   "));
        assertTrue(PriceFormatter.isEmpty(null));
    }

    @Test
    public void amountFormats() {
        // formatPrice adds comma grouping and two decimals: 1500.5 becomes $1,500.50 and 60
        // becomes $60.00.
        assertEquals("$1,500.50", PriceFormatter.formatPrice(1500.5));
        assertEquals("$60.00", PriceFormatter.formatPrice(60));
        // formatNumber drops a zero fraction, so 25 gives 25, but it keeps 7.25 as it is.
        assertEquals("7.25", PriceFormatter.formatNumber(7.25));
        assertEquals("25", PriceFormatter.formatNumber(25));
        assertEquals("1,500", PriceFormatter.format(1500));
    }
}
