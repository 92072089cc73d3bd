package com.cyvatix.gradle.builddata.transform;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Properties;
import java.util.StringJoiner;

import org.apache.commons.lang3.StringUtils;
import org.gradle.api.logging.Logger;
import org.gradle.api.logging.Logging;

/**
 * Supplement the existing property data with information from
 * {@link ZonedDateTime#now()}
 */
public class BuildDateUtil {
    private static final Logger logger = Logging.getLogger(BuildDateUtil.class);

    private final Properties input;

    /**
     * Create the util with the input property data
     * @param input the input
     */
    public BuildDateUtil(Properties input) {
        this.input = input;
    }

    /**
     * Retrieve the current date-time
     * and update the input data with date-time data
     * @see BuildDateUtil#applyBuildDateData(ZonedDateTime) for the keys this adds
     */
    public void applyBuildDateData() {
        // Uses the system default time zone.
        applyBuildDateData(ZonedDateTime.now());
    }

    /**
     * Update the input data with date-time data
     * @param zonedDateTime the date-time data to add
     *                      compute.year
     *                      compute.month-name
     *                      compute.month-digit       -- unpadded
     *                      compute.month-digit-2     -- padded to length 2
     *                      compute.day
     *                      compute.hour
     *                      compute.minute
     *                      compute.second
     *                      compute.iso-local-date
     *                      compute.iso-local-date-time
     *                      compute.iso-zoned-date-time
     *                      compute.iso-offset-date-time
     *                      compute.rfc-1123-date-time
     */
    public void applyBuildDateData(ZonedDateTime zonedDateTime) {
        logInput();
        // Existing keys with these names are overwritten in the shared input.
        input.put("compute.year",String.valueOf(zonedDateTime.getYear()));
        // The month name follows the JVM default locale, so the same build can yield different
        // text on different machines.
        input.put("compute.month-name",zonedDateTime.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
        putAndLeftPad("compute.month-digit", zonedDateTime.getMonthValue());
        putAndLeftPad("compute.day",zonedDateTime.getDayOfMonth());
        putAndLeftPad("compute.hour", zonedDateTime.getHour());
        putAndLeftPad("compute.minute", zonedDateTime.getMinute());
        putAndLeftPad("compute.second", zonedDateTime.getSecond());
        input.put("compute.iso-local-date",zonedDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE));
        input.put("compute.iso-local-date-time",zonedDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        input.put("compute.iso-zoned-date-time",zonedDateTime.format(DateTimeFormatter.ISO_ZONED_DATE_TIME));
        input.put("compute.iso-offset-date-time",zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        input.put("compute.rfc-1123-date-time",zonedDateTime.format(DateTimeFormatter.RFC_1123_DATE_TIME));
        logInput();
    }

    private void logInput() {
        // Checked first so the joined string is only built when debug output will be shown.
        if (logger.isDebugEnabled()) {
            StringJoiner stringJoiner = new StringJoiner(", ");
            // Only entries whose key and value are both strings are listed; other entries are left
            // out of the log.
            for (String key : input.stringPropertyNames()) {
                String value = input.getProperty(key);
                stringJoiner.add(key + "=" + value);
            }
            logger.debug("[{}]", stringJoiner);
        }
    }

    /**
     * Stores the plain value under key and a zero-padded copy under key plus "-2", so each padded
     * field gets both forms: 7 gives "7" and "07", while 12 stays "12".
     */
    private void putAndLeftPad(String key, int value) {
        String sVal = String.valueOf(value);
        input.put(key, sVal);
        input.put(key + "-2", StringUtils.leftPad(sVal, 2, "0"));
    }
}
