package unnamed;

import android.view.View;
import android.widget.TextView;

import com.uma.musicvl.R;

/**
 * The gender picker's rows: the choice's title, in the accent colour when it is the current choice.
 */
final class GenderItemBinder extends ItemBinder<GenderItem> {
    @Override
    public ViewCache2 createReferrer(View view) {
        ViewCache2 cache = new ViewCache2();
        cache.addView(view.findViewById(R.id.vk_gender_title));
        return cache;
    }

    @Override
    public void bind(ViewCache2 holder, GenderItem item, int position) {
        TextView title = holder.getView(R.id.vk_gender_title);
        title.setText(item.getTitleRes());
        if (item.getCheckColorAttr() != 0) {
            title.setTextColor(ThemeTints.resolveThemeColor(title.getContext(), item.getCheckColorAttr()));
        }
    }
}
