/*
 * Shows a bottom sheet with two gender choices and reports the one the user taps. The constructor
 * builds the item list once and marks the current selection with an accent value. show() binds
 * that list into sheet content with a click handler that routes back through onItemClicked.
 * onItemClicked maps the tapped item's id to a Gender4 and invokes the callback. The built sheet
 * is kept in dialog, which the static getDialog and setDialog accessors read and replace.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public final class DialogGenderPicker {
    public static final Companion companion = new Companion(null);

    private final Context context;
    private final Function1<Gender4, Unit> onGenderSelected;
    private final List<GenderItem> items;
    private BottomSheetBuilder dialog;

    public DialogGenderPicker(Context context, Function1<? super Gender4, Unit> onGenderSelected, Gender4 selected) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onGenderSelected, "onGenderSelected");
        Intrinsics.checkNotNullParameter(selected, "selected");
        this.context = context;
        // The cast narrows the callback's wildcard type; it is only ever invoked with Gender4
        // values.
        this.onGenderSelected = (Function1<Gender4, Unit>) onGenderSelected;
        // The list order is fixed: male first, then female.
        this.items = CollectionsKt.mutableListOf(buildItem(Gender4.MALE, selected), buildItem(Gender4.FEMALE, selected));
    }

    /**
     * gender2 is the current selection, so only the matching item gets Palette.accent and the
     * other gets 0; the gender id fills both the first and fourth arguments.
     */
    private final GenderItem buildItem(Gender4 gender, Gender4 gender2) {
        return new GenderItem(
                gender.getId(),
                gender2 == gender ? Palette.accent : 0,
                gender == Gender4.MALE ? StringRes.MALE_TITLE : StringRes.FEMALE_TITLE,
                gender.getId(),
                false,
                0,
                false,
        112,
                null
        );
    }

    public static final void setDialog(DialogGenderPicker picker, BottomSheetBuilder bottomSheetBuilder) {
        picker.dialog = bottomSheetBuilder;
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void onItemClicked(DialogGenderPicker dialogGenderPicker, GenderItem genderItem) {
        // This relies on each item's id being the Gender4 id set in buildItem, so that fromId maps
        // it back to the same gender.
        dialogGenderPicker.onGenderSelected.invoke(Gender4.Companion.fromId(genderItem.getId()));
    }

    public static final BottomSheetBuilder getDialog(DialogGenderPicker dialogGenderPicker) {
        return dialogGenderPicker.dialog;
    }

    public final void show() {
        SheetContent build = new SheetContent.Builder()
                .setLayout(LayoutRes.layout, LayoutInflater.from(context))
                .setBinder(new GenderItemBinder())
                .setClickListener(new ItemClickHandler(this))
                .build();
        build.setItems(items);
        // Each call to show() replaces any previously stored sheet with a newly created one.
        this.dialog = ((BottomSheetBuilder.SimpleBottomSheetBuilder) BottomSheetBuilder.Companion.create(
                new BottomSheetBuilder.SimpleBottomSheetBuilder(context, null, 2, null),
                build,
                false,
                false,
                6,
                null
        )).setTag("choose_gender");
    }
}
