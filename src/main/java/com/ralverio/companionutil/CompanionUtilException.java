/*
 * Checked exception that setInitialInfo throws when called before a successful bindService.
 */
package com.ralverio.companionutil;

/**
 * Thrown by CompanionUtil APIs that cannot be carried out.
 */
public class CompanionUtilException extends Exception {
    public CompanionUtilException(String message) {
        super(message);
    }
}
