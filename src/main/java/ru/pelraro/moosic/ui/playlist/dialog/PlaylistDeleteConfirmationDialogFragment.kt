/*
 * Shows a dialog asking the user to confirm deleting one playlist, which is read from the database
 * by the id in the fragment arguments. While the deletion runs, the dialog hides its buttons and
 * shows a looping animated icon, and it closes once the playlist is reported removed.
 * onCreateDialog builds the view, loads the playlist and prepares the icon, and onDialogShow then
 * fills in the name and wires the buttons. The fragment listens to trackFlagChanged only between
 * onResume and onPause, and it treats any event for this playlist's id as the playlist's removal.
 */
package ru.pelraro.moosic.ui.playlist.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import unnamed.App2
import androidx.fragment.app.DialogFragment
import unnamed.BitmapUtils
import unnamed.DialogDeletePlaylistConfirmationBinding
import unnamed.PlaylistRepository
import unnamed.ToastMessage

class PlaylistDeleteConfirmationDialogFragment : DialogFragment(), PlaylistRepository.TrackFlagListener {
    private lateinit var binding: DialogDeletePlaylistConfirmationBinding
    private lateinit var playlistView: PlaylistView
    private lateinit var animatedDrawable: Drawable

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated here because the view is handed to AlertDialog through setView;
        // every later method reads binding, so they all depend on this method running first.
        binding = DialogDeletePlaylistConfirmationBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(activity)
            .setView(binding.containerView)
            .setCancelable(false)
            .create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Replacing the window background with a transparent color leaves only the inflated layout
        // visible.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        isCancelable = true
        // This throws if the arguments are missing or no playlist has the stored id; newInstance
        // is what stores that id under "playlist_id".
        playlistView = App2.getDatabase().playlistDao.getViewById(requireArguments().getLong("playlist_id"))!!
        // Buttons and the name are wired only when the dialog is shown, after its view is
        // attached.
        dialog.setOnShowListener { di -> onDialogShow(di) }
        initAnimatedIcon(binding.containerView)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Listening only while resumed means a removal reported while paused is not heard; a
        // playlist no longer stored was removed meanwhile, so the dialog closes now.
        App2.getDataManager().appServices.playlistRepository.trackFlagChanged += this
        if (App2.getDatabase().playlistDao.getViewById(playlistView._id) == null) onPlaylistRemoved()
    }

    override fun onPause() {
        super.onPause()
        App2.getDataManager().appServices.playlistRepository.trackFlagChanged -= this
    }

    /**
     * The flag value is ignored: any change reported for this playlist's id counts as removal.
     * Handling is posted to the UI thread because onPlaylistRemoved touches views.
     */
    override fun onTrackFlagChanged(playlistId: PlaylistId, flag: Boolean) {
        if (!isAdded) return

        if (playlistId._id == playlistView._id) {
            requireActivity().runOnUiThread { onPlaylistRemoved() }
        }
    }

    /**
     * The isAdded guard stops a late event from dismissing a detached fragment; the buttons are
     * restored and the animation stopped before dismissing.
     */
    private fun onPlaylistRemoved() {
        if (!isAdded) return

        showConfirmation()
        dismiss()
    }

    /**
     * Both branches load the same resource, but cast it to the platform drawable on API 24+ and to
     * the compat drawable below that. The cast throws if the loaded type differs. Each end
     * callback calls startAnimation, so the icon loops until the fragment is no longer added.
     */
    private fun initAnimatedIcon(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            animatedDrawable =
                BitmapUtils.getDrawableById(requireContext(), R.drawable.ic_loading_note_animated) as AnimatedVectorDrawable
            (animatedDrawable as AnimatedVectorDrawable).registerAnimationCallback(object : Animatable2.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    startAnimation()
                }
            })
        } else {
            animatedDrawable = BitmapUtils.getDrawableById(
                requireContext(),
                R.drawable.ic_loading_note_animated
            ) as AnimatedVectorDrawableCompat
            (animatedDrawable as AnimatedVectorDrawableCompat).registerAnimationCallback(object :
                Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    startAnimation()
                }
            })
        }

        view.findViewById<ImageView>(R.id.iconMusic)!!.setImageDrawable(animatedDrawable)
    }

    private fun showConfirmation() {
        binding.cancelButton.visibility = View.VISIBLE
        binding.deleteButton.visibility = View.VISIBLE

        binding.iconMusic.visibility = View.GONE

        stopAnimation()
    }

    private fun showLoading() {
        binding.cancelButton.visibility = View.GONE
        binding.deleteButton.visibility = View.GONE

        binding.iconMusic.visibility = View.VISIBLE

        startAnimation()
    }

    /**
     * Starting is posted to the icon view's queue rather than done inline, and the isAdded check
     * ends the loop once the fragment leaves.
     */
    private fun startAnimation() {
        if (!isAdded) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.iconMusic.post {
                (animatedDrawable as AnimatedVectorDrawable).start()
            }
        } else {
            binding.iconMusic.post {
                (animatedDrawable as AnimatedVectorDrawableCompat).start()
            }
        }
    }

    private fun stopAnimation() {
        if (!isAdded) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.iconMusic.post {
                (animatedDrawable as AnimatedVectorDrawable).stop()
            }
        } else {
            binding.iconMusic.post {
                (animatedDrawable as AnimatedVectorDrawableCompat).stop()
            }
        }
    }

    private fun onDialogShow(di: DialogInterface?) {
        binding.playlistName.text = playlistView.name
        binding.cancelButton.setOnClickListener { onCancelClick() }
        binding.deleteButton.setOnClickListener { onDeleteClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onDeleteClick() {
        deletePlaylist()
    }

    /**
     * Only the track ids that belong exclusively to this playlist are collected, and they are
     * enqueued before the search engine is checked.
     */
    private fun deletePlaylist() {
        val tracks = App2.getDatabase().trackDao.listExclusivePlaylistTrackIds(playlistView)
        App2.getDataManager().tracklistStore.enqueueTracks(playlistView, tracks)

        if (App2.getSearchEngine().isActive) {
            // Both the fragment and its dialog become non-cancelable, so back and outside taps
            // cannot close it mid-deletion; it closes through onPlaylistRemoved.
            isCancelable = false
            dialog!!.setCancelable(false)

            binding.containerView.gravity = Gravity.CENTER_HORIZONTAL
            binding.label.text = getString(R.string.deleting_playlist)
            binding.playlistName.gravity = Gravity.CENTER_HORIZONTAL

            showLoading()

            // Removal is not done here; the dialog waits for trackFlagChanged, or for the database
            // check in onResume, to report it.
            App2.getDataManager()
                .appServices
                .playlistRepository
                .requestPlaylistUpdate(playlistView)
        } else {
            dismiss()
            ToastMessage(R.string.player_network_error).show()
        }
    }

    companion object {
        /**
         * The id is stored under "playlist_id", the key onCreateDialog reads back.
         */
        fun newInstance(playlistId: PlaylistId): PlaylistDeleteConfirmationDialogFragment {
            val fragment = PlaylistDeleteConfirmationDialogFragment()
            val args = Bundle()
            args.putLong("playlist_id", playlistId._id)
            fragment.arguments = args
            return fragment
        }
    }
}
