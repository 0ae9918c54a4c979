/*
 * Checks ValidationHelper on sample input: a bare 11-digit number passes but a +86-prefixed one
 * fails, letters with digits pass as a password but digits alone fail, and 1.500 trims to 1.5.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationHelperTest {
    @Test
    fun phoneAndPasswordRules() {
        assertTrue(ValidationHelper.isPhoneNumber("13800138000"))
        assertFalse(ValidationHelper.isPhoneNumber("+8613800138000"))
        assertTrue(ValidationHelper.isValidPassword("abc12345"))
        assertFalse(ValidationHelper.isValidPassword("12345678"))
        assertEquals("1.5", ValidationHelper.trimTrailingZeros("1.500"))
    }
}
