package com.mivorio.dev551564.app592879;

/**
 * A convenience class to extend when you only want to listen for a subset of scaling-related events.
 * This implements all methods in the {@link MultiTouchListener}.
 */
public class MultiTouchListenerAdapter implements MultiTouchListener {


    @Override
    public boolean onScale(MultiTouchDetector detector) {
        // The default does nothing and returns true.
        return true;
    }
}
