/*
 * Pins down how AppVersionCheck.isNewer ranks version names: part by part as numbers, with a
 * non-numeric name never counted as newer.
 */
package com.wordpress.brarora.bhutanesebirds.VersionCheck;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppVersionCheckTest {

    @Test
    public void versionNamesCompareAsNumbersPartByPart() {
        // 1.10 beats 1.9 because 10 is more than 9, though "1.10" sorts before "1.9" as text.
        assertTrue(AppVersionCheck.isNewer("1.10", "1.9"));
        assertTrue(AppVersionCheck.isNewer("2", "1.9.9"));
        assertTrue(AppVersionCheck.isNewer("1.0.1", "1.0"));
        assertFalse(AppVersionCheck.isNewer("1.0.0", "1.0"));
        assertFalse(AppVersionCheck.isNewer("1.9", "1.10"));
        assertFalse(AppVersionCheck.isNewer("Varies with device", "1.0"));
    }
}
