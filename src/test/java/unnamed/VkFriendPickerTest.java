/*
 * Opens FriendPickerFragment in an AppCompatActivity after pointing the app at a local VK API
 * server. The tests wait on its RecyclerView until the search's rows are shown. They check the
 * rows and the result of picking a person, then the next page loaded on scrolling. They also drive
 * the filter sheet found in the shown dialog, and the age and summary rules of PeopleSearchParams.
 * Teardown destroys the activity, waits for background work, then stops the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;
import com.vk.dto.common.id.UserId;
import com.vk.internal.core.ui.search.BaseVkSearchView;
import com.vk.lists.RecyclerPaginatedView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.ServerStandIn;
import stubs.server.VkApiServer;

/** The people search (friend picker) screen of the VK SDK, against the VK API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VkFriendPickerTest {
    private final VkApiServer vk = new VkApiServer();
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private FriendPickerFragment screen;

    /**
     * Declared only because the server field's initializer can throw IOException.
     */
    public VkFriendPickerTest() throws java.io.IOException {
    }

    @Before
    public void openScreen() throws Exception {
        ServerStandIn.pointTheAppAt(vk);
        // setup() brings the activity to resumed, so the fragment added below is shown at once.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        screen = new FriendPickerFragment();
        screen.setArguments(FriendPickerFragment.FriendPickerArgs.createArgs("restore-token"));
        // commitNow adds the fragment synchronously, so requireView works in the tests.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
    }

    @After
    public void stopServer() throws Exception {
        // The screen follows the app's shared event bus until it is destroyed.
        host.pause().stop().destroy();
        BackgroundWork.awaitIdle();
        ServerStandIn.stop(vk);
    }

    @Test
    public void showsThePeopleTheSearchFinds() throws Exception {
        // The search with no filters finds the three people in the server's data.
        RecyclerView list = awaitRows(3);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann Lee", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("hi", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
    }

    @Test
    public void pickingAPersonReturnsTheirId() throws Exception {
        // The row at index 1 is the person with id 7. Picking them sets RESULT_OK with that id and
        // finishes the activity.
        awaitRows(3).findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(new UserId(7), result.getParcelableExtra("user_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageBelowTheFirst() throws Exception {
        // A search that finds 43 people: the three of the data and 40 more, answered 30 at a time.
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(
                VkApiServer.class.getResourceAsStream("vk.json"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        // Adds ids 1001 to 1040, named "Person 1" to "Person 40", after the three people already
        // in the data.
        for (int i = 1; i <= 40; i++) {
            com.google.gson.JsonObject user = new com.google.gson.JsonObject();
            user.addProperty("id", 1000 + i);
            user.addProperty("first_name", "Person");
            user.addProperty("last_name", String.valueOf(i));
            data.getAsJsonArray("users").add(user);
        }
        // Starts a second server on the enlarged data and points the app at it instead. The
        // finally block stops it even when a check fails.
        VkApiServer many = new VkApiServer(new java.io.ByteArrayInputStream(data.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        ServerStandIn.stop(vk);
        ServerStandIn.pointTheAppAt(many);
        try {
            RecyclerView list = awaitRows(30);
            // Scrolling far past the end reaches the last row, which asks for the next page.
            list.scrollBy(0, 100_000);

            list.scrollToPosition(0);
            // 43 rows means the first page of 30 plus the remaining 13. Ann Lee still at index 0
            // shows the new rows were added below.
            awaitRows(43);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Ann Lee", ((TextView) row.findViewById(R.id.title)).getText().toString());
        } finally {
            ServerStandIn.stop(many);
        }
    }

    @Test
    public void appliedFiltersReloadTheSearchAndShowInTheBar() throws Exception {
        awaitRows(3);
        SearchFilterView filters = openFilters();
        filters.findViewById(R.id.vk_search_params_gender_female).performClick();
        applyButton(filters).performClick();

        // With female chosen, the search finds two people.
        awaitRows(2);
        View bar = screen.requireView().findViewById(R.id.vk_people_search_filters_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Female", ((TextView) bar.findViewById(R.id.vk_people_search_filters_text)).getText().toString());

        // Back resets the filters and searches again without them.
        activity.getOnBackPressedDispatcher().onBackPressed();
        awaitRows(3);
    }

    @Test
    public void ageBoundsKeepTheirOrder() {
        PeopleSearchParams params = new PeopleSearchParams();
        SearchFilterView filters = new SearchFilterView(params, screen);
        // The upper bound is set first, so the lower bound set next goes above it.
        SearchFilterView.onAgeToChanged(filters, 25);

        SearchFilterView.onAgeFromChanged(filters, 30);

        // The upper bound moves up to the lower one: age 30 sits at position 17.
        assertEquals(17, ((android.widget.Spinner) filters.findViewById(R.id.vk_search_params_age_to)).getSelectedItemPosition());
        assertEquals(30, params.getAgeFrom());
    }

    @Test
    public void filterSummaryNamesEachSetFilter() {
        PeopleSearchParams params = new PeopleSearchParams();
        // With no filter set, there is no summary at all.
        assertEquals(null, params.toDisplayString(activity));

        params.setGender(2);
        params.setAgeFrom(18);
        params.setAgeTo(30);
        params.setRelationships(com.vk.search.models.s.married);
        assertEquals("Male, from 18 to 30, married", params.toDisplayString(activity));

        // An age of 0 leaves out the "from" part, so only "to 30" remains.
        params.setAgeFrom(0);
        assertEquals("Male, to 30, married", params.toDisplayString(activity));
    }

    /** Opens the filter sheet from the search field's secondary action, and returns its params view. */
    private SearchFilterView openFilters() {
        BaseVkSearchView search = screen.requireView().findViewById(R.id.vk_people_search_query);
        // Child 2 of the search view is the secondary action that opens the filter sheet.
        search.getChildAt(2).performClick();
        BackgroundWork.idleMainLooper();
        // Takes the first DialogFragment shown and searches its dialog's views for the params
        // view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return find(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), SearchFilterView.class);
            }
        }
        throw new AssertionError("the filter sheet is shown");
    }

    private static Button applyButton(SearchFilterView filters) {
        android.view.ViewGroup sheet = (android.view.ViewGroup) filters.getParent();
        // The apply button is the view right after the params view in the same parent.
        return (Button) sheet.getChildAt(sheet.indexOfChild(filters) + 1);
    }

    /**
     * Searches depth-first in pre-order and returns the first view of the type, or null when none
     * matches.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the list shows the search's answer of n people, and returns the list. */
    private RecyclerView awaitRows(int n) throws Exception {
        RecyclerView list = ((RecyclerPaginatedView) screen.requireView().findViewById(R.id.vk_people_search_recycler)).getRecyclerView();
        long end = System.currentTimeMillis() + 10_000;
        // Waits until the count equals n and row 0 has a bound view holder, so the caller can read
        // its views.
        while (list.getAdapter().getItemCount() != n || list.findViewHolderForAdapterPosition(0) == null) {
            assertTrue("the screen shows " + n + " people", System.currentTimeMillis() < end);
            // Moves the main looper's clock on by 300 ms, so tasks posted with a delay also run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            BackgroundWork.idleMainLooper();
            Thread.sleep(10);
        }
        return list;
    }
}
