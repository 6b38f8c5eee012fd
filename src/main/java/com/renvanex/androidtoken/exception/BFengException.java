/*
 * Checked exception that takes only a message; serialVersionUID fixes its serialized form version.
 */
package com.renvanex.androidtoken.exception;

public class BFengException extends Exception {

    private static final long serialVersionUID = 1L;
    
    private String extra;

    public BFengException(String message) {
        super(message);
        
    }    
}
