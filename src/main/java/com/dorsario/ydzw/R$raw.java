/*
 * Holds one int identifier for a raw resource, type byte 0x05.
 */
package com.dorsario.ydzw;

public final class R$raw {
    public static final int beep = 0x7f050000;
}
