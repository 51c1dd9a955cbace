/*
 * Pairs an int status code with a message text, both set once in the constructor and read through
 * getters.
 */
package com.zalsanix.android.model;

public class StatusMessage {

    private int code;
    private String message;

    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
