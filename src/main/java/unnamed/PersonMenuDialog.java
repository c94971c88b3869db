/*
 * Bottom dialog for one person, showing their name and avatar and a share action. The constructor
 * loads the person synchronously from the local database, binds the views and wires the share
 * button to the deep-link sharer, analytics and dismissal.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PersonView;

public final class PersonMenuDialog extends BaseDialog {
    public PersonMenuDialog(final Activity activity, PersonId personId) {
        // Passes the dialog tag plus 4 and null, which are forwarded as-is to BaseDialog.
        super(activity, "PersonMenuDialog", null, 4, null);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(personId, "personId");
        DialogPersonMenuBinding binding = DialogPersonMenuBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        final PersonView view = App2.getDatabase().getPersonDataSource().getPersonViewByPersonId(personId);
        // The person must exist in the database, or the constructor throws.
        Intrinsics.checkNotNull(view);
        binding.title.setText(view.getFullName());
        // Loads the avatar at the list size and circle-crops it. The name parts and 24.0f are
        // passed as tags.
        App2.getPhotoCache().loadInto(binding.avatar, view.getAvatar()).setSize(App2.getLayoutDimensions().getAvatarListSize()).setTags(24.0f, view.getFirstName(), view.getLastName()).circleCrop().start();
        // mutate keeps the tint off other users of the same drawable. An alpha of 51 out of 255
        // gives the accent color about 20% opacity.
        binding.avatarOverlay.getForeground().mutate().setTint(ColorUtils.setAlphaComponent(view.getAvatar().getAccentColor(), 51));
        // Sharing needs a share hash, so the button is disabled when it is null.
        binding.shareButton.setEnabled(view.getShareHash() != null);
        binding.shareButton.setOnClickListener(view2 -> onShareClick(activity, view, this, view2));
    }

    /**
     * Shares the person through the deep-link processor, logs a share of type "user" and then
     * closes the dialog.
     */
    private static final void onShareClick(Activity activity, PersonView personView, PersonMenuDialog personMenuDialog, View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(personView, "$person");
        Intrinsics.checkNotNullParameter(personMenuDialog, "this$0");
        App2.getDataManager().getDeepLinkProcessor().share(activity, personView);
        App2.getAnalytics().getContextMenu().onShare("user");
        personMenuDialog.dismiss();
    }
}
