package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The events the repositories and sync managers fire when content changes (a SenderBoundHandler,
 * as PlaylistRepository's playlistLoaded): each subscribed handler gets the argument with the
 * sender bound at construction, and a handler taken off gets nothing more.
 */
public class SenderBoundHandlerTest {
    interface Listener {
        void onLoaded(String sender, Integer id);
    }

    @Test public void deliversToSubscribedHandlersWithTheBoundSender() {
        SenderBoundHandler<Listener, String, Integer> event = new SenderBoundHandler<Listener, String, Integer>("repository") {
            @Override protected void notifyHandler(Listener handler, String sender, Integer args) {
                handler.onLoaded(sender, args);
            }
        };
        List<String> first = new ArrayList<>(), second = new ArrayList<>();
        Listener a = (sender, id) -> first.add(sender + ":" + id);
        Listener b = (sender, id) -> second.add(sender + ":" + id);
        event.plusAssign(a);
        event.plusAssign(b);
        event.invoke(7);
        event.minusAssign(a);
        event.invoke(8);
        assertEquals(List.of("repository:7"), first);
        assertEquals(List.of("repository:7", "repository:8"), second);
    }
}
