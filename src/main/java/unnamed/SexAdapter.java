package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The people search params' relationship spinner's items, named in the male or female form. While disabled, only the
 * first item (no relationship filter) can be picked.
 */
public final class SexAdapter extends ArrayAdapter<com.vk.search.models.s> {
    private final boolean male;
    private boolean enabled = true;

    public SexAdapter(boolean male, Context context, int resource, com.vk.search.models.s[] items) {
        super(context, resource, items);
        this.male = male;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled || position == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return named(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return named(super.getDropDownView(position, convertView, parent), position);
    }

    private View named(View view, int position) {
        ((TextView) view).setText(getItem(position).getName(getContext(), male));
        return view;
    }
}
