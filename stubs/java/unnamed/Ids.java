package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's view ids of its people search and its params sheet, which the tree lacks: the app's ids. */
public final class Ids {
    public static final int recycler = R.id.vk_people_search_recycler;
    public static final int searchView = R.id.vk_people_search_query;
    public static final int filtersBar = R.id.vk_people_search_filters_bar;
    public static final int filtersText = R.id.vk_people_search_filters_text;
    public static final int resetFilters = R.id.vk_people_search_filters_reset;
    public static final int tabFirst = R.id.vk_search_params_gender_any;
    public static final int tabSecond = R.id.vk_search_params_gender_female;
    public static final int tabThird = R.id.vk_search_params_gender_male;
    public static final int ageFrom = R.id.vk_search_params_age_from;
    public static final int ageTo = R.id.vk_search_params_age_to;
    public static final int sex = R.id.vk_search_params_relationship;
    public static final int tintedLayer = R.id.vk_search_params_tinted_layer;

    private Ids() {
    }
}
