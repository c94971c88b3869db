/*
 * Settings list view holder that fills the version row by formatting a fixed version string into
 * the version text resource.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.settings.Version;

public final class VersionViewHolder extends BaseItemViewHolder<Version> {
   private final VersionViewBinding binding;

   public VersionViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      // The binding is created once per holder and reused by every bind call.
      VersionViewBinding binding = VersionViewBinding.bind(itemView);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
      this.binding = binding;
   }

   @Override
   public void bind(Version item) {
      Intrinsics.checkNotNullParameter(item, "item");
      super.bind(item);
      TextView versionText = this.binding.versionText;
      // The displayed version is the literal passed here, not anything taken from item, so the row
      // shows the same text for every Version.
      versionText.setText(versionText.getResources().getString(R.string.version, "6.1.67"));
   }
}
