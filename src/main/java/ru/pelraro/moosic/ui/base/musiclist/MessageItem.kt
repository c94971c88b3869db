/*
 * Shows a message row with an optional button and stretches the row to fill free vertical space in
 * its RecyclerView. Factory inflates the layout and hands the list callback to ViewHolder as a
 * ConnectionHandle. bind2 fills the text from Data, and a click on the button calls close on that
 * handle. Height is set at two points: after the first layout, from screen metrics when the row is
 * the list's only child, and on attach, from the heights of the other children.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.uma.musicvl.R
import unnamed.ClickTarget
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ConnectionHandle
import unnamed.DataSourceCallback
import unnamed.ItemMessageBinding
import unnamed.TappableItem
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory
import unnamed.setHeight

class MessageItem {
	class Data(val message: String, val subtitle: String? = null): TappableItem(factory, ClickTarget.None) {

		/**
		 * Equality is by value on message and subtitle, so two Data objects with the same texts
		 * count as the same item.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true

			if (other?.javaClass != javaClass) return false

			other as Data

			if (message != other.message) return false
			if (subtitle != other.subtitle) return false

			return true
		}

		override fun hashCode(): Int {
			var result = message.hashCode()
			result = 31 * result + (subtitle?.hashCode() ?: 0)
			return result
		}
	}

	class ViewHolder(private val binding: ItemMessageBinding, private val callback: ConnectionHandle): BaseViewHolder4(binding.root), ViewCallbacks, View.OnClickListener {

		init {
			binding.buttonView.setOnClickListener(this)

			// код для забора всей доступной высоты
			if (ViewCompat.isLaidOut(itemView) && !itemView.isLayoutRequested) adjustHeight()
			else itemView.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
				override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
					// The listener removes itself first, so the adjustment runs on one layout pass
					// only.
					view.removeOnLayoutChangeListener(this)
					adjustHeight()
				}
			})
		}

        private fun adjustHeight() {
            var num = -1
            var iArr: IntArray
            var i: Int
            // If the parent is not a RecyclerView, the cast throws, num stays -1 and no height is
            // set.
            try {
                val recyclerView = itemView.parent as RecyclerView
                num = recyclerView.childCount
                iArr = IntArray(2)
                recyclerView.getLocationInWindow(iArr)
                i = iArr[1]
            } catch (e: Exception) {
                e.printStackTrace()
                i = 0
            }

            if (1 == num) {
                // For example, a screen of 2000, a list top of 100, a bottom panel of 150 and a
                // playing track with a miniplayer of 120 give 2000-100-150-120 = 1630.
                itemView.setHeight(App2.getLayoutDimensions().screenSize.height - i - App2.getLayoutDimensions().bottomPanelHeight - if (App2.getPlayer().playbackData.currentTrack != null) App2.getLayoutDimensions().miniplayerHeight else 0)
            }
        }

		override fun bind2(data: Any, position: Int) {
			data as Data
			super.bind2(data, position)
			binding.messageView.text = data.message
			if (data.subtitle == null) binding.buttonView.visibility = View.GONE
			else {
				binding.buttonView.visibility = View.VISIBLE
				binding.buttonView.text = data.subtitle
			}
		}

		override fun onViewAttached() {
			val recyclerView = itemView.parent as RecyclerView
			val count = recyclerView.childCount
			if (count > 1) {
				var height = 0
				(0 until count - 1).forEach { height += recyclerView.getChildAt(it).height }
				height = recyclerView.height - height
				if (height > 0) itemView.setHeight(height)
			}
		}

		override fun onClick(v: View?) {
			if (v == binding.buttonView) callback.close()
		}
	}

	class Factory: ViewHolderFactory(R.layout.item_message) {
		/**
		 * The callback must be a ConnectionHandle, or the cast throws.
		 */
		override fun createViewHolder(layoutInflater: LayoutInflater, root: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 = ViewHolder(ItemMessageBinding.inflate(layoutInflater, root, false), callback as ConnectionHandle)
	}

	companion object {
		val factory = Factory()
	}
}
