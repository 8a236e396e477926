/*
 * Shows the dashboard list and opens galleries from it. DashboardAdapter builds the rows. A row
 * click turns its position into an activity class name from a string array. Configuration changes
 * and destruction are passed on to the same adapter instance.
 */
package com.mivorio.dev551564.app592879;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The launcher: lists the galleries through DashboardAdapter and opens the one at a clicked row.
 */
public final class DashboardActivity extends ListActivity implements ClassNamesProvider {

    private DashboardAdapter adapter;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DashboardAdapter(this);
        setListAdapter(adapter);
    }

    @Override
    public final String[] getClassNamesArray(Context context) {
        return context.getResources().getStringArray(R.array.activity_000_class_names);
    }

    @Override
    protected final void onListItemClick(ListView list, View view, int position, long id) {
        // The row position indexes the class-name array directly, so that array must stay in the
        // same order as the rows; position 0 opens the first name, and a position past the end
        // throws.
        startActivity(new Intent().setClassName(this, getClassNamesArray(this)[position]));
    }

    /**
     * Configuration changes are handled here (see the manifest), so the adapter gets the new
     * resources instead of a new activity.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adapter.updateResources(this);
    }

    @Override
    protected final void onDestroy() {
        // The adapter is released before super.onDestroy, while the activity is still valid.
        adapter.release();
        super.onDestroy();
    }
}
