/*
 * Lays out the dashboard in a 360 by 640dp configuration, prints each row, optionally clicks one
 * and builds the activity it started, then draws the window into a PNG. Its static helpers are
 * shared by the other tests: touch builds multi-pointer MotionEvents and settle pumps the main
 * looper while background loads finish.
 */
package com.mivorio.dev551564.app592879;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric: prints the dashboard's rows and pictures the screen under
 * target/. With -Drow=N it clicks row N and pictures the activity that the click started.
 * Run it with: mvn test -Dtest=StartApp [-Drow=N]. The tests share its helpers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView list = ((DashboardActivity) screen).getListView();
        // Rows only exist as children once the list has populated and laid out, and getChildCount
        // counts only those.
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
            System.out.println("row " + i + ": " + ((TextView) row.findViewById(R.id.dashboard_title)).getText()
                    + (subtitle.getVisibility() == View.VISIBLE ? " - " + subtitle.getText() : ""));
        }
        String row = System.getProperty("row");
        // An empty -Drow= value counts as no row.
        if (row != null && row.length() > 0) {
            int position = Integer.parseInt(row);
            list.performItemClick(list.getChildAt(position), position, position);
            Intent started = shadowOf(screen).getNextStartedActivity();
            System.out.println("started " + started.getComponent().getClassName());
            // The click only records the intent; the target is built from it by class name so it
            // receives the intent's extras.
            screen = (Activity) Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            settle();
        }
        View decor = screen.getWindow().getDecorView();
        // The decor size comes from layout under the configured qualifiers; a zero size would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // For example -Drow=2 writes target/screen-row2.png; with no row it writes
        // target/screen.png.
        String name = "target/screen" + (row == null || row.length() == 0 ? "" : "-row" + row) + ".png";
        FileOutputStream out = new FileOutputStream(name);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("picture: " + name);
    }

    // Sends a touch event with a pointer at each (x, y) pair.
    static void touch(View view, long downTime, long time, int action, float... xy) {
        // Coordinates come as x, y pairs; an odd trailing value is dropped by the integer
        // division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids equal indexes 0 to count minus 1, so a second pointer has index and id 1,
            // matching the pointer index callers shift into ACTION_POINTER_DOWN and
            // ACTION_POINTER_UP.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Sent straight to the view's dispatchTouchEvent with pressure and size 1 and zero meta
        // state, buttons, device id and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, count, properties, coords, 0, 0, 1F, 1F, 0, 0, 0, 0));
    }

    // Lets the background loads finish and their results reach the main thread.
    static void settle() throws InterruptedException {
        // Twenty rounds of 50ms give background threads about a second to post results, each idle
        // running what was posted so far; the last idle flushes the final posts.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
