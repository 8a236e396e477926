/*
 * Robolectric tests of the dashboard on a fixed phone-sized screen. setup drives the activity
 * through its start-up lifecycle. Each test checks the list rows, thumbnail delivery through a
 * DashboardAdapter, or the gallery that a row click starts.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DashboardTest {

    private DashboardActivity dashboard;
    private ListView list;

    @Before
    public void start() {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        list = dashboard.getListView();
    }

    @Test
    public void showsTheSixGalleriesWithTheEmptySubtitleHidden() {
        String[] titles = {"Coastline", "Forest", "Mountains", "City Lights", "Desert", "Lakes"};
        // All six rows fit the 640dp-high screen, so the list has laid out one child per gallery.
        assertEquals(6, list.getChildCount());
        for (int i = 0; i < 6; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
            // Only the third gallery has an empty subtitle, and its subtitle view is hidden.
            assertEquals(i == 2 ? View.GONE : View.VISIBLE, row.findViewById(R.id.dashboard_subtitle).getVisibility());
        }
    }

    @Test
    public void thumbnailsArriveForTheirOwnRowsAndComeFromTheCacheLater() throws InterruptedException {
        // A second adapter, built apart from the list's; its rows are never attached to the list.
        DashboardAdapter adapter = new DashboardAdapter(dashboard);
        ImageView first = (ImageView) adapter.getView(0, null, list).findViewById(R.id.dashboard_thumbnail);
        ImageView retagged = (ImageView) adapter.getView(3, null, list).findViewById(R.id.dashboard_thumbnail);
        // The row was recycled for another position before its thumbnail arrived.
        retagged.setTag(4);
        StartApp.settle();
        BitmapDrawable thumbnail = (BitmapDrawable) first.getDrawable();
        // The first row received its decoded thumbnail, checked by one pixel's colour.
        assertEquals(0xffc0392b, thumbnail.getBitmap().getPixel(10, 10));
        // The retagged row still holds a BitmapDrawable with no bitmap, because ImageTarget saw
        // tag 4 instead of position 3.
        assertNull(((BitmapDrawable) retagged.getDrawable()).getBitmap());
        ImageView again = (ImageView) adapter.getView(0, null, list).findViewById(R.id.dashboard_thumbnail);
        // The same drawable instance shows that the second request for position 0 was served from
        // the cache.
        assertSame(thumbnail, again.getDrawable());
    }

    @Test
    public void aClickOnARowStartsThatRowsGallery() {
        Class[] galleries = {Gallery86674.class, Gallery86676.class, Gallery86681.class, Gallery86683.class, Gallery86684.class, Gallery87051.class};
        for (int i = 0; i < 6; i++) {
            // The item at position i must start the class at index i of the class-name array.
            list.performItemClick(list.getChildAt(i), i, i);
            // getNextStartedActivity removes each intent it returns, so every iteration sees only
            // its own click.
            assertEquals(galleries[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
