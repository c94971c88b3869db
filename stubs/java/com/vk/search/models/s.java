package com.vk.search.models;

import android.content.Context;

import com.uma.musicvl.R;

/**
 * Stand-in of the VK SDK's relationship filter of a people search, which the tree lacks: the VK API's relation
 * codes (none is 0, no filter), each with its name in the male and female form.
 */
public enum s {
    none(0),
    single(1),
    relationship(2),
    engaged(3),
    married(4),
    complicated(5),
    searching(6),
    inLove(7);

    public final int id;

    s(int id) {
        this.id = id;
    }

    public String getName(Context context, boolean male) {
        return context.getResources().getStringArray(male
                ? R.array.vk_search_relationships_male : R.array.vk_search_relationships_female)[id];
    }
}
