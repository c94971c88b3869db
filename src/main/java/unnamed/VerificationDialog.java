/*
 * Android view side of phone-number verification. It shows errors in a shortcut dialog, successes
 * as a toast, and the verification question as a bottom sheet whose buttons and cancel action call
 * back into the presenter. Observables passed to applyFilter and applyTransform get progress
 * handling tied to the activity, with ActivityMapper supplying the status indicator. reportResult
 * passes errors to ErrorReportHelper together with this object.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

final public class VerificationDialog implements ErrorReporter {

    private final Activity activity;
    private final CharSequence verifyMessage;
    private final Function2<BottomSheetBuilder.Builder, String, Unit> modalDialogsShower;
    /**
     * Always ActivityMapper.instance; both progress helpers use it to get the activity's status
     * indicator.
     */
    private final Function1<Activity, NoticeDialog> activityMapper;
    private final PhoneValidationContract presenter;

    public static final Companion companion = new Companion(null);


    public VerificationDialog(Activity activity, PhoneValidationContract presenter, CharSequence verifyMessage, Function2<? super BottomSheetBuilder.Builder, ? super String, Unit> modalDialogsShower) {

        this.activity = activity;
        this.presenter = presenter;
        this.verifyMessage = verifyMessage;
        // The wildcard-typed function is narrowed by an unchecked cast, and it is only invoked
        // with a builder and a string.
        this.modalDialogsShower = (Function2<BottomSheetBuilder.Builder, String, Unit>) modalDialogsShower;
        this.activityMapper = ActivityMapper.instance;
    }

    /**
     * Codes match Android's dialog button constants: -1 positive calls onConfirmClick, -3 neutral calls
     * onChangePhoneClick, -2 negative calls onDeclineClick, and any other code reaches no presenter method. The sheet
     * is dismissed first in every case.
     */
    private static final void onVerifyResult(ScreenLifecycleObserver eventDelegate, VerificationDialog dialog, ValidationDialogMetaInfo metaInfo, int i) {
        eventDelegate.dismissIfNeeded();
        if (i != DialogInterface.BUTTON_NEUTRAL) {
            if (i != DialogInterface.BUTTON_NEGATIVE) {
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    dialog.presenter.onConfirmClick(metaInfo);
                }
            } else {
                dialog.presenter.onDeclineClick(metaInfo);
            }
        } else {
            dialog.presenter.onChangePhoneClick(metaInfo);
        }
    }

    /**
     * Static accessor that StopAction uses to reach the presenter of the enclosing dialog.
     */
    public static final PhoneValidationContract getPresenter(VerificationDialog vu) {
        return vu.presenter;
    }

    @Override
    public void showError(String message) {
        // The title and OK label come from string resources. Both dialog callbacks are empty, so
        // choosing OK or dismissing triggers nothing further here.
        String errorTitle = activity.getString(StringRes.vk_auth_error);
        String okButton = activity.getString(StringRes.vk_ok);
        DialogSpec.Action action = new DialogSpec.Action(okButton, null, 2, null);
        DialogSpec.Dialog2 spec = new DialogSpec.Dialog2(errorTitle, message, null, action, null, null, 52, null);
        ServiceRegistry.getUiRouter()
                .showShortcutDialog(activity, spec, new AppNavigator.ShortcutDismissListener() {
                    @Override
                    public void onSelected(DialogSpec.Action action) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
    }

    @Override
    public <T> Observable<T> applyFilter(Observable<T> single) {

        // Progress is tied to this activity and to the status indicator from activityMapper.
        return RxUtils.attachProgress(single, activity, 0L, activityMapper, 2, null);
    }

    @Override
    public void reportResult(VkErrorMapper.VkError error) {
        ErrorReporter.ErrorReportHelper.handleResult(this, error);
    }

    @Override
    public void showSuccess(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reportFailure(String negativeButtonText, ValidationDialogMetaInfo metaInfo) {
        // One observer for the ask-number screen is given to the builder and also dismissed by
        // onVerifyResult, so every button press closes this sheet.
        ScreenLifecycleObserver eventDelegate = new ScreenLifecycleObserver(AuthScreen.VERIFICATION_ASK_NUMBER, false);
        VerificationDialog dialog = this;
        // All three buttons share this callback; onVerifyResult tells them apart by the button
        // code it receives.
        IntCallback callback = code -> onVerifyResult(eventDelegate, dialog, metaInfo, code);
        // The masked phone is formatted into the title resource below.
        String maskedPhone = PhoneFormatter.INSTANCE.maskStars(metaInfo.getPhoneMask());
        // Cancelling the sheet calls onDialogCancel, which none of the three buttons do.
        final class StopAction extends Lambda implements Function0 {
            StopAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                VerificationDialog.getPresenter(VerificationDialog.this)
                        .onDialogCancel(metaInfo);
                return Unit.INSTANCE;
            }
        }
        // Builds the sheet from an icon, a title with the masked phone, the message and three
        // buttons that share one callback, then attaches StopAction as the cancel listener.
        BottomSheetBuilder.Builder builder = ((BottomSheetBuilder.Builder) ((BottomSheetBuilder.Builder) BottomSheetBuilder.Builder.setMessage(((BottomSheetBuilder.Builder) new BottomSheetBuilder.Builder(activity, eventDelegate).withDefaultStyle().setIcon(Drawables.dialogIcon, Attrs.dialogIconTint))
                .setTitle(activity.getString(StringRes.verify_title, maskedPhone)), verifyMessage, 0, 0, 6, null))
                .setPositiveButton(StringRes.verify_positive, callback)
                .setNeutralButton(StringRes.verify_neutral, callback)
                .setNegativeButton(negativeButtonText, callback)
                .setCancelable(false).setExpanded(true))
                .setOnCancelListener(new StopAction());
        // Required confirmations also lock the sheet and make it neither closable nor draggable;
        // optional ones use the builder as it is.
        BottomSheetBuilder.Builder sheet = (BottomSheetBuilder.Builder) (!metaInfo.isOptional() ? (BottomSheetBuilder.Builder) ((BottomSheetBuilder.Builder) builder).lockSheet().setClosable(false).setDraggable(false) : builder);
        // Example: isOptional() true gives the tag "optionalConfirmation", and false gives
        // "requiredConfirmation".
        String confirmation = metaInfo.isOptional() ? "optionalConfirmation" : "requiredConfirmation";
        // Showing the sheet is left to the injected function; this method only builds it and hands
        // it over with the tag.
        modalDialogsShower.invoke(sheet, confirmation);
    }


    @Override
    public <T> Observable<T> applyTransform(Observable<T> observable) {

        // Same progress wiring as applyFilter, but through attachStreamProgress.
        return RxUtils.attachStreamProgress(observable, activity, 0L, activityMapper, 2, null);
    }

    public static final class Companion  {

        private Companion() { }

        /**
         * The static companion field calls this with null; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
