package unnamed;

import android.view.View;

/**
 * A tap on a row of the gender picker: the picker reports the gender and its sheet closes.
 */
final class ItemClickHandler implements SheetContent.ClickListener<GenderItem> {
    private final DialogGenderPicker picker;

    ItemClickHandler(DialogGenderPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view, GenderItem item, int position) {
        DialogGenderPicker.onItemClicked(picker, item);
        BottomSheetBuilder dialog = DialogGenderPicker.getDialog(picker);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
