package com.mivorio.dev551564.app592879;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replace an existing View (in the hierarchy) with a new one created from the specified layout.
 */
public final class ViewReplacer {

    /**
     * Replace an existing View (in the hierarchy) with a new one created from the specified layout.
     * @param view - The View to replace.
     * @param layoutId - The id of the layout to use as the View's replacement.
     * @return The newly added View or null if the view, the inflater or the parent was missing.
     */
    public static View replaceWithLayout(final View view, final int layoutId) {
        View newView = null;

        if (view != null) {
            LayoutInflater inflater = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (inflater != null) {
                ViewGroup parent = (ViewGroup)view.getParent();

                if (parent != null) {
                    // Capture the position before removal so the replacement takes the same slot
                    // among the siblings.
                    int index = parent.indexOfChild(view);

                    parent.removeView(view);
                    // Passing the parent gives the new view layout params suited to that parent;
                    // false keeps inflate from adding it, since addView below does that.
                    newView = inflater.inflate(layoutId, parent, false);
                    parent.addView(newView, index);
                }
            }
        }

        return newView;
    }

}
