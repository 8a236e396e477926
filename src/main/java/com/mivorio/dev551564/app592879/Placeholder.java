/*
 * A final class with no members; nothing in it runs.
 */
package com.mivorio.dev551564.app592879;

public final class Placeholder {}
