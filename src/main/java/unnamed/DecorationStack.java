/*
 * Collects trim-path items and applies each to a path through Utils.applyTrimPathIfNeeded, newest
 * first, because applyAll walks the list from its end.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class DecorationStack {
    private List<TrimPathContent> items = new ArrayList<>();

    public void applyAll(Path path) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Utils.applyTrimPathIfNeeded(path, items.get(i));
        }
    }

    void addItem(TrimPathContent item) {
        items.add(item);
    }
}
