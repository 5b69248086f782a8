package id.code.gimidriver.component.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The password rule that ChangePasswordActivity checks: at least one letter and one digit. */
public class StringFormatTest {

    @Test
    public void passwordNeedsLetterAndDigit() {
        assertTrue(StringFormat.isContainsLetterAndNumber("abc123"));
        assertFalse(StringFormat.isContainsLetterAndNumber("123456"));
        assertFalse(StringFormat.isContainsLetterAndNumber("abcdef"));
    }
}
