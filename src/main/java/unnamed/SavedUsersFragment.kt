/*
 * Shows saved accounts in a horizontal list, lets the user pick one to continue as, and offers an
 * edit mode where accounts can be removed after a confirmation dialog. The adapter is built in
 * onCreate, before any view exists; its callbacks send a selection to the presenter and a removal
 * request to a dialog. onViewCreated wires the recycler, buttons and legal notes, and only then
 * attaches this view to the presenter. The selected user id survives recreation under the
 * saved-state key that createPresenter reads back.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.uma.musicvl.R
import com.vk.dto.common.id.UserId

open class SavedUsersFragment : ImageBaseFragment<ExchangeLoginPresenter>(), SavedUsersView {

    /**
     * Fixed default returned by isUserRemovalAllowed; subclasses change removal by overriding that
     * method, not this value.
     */
    private val allowUserRemoval = true
    private lateinit var recycler: RecyclerView
    private lateinit var adapter: ExchangeUsersAdapter
    private lateinit var authTimer: DelayedProgressDialog
    private lateinit var useAnotherAccountButton: View
    /**
     * Nullable because the layout may lack this view; it is looked up with a safe call and every
     * use goes through ?.
     */
    private var secondaryButton: View? = null
    private lateinit var settingsButton: View
    private lateinit var settingsDoneButton: View
    private lateinit var disabledSettingsButtons: Group
    private lateinit var legalNotesView: TextView
    private lateinit var termsController: LegalNotesBinder
    /**
     * Kept so onDestroyView can remove the exact instance that was added.
     */
    private lateinit var userItemDecoration: RecyclerView.ItemDecoration

    /**
     * Must run before the visibility changes it animates, since the delayed transition records the
     * start state now. The recycler and its children are excluded, so this fade does not animate
     * the adapter's delete-mode change.
     */
    private fun beginSettingsTransition() {
        TransitionManager.beginDelayedTransition(
            view as ViewGroup, TransitionSet()
                .addTransition(Fade())
                .excludeTarget(recycler, true)
                .excludeChildren(recycler, true)
        )
    }

    /**
     * Enters delete mode by hiding the normal button group and showing the done button;
     * onSettingsDoneClick reverses both steps.
     */
    private fun onSettingsClick(view: View) {
        beginSettingsTransition()
        adapter.setDeleteMode(true)
        ViewExtensionsKt2.makeInvisible(disabledSettingsButtons)
        ViewExtensionsKt2.makeVisible(settingsDoneButton)
    }

    /**
     * With two or more users the label names the selected one, e.g. users[1].name for index 1.
     * With zero or one user the generic label is used and the list is never indexed.
     */
    private fun updateProceedButton(silentUsers: List<UserItem>, selectedUserIndex: Int) {
        continueButton?.text = if (silentUsers.size > 1) {
            getString(R.string.proceedAsUser, silentUsers[selectedUserIndex].name)
        } else {
            getString(R.string.proceedAs)
        }
    }

    private fun onSettingsDoneClick(view: View) {
        beginSettingsTransition()
        adapter.setDeleteMode(false)
        ViewExtensionsKt2.makeVisible(disabledSettingsButtons)
        ViewExtensionsKt2.hide(settingsDoneButton)
    }

    /**
     * When users has two or more entries, selectedUserIndex must be a valid index into it.
     */
    override fun showUsers(users: List<UserItem>, selectedUserIndex: Int) {
        adapter.setUsers(users, selectedUserIndex)
        updateProceedButton(users, selectedUserIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated, so the adapter instance belongs to the
        // fragment and is reused when the view is recreated.
        adapter = ExchangeUsersAdapter(
            { silentUsers, selectedUserIndex ->
                presenter.setUserId(silentUsers[selectedUserIndex].id)
                // The presenter records the chosen id before the label is refreshed to match.
                updateProceedButton(silentUsers, selectedUserIndex)
            },
            { silentUsers, selectedUserIndex ->
                showRemoveDialog(silentUsers, selectedUserIndex)
            },
            isUserRemovalAllowed()
        )
    }

    /**
     * The user is captured before the dialog opens, so confirming removes that item. Cancel has no
     * listener and only closes the dialog.
     */
    private fun showRemoveDialog(silentUsers: List<UserItem>, selectedUserIndex: Int) {
        val user: UserItem = silentUsers[selectedUserIndex]

        AlertDialog.Builder(requireContext())
            .setMessage(R.string.removeAccountMessage)
            .setTitle(R.string.removeAccountTitle)
            .setPositiveButton(R.string.removeAccountConfirm) { _, _ -> presenter.removeUser(user) }
            .setNegativeButton(R.string.removeAccountCancel, null)
            .show()
    }

    override fun updateUser(silentUser: UserItem) =
        adapter.updateUser(silentUser)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutRes.fragmentSavedUsers, container, false)

    /**
     * Clears the legal notes binding and detaches the decoration, which holds the old root view,
     * before the presenter and superclass tear down.
     */
    override fun onDestroyView() {
        termsController.clear()
        recycler.removeItemDecoration(userItemDecoration)
        presenter.onDestroy()
        super.onDestroyView()
    }

    /**
     * The initial id is null on first creation, or whenever onSaveInstanceState had no id to
     * store.
     */
    override fun createPresenter(savedInstanceState: Bundle?) =
        newPresenter(
            bundle = savedInstanceState,
            initialUserId = if (savedInstanceState?.containsKey("SELECTED_USER_ID") == true) {
                savedInstanceState.getParcelable("SELECTED_USER_ID")
            } else {
                null
            }
        )

    /**
     * Override hook for subclasses; the default ignores the bundle and passes only the id.
     */
    protected open fun newPresenter(
        bundle: Bundle?,
        initialUserId: UserId?
    ) = ExchangeLoginPresenter(initialUserId)

    override fun getVerificationType(): AuthScreen =
        AuthScreen.START_PROCEED_AS

    /**
     * Read once, when the adapter is built in onCreate, so a later change does not affect an
     * existing adapter.
     */
    protected open fun isUserRemovalAllowed(): Boolean =
        allowUserRemoval

    override fun setLoading(isLoading: Boolean) {
        // Does nothing when the layout has no continue button.
        continueButton?.isEnabled = !isLoading
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only for a non-null id, which is why createPresenter checks
        // containsKey first.
        presenter.userId?.also {
            outState.putParcelable("SELECTED_USER_ID", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These !! lookups fail fast if a required view is missing; the secondary and
        // pending-action buttons are optional.
        recycler = view.findViewById<RecyclerView>(R.id.recycler)!!
        recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recycler.adapter = adapter
        // Zero makes item change animations instant, so a selection or user update redraws without
        // a cross-fade.
        recycler.itemAnimator?.changeDuration = 0L
        userItemDecoration = UserSpacingDecoration(view)
        recycler.addItemDecoration(userItemDecoration)
        continueButton?.also {
            ViewExtensionsKt2.setClickListenerWithDefaultDelay(it) {
                presenter.onContinueClick()
            }
        }
        authTimer = DelayedProgressDialog(
            ServiceRegistry.getUiRouter().getStatusIndicator(requireActivity(), false), 0L, 2, null
        )
        useAnotherAccountButton = view.findViewById<View>(R.id.use_another_account)!!.also {
            ViewExtensionsKt2.setClickListenerWithDefaultDelay(it) { presenter.onLoginClick() }
        }
        secondaryButton = view.findViewById<View>(R.id.secondary_button)?.also {
            ViewExtensionsKt2.setClickListenerWithDefaultDelay(it) { presenter.onSignUpClick() }
        }
        settingsButton = view.findViewById<View>(R.id.settings)!!.also {
            it.setOnClickListener { v ->  onSettingsClick(v) }
        }
        settingsDoneButton = view.findViewById<View>(R.id.settings_done)!!.also {
            it.setOnClickListener { v -> onSettingsDoneClick(v) }
        }
        disabledSettingsButtons = view.findViewById<Group>(R.id.disabled_settings_buttons)!!
        legalNotesView = view.findViewById<TextView>(R.id.exchange_login_legal_notes)!!
        // Receives the continue button's text as it is at this moment, or an empty string when
        // there is no such button.
        termsController = LegalNotesBinder(
            presenter,
            legalNotesView,
            continueButton?.text?.toString() ?: "",
            true, 0, null
        )
        view.findViewById<View>(R.id.pending_action_button)?.also {
            ViewExtensionsKt2.setClickListenerWithDefaultDelay(it) {
                presenter.dispatchPendingAction()
            }
        }
        // Comes last because every lateinit view field must already be set; if the presenter
        // called setInteractionLocked earlier, reading an unset field would throw.
        presenter.attachView(this)
    }

    // A true flag locks the user list and disables the account buttons
    override fun setInteractionLocked(isLocked: Boolean) {
        adapter.setLocked(isLocked)
        useAnotherAccountButton.isEnabled = !isLocked
        secondaryButton?.isEnabled = !isLocked
        // The done button is never disabled here, so an open delete mode can still be closed while
        // interaction is locked.
        settingsButton.isEnabled = !isLocked
    }

    /**
     * Gives the first item an 8dp left inset and the last item an 8dp right inset. Every other
     * item gets a 20dp left gap, narrowed to 12dp when the items would not fit across the root
     * view.
     */
    private class UserSpacingDecoration(
        private val rootView: View
    ) : RecyclerView.ItemDecoration() {

        /**
         * Minus one means unset; the width of the first item measured at a non-zero position is
         * then reused for every item.
         */
        private var cachedWidth: Int = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val count = parent.layoutManager?.itemCount ?: 0
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.left += DimenUtils.dpToPx(Resources.getSystem(), 8)
            } else {
                val adapterItemCount = parent.adapter?.itemCount ?: 0
                if (cachedWidth == -1) {
                    cachedWidth = view.width
                }
                // Narrower spacing when all items do not fit into the root view
                val columnWidth = cachedWidth * adapterItemCount + DimenUtils.dpToPx(Resources.getSystem(), 20) * (adapterItemCount - 1)
                val requiredWidth = columnWidth + DimenUtils.dpToPx(Resources.getSystem(), 8) * 2
                // A root width of zero means layout has not happened yet, so the wide 20dp gap is
                // used.
                outRect.left += if (requiredWidth > rootView.width && rootView.width != 0) DimenUtils.dpToPx(Resources.getSystem(), 12) else DimenUtils.dpToPx(Resources.getSystem(), 20)
            }
            // A single item is both first and last, so it gets both 8dp insets.
            if (position == count - 1) {
                outRect.right += DimenUtils.dpToPx(Resources.getSystem(), 8)
            }
        }
    }

    companion object
}
