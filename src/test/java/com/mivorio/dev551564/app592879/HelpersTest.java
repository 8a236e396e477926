/*
 * Unit checks for the small helpers: SlideInView timing and refusals, ViewReplacer's in-place
 * swap, ScreenUtils' small-screen cutoff and AudioItem's Parcelable round trip. setUp gives each
 * test a fresh activity whose content is a bare FrameLayout, the parent the helpers attach to, so
 * child counts start at zero. Screen height comes from Robolectric qualifiers, set per test with
 * @Config or mid-test with RuntimeEnvironment.setQualifiers.
 */
package com.mivorio.dev551564.app592879;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    // A caller's own SlideInView, showing one of the app's layouts.
    static final class RowSlideInView extends SlideInView {
        @Override
        protected boolean canShow() {
            return true;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.mivorio_dashboard_list_row;
        }

        @Override
        protected boolean setUpView(Activity activity, View view) {
            return true;
        }
    }

    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    private void idle(long seconds) {
        // Advances the main looper's clock, running the delayed tasks that come due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    @Config(qualifiers = "h400dp")
    public void slideInViewSlidesAwayAfter20SecondsOnASmallScreen() {
        // The same parent is reused, so each direction's view must be removed before the next is
        // shown for the count of 1 to hold.
        for (ScrollDirection direction : new ScrollDirection[] {ScrollDirection.DOWN, ScrollDirection.UP}) {
            assertTrue(new RowSlideInView().show(activity, parent, direction));
            assertEquals(1, parent.getChildCount());
            // Still present at 19 seconds and gone by 21, which brackets a 20-second removal
            // delay.
            idle(19);
            assertEquals(1, parent.getChildCount());
            idle(2);
            assertEquals(0, parent.getChildCount());
        }
        // ScrollDirection.NONE shows the view but no removal follows, even on this small screen.
        assertTrue(new RowSlideInView().show(activity, parent, ScrollDirection.NONE));
        idle(21);
        assertEquals(1, parent.getChildCount());
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void slideInViewStaysOnALargerScreen() {
        // At 640dp high the screen is not small, so the view stays past the 20 seconds.
        assertTrue(new RowSlideInView().show(activity, parent, ScrollDirection.DOWN));
        idle(21);
        assertEquals(1, parent.getChildCount());
    }

    @Test
    public void slideInViewShowsNothingWithoutActivityOrParentOrForTheNoOpKinds() {
        assertFalse(new RowSlideInView().show(null, parent, ScrollDirection.NONE));
        assertFalse(new RowSlideInView().show(activity, null, ScrollDirection.NONE));
        // NoAnimationView and DefaultTouchHandler answer false even with a valid activity and
        // parent, and add no child.
        assertFalse(new NoAnimationView().show(activity, parent, ScrollDirection.DOWN));
        assertFalse(new DefaultTouchHandler().show(activity, parent, ScrollDirection.DOWN));
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void viewReplacerPutsTheNewViewInTheOldOnesPlace() {
        View old = new View(activity);
        parent.addView(new View(activity));
        parent.addView(old);
        parent.addView(new View(activity));
        // The old view sits between two siblings, so index 1 and a count of 3 prove the
        // replacement took its slot rather than being appended.
        View replacement = ViewReplacer.replaceWithLayout(old, R.layout.mivorio_dashboard_list_row);
        assertSame(replacement, parent.getChildAt(1));
        assertEquals(3, parent.getChildCount());
        assertNull(old.getParent());
        // A view with no parent cannot be replaced, and null comes back.
        assertNull(ViewReplacer.replaceWithLayout(new View(activity), R.layout.mivorio_dashboard_list_row));
    }

    @Test
    public void smallScreenIsAtMost500PixelsHigh() {
        // h500dp is the tallest height counted small and h501dp the first that is not; an Activity
        // and the application context must agree, and a null context gives false.
        RuntimeEnvironment.setQualifiers("h500dp");
        assertTrue(ScreenUtils.isSmallScreen(activity));
        assertTrue(ScreenUtils.isSmallScreen(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setQualifiers("h501dp");
        assertFalse(ScreenUtils.isSmallScreen(activity));
        assertFalse(ScreenUtils.isSmallScreen(RuntimeEnvironment.getApplication()));
        assertFalse(ScreenUtils.isSmallScreen(null));
    }

    @Test
    public void audioItemGoesThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem(), 0);
        // The parcel must be rewound to the start before reading back what was just written.
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
        // newArray must return a typed AudioItem array of the asked length, not a plain Object
        // array.
        Object[] items = AudioItem.CREATOR.newArray(3);
        assertTrue(items instanceof AudioItem[]);
        assertEquals(3, items.length);
    }
}
