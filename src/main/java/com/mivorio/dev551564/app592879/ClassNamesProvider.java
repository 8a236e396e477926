package com.mivorio.dev551564.app592879;

import android.content.Context;

/**
 * Interface for Activity names resource
 */
public interface ClassNamesProvider {
    /**
     * Implementations read the class names through the given context.
     */
    String[] getClassNamesArray(Context context);
}
