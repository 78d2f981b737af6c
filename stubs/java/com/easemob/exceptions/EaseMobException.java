// Stand-in for the Easemob chat SDK 2 (not served; no chat server here): a failed chat request.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    public EaseMobException(String message) {
        super(message);
    }
}
