/*
 * An unchecked exception that carries only a message, so throwers need not declare it.
 */
package com.zalvomex.insidechat.util;

/**
 * Thrown when the chat is built for a user that BaseUtils.validateUser rejects.
 */
public class NotValidUserException extends RuntimeException {

    public NotValidUserException(String message) {
        super(message);
    }
}
