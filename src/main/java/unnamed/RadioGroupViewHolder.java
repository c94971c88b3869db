/*
 * Binds a SettingsGroup item by giving its nested list a fresh SettingsRadioGroupAdapter over the
 * group's items, with the group's choice callback attached.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.settings.SettingsRadioGroupAdapter;

/** Shows a SettingsGroup's choices in its own list, one selected at a time. */
public final class RadioGroupViewHolder extends BaseItemViewHolder<SettingsGroup<Gate>> {
    private final RecyclerView list;

    public RadioGroupViewHolder(View itemView) {
        super(itemView);
        this.list = itemView.findViewById(R.id.recyclerView);
        // Set once here, since a reused holder keeps its list and only the adapter changes on each
        // bind.
        this.list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
    }

    @Override
    public void bind(SettingsGroup<Gate> item) {
        super.bind(item);
        // A new adapter per bind, so adapter state from an earlier item is not reused for this
        // one.
        SettingsRadioGroupAdapter adapter = new SettingsRadioGroupAdapter(item.getItems());
        adapter.setOnItemChoose(item.getOnItemChosen());
        this.list.setAdapter(adapter);
    }
}
