// Stand-in for the instream ad result of the myTarget ad SDK (not served here): one section a place in the
// playback where ads may stand, each an ItemGroup that the parsers fill.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProcessorResult extends ItemBase {
    private final List<ItemGroup<SingleStringHolder>> sections = new ArrayList<>();

    private ProcessorResult() {
        for (String name : new String[]{"preroll", "pauseroll", "midroll", "postroll"}) {
            sections.add(ItemGroup.create(name));
        }
    }

    public static ProcessorResult create() {
        return new ProcessorResult();
    }

    public List<ItemGroup<SingleStringHolder>> getSections() {
        return new ArrayList<>(sections);
    }

    public ItemGroup<SingleStringHolder> getSection(String name) {
        for (ItemGroup<SingleStringHolder> section : sections) {
            if (section.getName().equals(name)) {
                return section;
            }
        }
        return null;
    }

    @Override
    public int size() {
        int size = 0;
        for (ItemGroup<SingleStringHolder> section : sections) {
            size += section.size();
        }
        return size;
    }
}
