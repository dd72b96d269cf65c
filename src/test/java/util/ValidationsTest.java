/*
 * Pins the Validations rules by example: a three-word name passes and a two-word name fails; a
 * ten-digit number passes, but all zeros or a "+91" prefix fail. A password of seven characters
 * passes and one of six fails. Sixteen letters pass as a card and fifteen digits fail, while
 * confirming a password needs the same text twice.
 */
package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationsTest {

    @Test
    public void rules() {
        assertTrue(Validations.isFullName("Ravi Kumar Patil"));
        assertFalse(Validations.isFullName("Ravi Patil"));
        assertTrue(Validations.isValidEmail("ravi@mail.example"));
        assertFalse(Validations.isValidEmail("ravi@"));
        assertTrue(Validations.isValidMobile("9876543210"));
        assertFalse(Validations.isValidMobile("0000000000"));
        assertFalse(Validations.isValidMobile("+919876543210"));
        assertFalse(Validations.isValidPassword("abcdef"));
        assertTrue(Validations.isValidPassword("abcdefg"));
        assertTrue(Validations.isValidCard("abcdefghijklmnop"));
        assertFalse(Validations.isValidCard("123456789012345"));
        assertTrue(Validations.isValidConfirmPassword("secret1", "secret1"));
        assertFalse(Validations.isValidConfirmPassword("secret1", "secret2"));
    }
}
