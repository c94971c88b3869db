/*
 * Builds a stack with a root and three pushed frames, passes it through a Parcel, and checks that
 * the restored copy pops the frames newest first and will not pop its root.
 */
package ru.pelraro.moosic.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bottom tab's back stack: frames pushed past the tab's root come back in reverse, and survive parceling. */
@RunWith(RobolectricTestRunner.class)
public class NavigationStackTest {
    /**
     * Each frame carries its name as both the class name and the bundle's "id", so a restored
     * frame can be checked on either field.
     */
    private static FrameState frame(String name) {
        Bundle args = new Bundle();
        args.putString("id", name);
        return new FrameState(name, null, args);
    }

    @Test public void framesPopBackToTheRootAndSurviveParceling() {
        NavigationStack stack = new NavigationStack();
        stack.setTop(frame("Root"));
        for (String name : new String[] {"Album", "Artist", "Playlist"}) {
            // advance comes before each setTop, so each frame goes above the one before instead of
            // replacing it.
            stack.advance();
            stack.setTop(frame(name));
        }

        Parcel parcel = Parcel.obtain();
        stack.writeToParcel(parcel, 0);
        // The Parcel must be rewound to the start, or CREATOR would read from where writing ended.
        parcel.setDataPosition(0);
        NavigationStack restored = NavigationStack.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // The expected size of 3 counts the three frames pushed past the root.
        assertEquals(3, restored.getSize());
        for (String name : new String[] {"Playlist", "Artist", "Album"}) {
            assertEquals(name, restored.peek().className);
            assertEquals(name, restored.peek().savedBundle.getString("id"));
            assertTrue(restored.pop());
        }
        assertEquals("Root", restored.peek().className);
        // At the root, pop returns false and leaves the root on top.
        assertFalse(restored.pop());
        assertEquals("Root", restored.peek().className);
    }
}
