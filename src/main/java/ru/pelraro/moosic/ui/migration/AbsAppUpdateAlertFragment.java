/*
 * Base class for the alert screens that AppUpdateAlertActivity hosts. Companion.createFragment
 * picks the concrete subclass for an UpdateType and stores the type's ordinal in the arguments
 * under "update_type". onCreate reads that ordinal back into updateType, so getUpdateType works
 * only after onCreate. onViewCreated takes the view from the subclass's getButton and attaches a
 * listener that finishes the host activity.
 */
package ru.pelraro.moosic.ui.migration;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ru.pelraro.moosic.ui.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public abstract class AbsAppUpdateAlertFragment extends BaseFragment {

    /**
     * The single Companion instance; callers reach createFragment through it.
     */
    public static final Companion companion = new Companion(null);
    protected AppUpdateAlertActivity.UpdateType updateType;

    /**
     * Must return a view from the subclass's current binding. onViewCreated calls it after super.onViewCreated, so the
     * binding has to exist by then.
     */
    public abstract TextView getButton();

    /**
     * If onCreate has not stored a type yet, throwUninitializedPropertyAccessException throws, so
     * the null return after it is never reached.
     */
    protected final AppUpdateAlertActivity.UpdateType getUpdateType() {
        AppUpdateAlertActivity.UpdateType updateType = this.updateType;
        if (updateType != null) {
            return updateType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("updateType");
        return null;
    }

    protected final void setUpdateType(AppUpdateAlertActivity.UpdateType updateType) {
        Intrinsics.checkNotNullParameter(updateType, "<set-?>");
        this.updateType = updateType;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // values() turns the stored ordinal back into the enum, e.g. 2 gives FEED_FOLLOWING. If
        // the key is missing, Bundle.getInt returns 0, which gives NON_INTERACTIVE_ENABLED.
        setUpdateType(AppUpdateAlertActivity.UpdateType.values()[requireArguments().getInt("update_type")]);
    }
    

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both NON_INTERACTIVE types share one fragment class, which tells them apart by the
         * stored type.
         */
        public final AbsAppUpdateAlertFragment createFragment(AppUpdateAlertActivity.UpdateType updateType) {
            AbsAppUpdateAlertFragment fragment;
            switch (updateType) {
                case NON_INTERACTIVE_ENABLED:
                case NON_INTERACTIVE_DISABLED:{
                    fragment = new AppUpdateAlertFragmentNonInteractive();
                    break;
                }
                case FEED_FOLLOWING:{
                    fragment = new AppUpdateAlertFragmentFeedFollowing();
                    break;
                }
                case CELEBRITY_PLAYLISTS:{
                    fragment = new AppUpdateAlertFragmentCelebrityPlaylists();
                    break;
                }
                // Every constant has its own case, so this branch only keeps the switch exhaustive
                // in the way a Kotlin when does.
                default:{
                    throw new NoWhenBranchMatchedException();
                }
            }
            Bundle args = new Bundle();
            // The value is stored as an ordinal, so reordering the enum changes which type
            // existing arguments decode to.
            args.putInt("update_type", updateType.ordinal());
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Every alert's button does the same thing: it calls finish() on requireActivity().
     */
    private static final void onActionClick(AbsAppUpdateAlertFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.requireActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The lambda captures this fragment, so the click finishes whichever activity hosts the
        // fragment at that moment.
        getButton().setOnClickListener(v -> AbsAppUpdateAlertFragment.onActionClick(this, v));
    }
}
