/*
 * Keeps a name, title, list of strings, label, tag and enabled flag, and stores them through
 * Java's Externalizable stream methods. Each setter also raises a matching flag that records an
 * explicit assignment. writeExternal uses labelSet and tagSet to write label and tag only when
 * they were set, each preceded by a boolean presence marker. readExternal consumes the same
 * sequence in the same order: name, title, item count and items, optional label, optional tag,
 * enabled. Changing either method without the other breaks reading of stored data.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class PersistedPreferences implements Externalizable {
    private String name = "";
    private String title = "";
    /**
     * Only readExternal fills this list, and it appends, so reading twice into one object
     * accumulates items.
     */
    private List<String> items = new ArrayList<>();
    private String label = "";
    private boolean enabled = false;
    private String tag = "";
    /**
     * Each of these flags becomes true when its setter runs and is never reset to false.
     */
    private boolean nameSet;
    private boolean titleSet;
    private boolean labelSet;
    private boolean enabledSet;
    private boolean tagSet;

    public int getItemCount() {
        return items.size();
    }

    @Deprecated
    public int getSize() {
        return getItemCount();
    }

    public String getLabel() {
        return label;
    }


    public PersistedPreferences setEnabled(boolean arg) {
        enabledSet = true;
        enabled = arg;
        return this;
    }

    public PersistedPreferences setLabel(String arg) {
        labelSet = true;
        label = arg;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
    public PersistedPreferences setTag(String arg) {
        tagSet = true;
        tag = arg;
        return this;
    }
    /**
     * Throws IndexOutOfBoundsException for i outside 0 to getItemCount() - 1.
     */
    public String getItem(int i) {
        return items.get(i);
    }
    public PersistedPreferences setName(String arg) {
        nameSet = true;
        name = arg;
        return this;
    }

    public PersistedPreferences setTitle(String arg) {
        titleSet = true;
        title = arg;
        return this;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Reading through the setters marks name, title and enabled as set after every read,
        // whatever their values.
        setName(input.readUTF());
        setTitle(input.readUTF());
        int itemsCount = input.readInt();
        for (int i = 0; i < itemsCount; i++) {
            items.add(input.readUTF());
        }

        // A false marker skips the string, so label keeps its current value and labelSet is
        // unchanged.
        if (input.readBoolean()) {
            setLabel(input.readUTF());
        }
        if (input.readBoolean()) {
            setTag(input.readUTF());
        }
        setEnabled(input.readBoolean());
    }

    public String getTitle() {
        return title;
    }

    public boolean isTagSet() {
        return tagSet;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeUTF(name);
        output.writeUTF(title);
        // Example: with items [a, b], the label unset and the tag set, the stream holds name,
        // title, 2, a, b, false, true, tag, enabled.
        int itemCount = getSize();
        output.writeInt(itemCount);
        for (int i =0; i < itemCount; i++) {
            output.writeUTF(items.get(i));
        }
        output.writeBoolean(labelSet);
        if (labelSet) {
            output.writeUTF(label);
        }
        output.writeBoolean(tagSet);
        if (tagSet) {
            output.writeUTF(tag);
        }
        output.writeBoolean(enabled);
    }
}
