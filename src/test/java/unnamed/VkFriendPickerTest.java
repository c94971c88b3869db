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

import com.sun.net.httpserver.HttpServer;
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

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelraro.moosic.BackgroundWork;

/** The people search (friend picker) screen of the VK SDK, against a local server that stands for the VK API. */
@RunWith(RobolectricTestRunner.class)
public class VkFriendPickerTest {
    private static final String PEOPLE = "{\"response\":{\"count\":2,\"items\":["
            + "{\"id\":7,\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"status\":\"hi\"},"
            + "{\"id\":8,\"first_name\":\"Bob\",\"last_name\":\"Ray\"}]}}";

    private HttpServer server;
    /** The forms of the users.search calls the server got, in order. */
    private final List<Map<String, String>> searches = new ArrayList<>();
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private FriendPickerFragment screen;

    @Before
    public void openScreen() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/method/users.search", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
            synchronized (searches) {
                searches.add(form);
            }
            byte[] answer = PEOPLE.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        SuperappEnvironment.current = new SuperappEnvironment("http", "127.0.0.1:" + server.getAddress().getPort(),
                1, "secret", "5.131", "ru", "device-1", (level, message, t) -> { }, false);

        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        screen = new FriendPickerFragment();
        screen.setArguments(FriendPickerFragment.FriendPickerArgs.createArgs("restore-token"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
    }

    @After
    public void stopServer() throws Exception {
        // The screen follows the app's shared event bus until it is destroyed.
        host.pause().stop().destroy();
        BackgroundWork.awaitIdle();
        server.stop(0);
    }

    @Test
    public void showsThePeopleTheSearchFinds() throws Exception {
        RecyclerView list = awaitSearches(1);

        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann Lee", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("hi", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
        Map<String, String> form = searches.get(0);
        assertEquals("30", form.get("count"));
        assertEquals("restore-token", form.get("access_token"));
        assertEquals(null, form.get("sex"));
    }

    @Test
    public void pickingAPersonReturnsTheirId() throws Exception {
        awaitSearches(1).findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(new UserId(8), result.getParcelableExtra("user_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appliedFiltersReloadTheSearchAndShowInTheBar() throws Exception {
        awaitSearches(1);
        SearchFilterView filters = openFilters();
        filters.findViewById(R.id.vk_search_params_gender_female).performClick();
        applyButton(filters).performClick();

        awaitSearches(2);
        assertEquals("1", searches.get(1).get("sex"));
        View bar = screen.requireView().findViewById(R.id.vk_people_search_filters_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Female", ((TextView) bar.findViewById(R.id.vk_people_search_filters_text)).getText().toString());

        // Back resets the filters and searches again without them.
        activity.getOnBackPressedDispatcher().onBackPressed();
        awaitSearches(3);
        assertEquals(null, searches.get(2).get("sex"));
    }

    @Test
    public void ageBoundsKeepTheirOrder() {
        PeopleSearchParams params = new PeopleSearchParams();
        SearchFilterView filters = new SearchFilterView(params, screen);
        SearchFilterView.onAgeToChanged(filters, 25);

        SearchFilterView.onAgeFromChanged(filters, 30);

        // The upper bound moves up to the lower one: age 30 sits at position 17.
        assertEquals(17, ((android.widget.Spinner) filters.findViewById(R.id.vk_search_params_age_to)).getSelectedItemPosition());
        assertEquals(30, params.getAgeFrom());
    }

    @Test
    public void filterSummaryNamesEachSetFilter() {
        PeopleSearchParams params = new PeopleSearchParams();
        assertEquals(null, params.toDisplayString(activity));

        params.setGender(2);
        params.setAgeFrom(18);
        params.setAgeTo(30);
        params.setRelationships(com.vk.search.models.s.married);
        assertEquals("Male, from 18 to 30, married", params.toDisplayString(activity));

        params.setAgeFrom(0);
        assertEquals("Male, to 30, married", params.toDisplayString(activity));
    }

    /** Opens the filter sheet from the search field's secondary action, and returns its params view. */
    private SearchFilterView openFilters() {
        BaseVkSearchView search = screen.requireView().findViewById(R.id.vk_people_search_query);
        search.getChildAt(2).performClick();
        BackgroundWork.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return find(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), SearchFilterView.class);
            }
        }
        throw new AssertionError("the filter sheet is shown");
    }

    private static Button applyButton(SearchFilterView filters) {
        android.view.ViewGroup sheet = (android.view.ViewGroup) filters.getParent();
        return (Button) sheet.getChildAt(sheet.indexOfChild(filters) + 1);
    }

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

    /** Waits until the server got n searches and the list shows the last answer, and returns the list. */
    private RecyclerView awaitSearches(int n) throws Exception {
        RecyclerView list = ((RecyclerPaginatedView) screen.requireView().findViewById(R.id.vk_people_search_recycler)).getRecyclerView();
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            BackgroundWork.idleMainLooper();
            synchronized (searches) {
                if (searches.size() >= n && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null) {
                    return list;
                }
            }
            assertTrue("the screen searched " + n + " times", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
