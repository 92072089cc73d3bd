/*
 * Checks that BuildDateUtil writes date keys under the "compute." prefix for one fixed UTC instant
 * while leaving an existing key unchanged.
 */
package com.cyvatix.gradle.builddata.transform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.ZonedDateTime;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class BuildDateUtilTest {
    @Test
    void addsBuildDateKeysAndKeepsExistingOnes() {
        Properties properties = new Properties();
        properties.setProperty("version", "1.2.3");
        // Passing a fixed instant keeps every expected value deterministic.
        new BuildDateUtil(properties).applyBuildDateData(ZonedDateTime.parse("2024-03-05T07:08:09Z"));

        assertEquals("1.2.3", properties.getProperty("version"));
        assertEquals("2024", properties.getProperty("compute.year"));
        // Each field is chosen as a single digit, so the plain key and its "-2" key differ only by
        // one leading zero, for example month 3 gives "3" and "03".
        String[][] unpadded = {{"month-digit", "3"}, {"day", "5"}, {"hour", "7"}, {"minute", "8"}, {"second", "9"}};
        for (String[] pair : unpadded) {
            assertEquals(pair[1], properties.getProperty("compute." + pair[0]));
            assertEquals("0" + pair[1], properties.getProperty("compute." + pair[0] + "-2"));
        }
        assertEquals("2024-03-05", properties.getProperty("compute.iso-local-date"));
        assertEquals("2024-03-05T07:08:09", properties.getProperty("compute.iso-local-date-time"));
        assertEquals("2024-03-05T07:08:09Z", properties.getProperty("compute.iso-zoned-date-time"));
        // With zone Z the zoned and offset forms print identically.
        assertEquals("2024-03-05T07:08:09Z", properties.getProperty("compute.iso-offset-date-time"));
        // The RFC 1123 form shows the unpadded day, the weekday and GMT.
        assertEquals("Tue, 5 Mar 2024 07:08:09 GMT", properties.getProperty("compute.rfc-1123-date-time"));
    }
}
