/*
 * Directions a scroll can take, with NONE meaning no movement.
 */
package com.mivorio.dev551564.app592879;

public enum ScrollDirection {

    NONE,

    DOWN,

    UP
}
