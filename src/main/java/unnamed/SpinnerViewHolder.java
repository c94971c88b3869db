/*
 * List row with an optional title and a spinner whose choices come from the array resource given
 * by the item's getIndex. bind fills the adapter, enables both views according to the item's
 * visible flag, and selects the position returned by the item's index provider. Selections the
 * user makes afterwards are passed to the item's index listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.uma.musicvl.R;

public final class SpinnerViewHolder extends BaseItemViewHolder<ViewState2> implements AdapterView.OnItemSelectedListener {
	private final SpinnerTitleBinding binding;
	private int selectedPosition;

	public SpinnerViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkNotNullParameter(itemView, "itemView");
		SpinnerTitleBinding df = SpinnerTitleBinding.bind(itemView);
		Intrinsics.checkNotNullExpressionValue(df, "bind(itemView)");
		this.binding = df;
		// -1 matches no spinner position until bind records the current one.
		this.selectedPosition = -1;
	}

	@Override
	public void bind(ViewState2 item) {
		Intrinsics.checkNotNullParameter(item, "item");
		super.bind(item);
		if (item.getLabel() != null) {
			this.binding.title.setText(item.getLabel());
			// A missing title is GONE, so it takes no space.
			this.binding.title.setVisibility(View.VISIBLE);
		} else {
			this.binding.title.setVisibility(View.GONE);
		}
		// getIndex is used as the array resource id for the spinner's entries.
		ArrayAdapter adapter = ArrayAdapter.createFromResource(this.itemView.getContext(), item.getIndex(), R.layout.item_settings_spinner_item);
		Intrinsics.checkNotNullExpressionValue(adapter, "createFromResource(itemV\u2026em_settings_spinner_item)");
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.binding.spinner.setAdapter(adapter);
		this.binding.title.setEnabled(item.getVisible());
		this.binding.spinner.setEnabled(item.getVisible());
		// selectedPosition is set before the listener is attached. When the spinner reports its
		// initial selection, that callback matches this value and is not passed on as a user
		// change.
		this.selectedPosition = ((Number) item.getIndexProvider().invoke()).intValue();
		this.binding.spinner.setSelection(((Number) item.getIndexProvider().invoke()).intValue());
		this.binding.spinner.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		// Reselecting the current position is ignored, so the listener hears only actual changes.
		if (position == this.selectedPosition) return;
		getItem().getIndexListener().invoke(Integer.valueOf(position));
		this.selectedPosition = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
