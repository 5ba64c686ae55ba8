/*
 * Checks under Robolectric that DrawableIds.drawableIds holds exactly ten ids, in the same order
 * as the alphabetical colour names, each naming a "loading_" resource that loads as a drawable.
 */
package app.resources;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {
    @Test
    public void tenNamedDrawablesLoadInTheirOrder() {
        String[] names = {"blush", "cocoa", "gold", "latte", "lavender", "mint", "orange", "pumpkin",
                "rose", "sky"};
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(10, DrawableIds.drawableIds.length);
        for (int i = 0; i < 10; i++) {
            int id = DrawableIds.drawableIds[i];
            // Comparing entry names by index means two swapped ids fail the test even when all ten
            // exist.
            assertEquals("loading_" + names[i], context.getResources().getResourceEntryName(id));
            assertNotNull(context.getDrawable(id));
        }
    }
}
