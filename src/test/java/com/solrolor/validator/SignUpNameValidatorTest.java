/*
 * Checks the ResultType that SignUpNameValidator.processName returns for plain strings; no view is
 * involved.
 */
package com.solrolor.validator;

import static org.junit.Assert.assertEquals;

import com.solrolor.validator.SignUpNameValidator.ResultType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-up form's name rule (UserProfileRegisterEditFragment1 shows its result). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignUpNameValidatorTest {

    private final SignUpNameValidator validator = new SignUpNameValidator();

    @Test
    public void lettersAndSpacesInAnyScriptAreValid() {
        // Accented Latin letters, a Hangul syllable and spaces all count as letters or spaces.
        assertEquals(ResultType.VALID, validator.processName("Anna María 김"));
    }

    @Test
    public void firstFailingCharacterDecidesTheError() {
        // Both strings hold a digit and an emoji. Whichever comes first decides the result: here
        // the digit gives ERROR_NUMBER, and the reverse order gives ERROR_EMOJI.
        assertEquals(ResultType.ERROR_NUMBER, validator.processName("Anna2😀"));
        assertEquals(ResultType.ERROR_EMOJI, validator.processName("Anna😀2"));
        assertEquals(ResultType.ERROR_SYMBOL, validator.processName("Anna_"));
    }
}
