/*
 * Tests IdCardUtil.isIdcard and getBirthDay, and GameDetailFragment.checkAdult around the 18th
 * birthday; card() builds numbers with a correct check character and is also used by
 * GameInputInfoFragmentTest.
 */
package com.u7u9.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.u7u9.android.fragment.GameDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ID card rules the start button rests on: check character, length, date, birth day, adulthood. */
@RunWith(RobolectricTestRunner.class)
public class IdCardUtilTest {

    /** The 17 digits plus their MOD 11-2 check character. */
    public static String card(String first17) {
        // Each digit is multiplied by its weight and the products are summed; the sum mod 11 then
        // indexes "10X98765432", so a remainder of 2 gives X.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * weights[i];
        }
        return first17 + "10X98765432".charAt(sum % 11);
    }

    @Test
    public void isIdcardChecksCharacterLengthDigitsAndDate() {
        String x = card("11010519491231002");
        assertEquals('X', x.charAt(17));
        assertTrue(IdCardUtil.isIdcard(x));
        // Changing only the check character, dropping it, or adding a 19th character must each
        // fail.
        assertFalse(IdCardUtil.isIdcard(x.substring(0, 17) + "3"));
        assertFalse(IdCardUtil.isIdcard(x.substring(0, 17)));
        assertFalse(IdCardUtil.isIdcard(x + "1"));
        assertFalse(IdCardUtil.isIdcard("11010519491231A02X"));
        // February 30 is not a date, so the number fails even with a correct check character.
        assertFalse(IdCardUtil.isIdcard(card("11010520230230001")));
        assertFalse(IdCardUtil.isIdcard(null));
        assertFalse(IdCardUtil.isIdcard(""));
        assertEquals("19491231", new SimpleDateFormat("yyyyMMdd", Locale.US).format(IdCardUtil.getBirthDay(x)));
    }

    @Test
    public void checkAdultFromTheEighteenthBirthday() {
        Calendar birth = Calendar.getInstance();
        // A birth date exactly 18 years ago today counts as adult; one day later does not.
        birth.add(Calendar.YEAR, -18);
        assertTrue(GameDetailFragment.checkAdult(birth.getTime()));
        birth.add(Calendar.DATE, 1);
        assertFalse(GameDetailFragment.checkAdult(birth.getTime()));
    }
}
