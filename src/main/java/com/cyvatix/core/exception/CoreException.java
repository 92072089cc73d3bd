package com.cyvatix.core.exception;

/**
 * Thrown when there is a problem processing data
 */
public class CoreException extends Exception {
}
