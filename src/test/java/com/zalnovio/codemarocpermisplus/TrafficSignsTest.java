/*
 * Tests the traffic signs list, reached from the home button, and the sign screens it opens.
 * openSigns lays the RecyclerView out by hand so all six rows are bound and can be read and
 * clicked by position. Each row's title, description and icon are checked, and its click intent is
 * followed to the screen for that title. The save buttons are checked to award 10 points once per
 * screen: the award is kept across new instances, and each screen's award adds to the total
 * separately.
 */
package com.zalnovio.codemarocpermisplus;

import static com.zalnovio.codemarocpermisplus.TestSupport.image;
import static com.zalnovio.codemarocpermisplus.TestSupport.points;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrafficSignsTest {

    /**
     * Save button label after an award, and after a repeat press.
     */
    private static final String AWARDED = "+10 نقاط";
    private static final String ALREADY = "لقد حصلت بالفعل على النقاط";

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /**
     * Without an explicit measure and layout, a RecyclerView under Robolectric has no size and
     * binds no rows. 4000 px of height leaves room for all six.
     */
    private static Activity openSigns() {
        Intent intent = TestSupport.fromHome("علامات المرور");
        assertEquals(icharat.class.getName(), intent.getComponent().getClassName());
        Activity signs = Robolectric.buildActivity(icharat.class, intent).setup().get();
        RecyclerView list = signs.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return signs;
    }

    private static View row(Activity signs, int position) {
        RecyclerView list = signs.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; that case
        // throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent tap(Activity signs, int position) {
        row(signs, position).performClick();
        return shadowOf(signs).getNextStartedActivity();
    }

    /**
     * Returns the button so the caller can read the label the click left on it.
     */
    private static Button save(Activity screen) {
        Button button = screen.findViewById(R.id.save_button);
        button.performClick();
        return button;
    }

    @Test
    public void fromHomeTheDangerRowOpensItsScreenWhoseSaveButtonAwardsTenPoints() {
        Activity signs = openSigns();
        // Row 2 is the danger row; its description and icon are checked against fixed values.
        assertEquals(6, ((RecyclerView) signs.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View danger = row(signs, 2);
        assertEquals("علامات الخطر", ((TextView) danger.findViewById(R.id.title)).getText().toString());
        assertEquals("الخطر المبين فيكون على بعد 150 متر خارج المدينة أو 50 متر داخل المدينة",
                ((TextView) danger.findViewById(R.id.description)).getText().toString());
        ImageView icon = danger.findViewById(R.id.icon);
        assertEquals(R.drawable.ic_warning, image(icon));

        Intent intent = tap(signs, 2);
        // Built from the row's intent, so the screen gets whatever the list passed.
        Activity screen = Robolectric.buildActivity(khatar.class, intent).setup().get();
        assertEquals(AWARDED, save(screen).getText().toString());
        assertEquals(10, points());
    }

    @Test
    public void eachRowShowsItsSignAndOpensTheScreenOfItsTitle() {
        // Three parallel arrays indexed by row position: icon, title and target screen.
        int[] icons = {R.drawable.ic_no_entry, R.drawable.oblig7, R.drawable.ic_warning,
                R.drawable.parking, R.drawable.ic_end_prohibition, R.drawable.ic_end_mandatory};
        String[] titles = {"علامات المنع", "علامات الإجبار", "علامات الخطر", "علامات الإرشاد",
                "علامات نهاية المنع", "علامات نهاية الإجبار"};
        Class<?>[] screens = {ProhibitionSignsActivity.class, IjbarActivity.class, khatar.class,
                infoir.class, nhayat.class, nihayatijbar.class};

        Activity signs = openSigns();
        for (int i = 0; i < 6; i++) {
            View row = row(signs, i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.description)).getText().length() > 0);
            ImageView icon = row.findViewById(R.id.icon);
            assertEquals(icons[i], image(icon));

            Intent intent = tap(signs, i);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
            // Each opened screen shows its row's title as a visible text.
            assertNotNull(titles[i], TestSupport.withText(screen.getWindow().getDecorView(), titles[i]));
        }
    }

    @Test
    public void eachSaveButtonAwardsTenPointsOnceEvenAfterReopeningAndOnlyForItsOwnScreen() {
        // Built without intents. The running total grows by 10 per screen, e.g. 30 after the third
        // screen (i = 2), so earlier awards neither block nor repeat a later one.
        Class<?>[] screens = {khatar.class, IjbarActivity.class, nhayat.class, nihayatijbar.class};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) screens[i];
            Activity screen = Robolectric.buildActivity(cls).setup().get();
            assertEquals(cls.getName(), AWARDED, save(screen).getText().toString());
            assertEquals(10 * (i + 1), points());
            // A second press on the same instance, and a press on a fresh instance, both show the
            // already-awarded label and leave the points unchanged.
            assertEquals(ALREADY, save(screen).getText().toString());

            Activity reopened = Robolectric.buildActivity(cls).setup().get();
            assertEquals(ALREADY, save(reopened).getText().toString());
            assertEquals(10 * (i + 1), points());
        }
    }
}
