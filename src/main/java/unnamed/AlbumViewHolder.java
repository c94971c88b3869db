package unnamed;

import android.view.View;
import android.widget.TextView;

import com.uma.musicvl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The plain clickable settings row (item_settings_clickable): its title, and its action on tap. */
public final class AlbumViewHolder extends BaseItemViewHolder<SettingsClickableItem> {
    private final TextView title;

    public AlbumViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.title);
        // The action is read from the bound item at tap time, so a rebind changes what a tap does.
        itemView.setOnClickListener(view -> {
            Function0<Unit> onClick = getItem().getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        });
    }

    @Override
    public void bind(SettingsClickableItem item) {
        super.bind(item);
        this.title.setText(item.getTitle().invoke());
    }
}
