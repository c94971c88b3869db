package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's layouts of its people search and its params sheet, which the tree lacks: the app's layouts. */
public final class Layouts {
    public static final int peopleSearch = R.layout.vk_people_search;
    public static final int searchFilter = R.layout.vk_search_people_params;
    public static final int sexItem = android.R.layout.simple_spinner_item;
    public static final int sexDropDownItem = android.R.layout.simple_spinner_dropdown_item;

    private Layouts() {
    }
}
