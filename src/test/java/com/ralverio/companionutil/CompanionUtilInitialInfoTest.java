/*
 * Checks that CompanionUtilInitialInfo refuses bad values with the ERROR_INVALID_PARAM code.
 */
package com.ralverio.companionutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CompanionUtilInitialInfoTest {
    /**
     * Checks both the exception type and the code it carries.
     */
    private static void assertRefused(org.junit.function.ThrowingRunnable set) {
        assertEquals(CompanionUtilResult.ERROR_INVALID_PARAM,
                assertThrows(CompanionUtilInitialInfoException.class, set).getError());
    }

    @Test
    public void missingSecretAndUnknownServerAreRefused() throws Exception {
        CompanionUtilInitialInfo initialInfo = new CompanionUtilInitialInfo();

        assertRefused(() -> initialInfo.setClientSecret(null));
        assertRefused(() -> initialInfo.setServer(2));
        // Still accepted after the refusals; any exception here fails the test.
        initialInfo.setServer(0);
    }
}
