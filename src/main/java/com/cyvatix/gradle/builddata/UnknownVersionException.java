package com.cyvatix.gradle.builddata;

/**
 * Thrown when there its a problem determining version data
 */
public class UnknownVersionException extends Exception {
    /**
     * Create an exception with a message
     * @param message the message
     */
    public UnknownVersionException(String message) {
        // Only the message is kept; no underlying cause is chained.
        super(message);
    }
}
