/*
 * Declares creating a session over given platforms and applying updates to one.
 */
package unnamed;

import java.util.List;

public interface SessionManager {

    Session createSession(boolean releasePrevious, List<Platform> platforms);

    void applyUpdate(Session session, boolean updateRequired, Platform platform);
}
