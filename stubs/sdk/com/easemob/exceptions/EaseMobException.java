// Stand-in for the Easemob chat SDK (com.easemob): the error a refused chat or group call throws.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    private static final long serialVersionUID = 1L;

    public EaseMobException(String message) {
        super(message);
    }
}
