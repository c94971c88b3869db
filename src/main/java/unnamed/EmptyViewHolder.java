package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A settings spacer (item_empty): as tall as its item's height, in dp. */
public final class EmptyViewHolder extends BaseItemViewHolder<EmptyItemModel> {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(EmptyItemModel item) {
        super.bind(item);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = (int) DimenUtils.dpToPx(itemView.getContext().getResources(), item.getHeight());
        itemView.setLayoutParams(params);
    }
}
