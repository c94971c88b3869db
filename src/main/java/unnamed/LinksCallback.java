/*
 * A callback set that receives a list of link strings, an error, or completion.
 */
package unnamed;

import java.util.List;

public interface LinksCallback {
    void onComplete();

    void onError(Throwable th);

    void onLinks(List<String> list);
}
