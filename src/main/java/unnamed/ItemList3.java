/*
 * Serializes a list of BaseRequest items as an int count followed by each item's own external
 * form, and reads them back in that order.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class ItemList3 implements Externalizable {
    private List<BaseRequest> items = new ArrayList<>();

    public List<BaseRequest> getItems() {
        return items;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // The count written first by writeExternal says how many items follow; new items are
        // appended to the current list, and a count of zero or less reads nothing.
        int s = in.readInt();
        for (int i = 0; i < s; i++) {
            BaseRequest item = new BaseRequest();
            item.readExternal(in);
            items.add(item);
        }
    }

    public int size() {
        return items.size();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        int s = size();
        out.writeInt(s);
        for (int i = 0; i < s; i++) {
            this.items.get(i).writeExternal(out);
        }
    }
}
