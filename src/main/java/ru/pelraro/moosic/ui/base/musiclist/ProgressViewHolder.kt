/*
 * View holder for the adapter's trailing progress row, adding nothing to BaseViewHolder4.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.View

import unnamed.BaseViewHolder4

class ProgressViewHolder(itemView: View) : BaseViewHolder4(itemView)
