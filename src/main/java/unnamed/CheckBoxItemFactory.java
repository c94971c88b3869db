/*
 * Binds ScopeItem rows that show one CheckBox. createReferrer stores the row view in a ViewCache2,
 * and bindWithFlags later reads the CheckBox back from that cache by ResIds.scopeCheckBox to set
 * its text and checked state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxItemFactory extends ItemBinder<ScopeItem>{

    @Override
    public ViewCache2 createReferrer(final View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        // The whole row view goes into the cache, so the CheckBox lookup in bindWithFlags is
        // served from this ViewCache2.
        final ViewCache2 pat = new ViewCache2();
        pat.addView(view);
        return pat;
    }

    @Override
    public void bind(final ViewCache2 viewCache2, final ScopeItem scopeItem, int i) {
        Intrinsics.checkNotNullParameter(viewCache2, "referrer");
        Intrinsics.checkNotNullParameter(scopeItem, "item");
    }

    @Override
    public void bindWithFlags(final ViewCache2 viewCache2, final ScopeItem scopeItem, int i, boolean b) {
        Intrinsics.checkNotNullParameter(viewCache2, "referrer");
        Intrinsics.checkNotNullParameter(scopeItem, "item");
        super.bindWithFlags(viewCache2, scopeItem, i, b);
        // The cast requires the cached view under this id to be a CheckBox. The description passes
        // through normalizeLine before it is shown.
        final CheckBox checkBox = (CheckBox)viewCache2.getView(ResIds.scopeCheckBox);
        checkBox.setText(StringExtensionsKt.normalizeLine(scopeItem.getDescription()));
        checkBox.setChecked(b);
    }
}
