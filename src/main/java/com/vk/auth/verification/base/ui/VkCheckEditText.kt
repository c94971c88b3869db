/*
 * Provides a verification-code input made of per-digit cells in a horizontal RecyclerView driven
 * by DigitCellAdapter. A hidden TextView holds the joined code. Each cell edit reaches
 * onDigitInput, which updates digitBuffer, moves focus to a neighboring cell and copies the buffer
 * into the hidden view. Text watchers and textChanges() observe that hidden view, so outside code
 * sees the whole code as one string. An error text below the cells is shown by showError and
 * cleared by the next digit input.
 */
package com.vk.auth.verification.base.ui

import android.content.Context
import android.graphics.Rect
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ContextThemer
import unnamed.DigitCellAdapter
import unnamed.DigitInputListener
import unnamed.EventStream
import unnamed.SwitchControl
import unnamed.TextLayoutInfo
import unnamed.TextViewHelper
import unnamed.TextViewUtils
import unnamed.VerificationLayouts
import unnamed.VerificationViewIds
import unnamed.ViewUtils2

/**
 * Используется для ввода цифр кода подтверждения
 */
open class VkCheckEditText @JvmOverloads constructor(
        ctx: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(ContextThemer.wrap(ctx), set, defStyleAttr, defStyleAttr), DigitInputListener {

    companion object {
        const val MAX_LENGTH = 6
    }

    /**
     * Holds the digits in cell order and is the only source copied into inputView after each
     * change.
     */
    private val digitBuffer = StringBuilder(MAX_LENGTH)

    private val inputView: TextView
    private val recycler: RecyclerView
    private var adapter: DigitCellAdapter
    private val errorView: TextView

    private var errorShown = false

    init {
        val view = LayoutInflater.from(context).inflate(VerificationLayouts.checkEditText, this, true)

        // Created in code and kept hidden; it only carries the code text for getText, watchers and
        // textChanges.
        inputView = TextView(context)
        ViewUtils2.hide(inputView)
        (view as ViewGroup).addView(inputView)

        recycler = view.findViewById(VerificationViewIds.recycler)
        // The adapter gets this view as its DigitInputListener, so cell edits are routed to
        // onDigitInput.
        adapter = DigitCellAdapter(this, 0)
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        errorView = view.findViewById(VerificationViewIds.edit_text_error)

        orientation = VERTICAL
    }

    /**
     * Positions 0 through itemCount inclusive are visited; entries are null where the lookup
     * yields no SwitchControl, so callers use safe calls.
     */
    private fun getCellViews(): List<SwitchControl?> {
        val result = mutableListOf<SwitchControl?>()
        for (i in 0..adapter.itemCount) {
            // view holder of the cell at position i, null when it is not a digit cell
            result.add(recycler.U(i) as? SwitchControl)
        }
        return result
    }

    private fun focusCell(index: Int) {
        // The range check makes moves to -1 skip focusing, for example after deleting in cell 0; a
        // position with no SwitchControl returns early too.
        if (index in 0..adapter.itemCount) {
            val key = recycler.U(index)
            val vh: SwitchControl = key as? SwitchControl ?: return
            vh.requestFocus()
        }
    }

    fun getEnteredText(): String = TextViewHelper.readText(inputView)

    fun removeTextWatcher(watcher: TextWatcher) {
        inputView.removeTextChangedListener(watcher)
    }

    /**
     * Always returns 0 regardless of which cell is focused.
     */
    fun getSelection(): Int {
        // Do nothing
        return 0
    }

    fun setDigitsNumber(digitsNumber: Int) {
        adapter.setDigitsNumber(digitsNumber)
    }

    fun getText(): String = inputView.text.toString()

    fun setIsEnabled(enabled: Boolean) {
        for (vh in getCellViews()) {
            vh?.setEnabled(enabled)
        }
    }

    fun setSelection(index: Int) {
        focusCell(index)
    }

    fun addTextWatcher(watcher: TextWatcher) {
        inputView.addTextChangedListener(watcher)
    }

    fun setText(value: String) {
        // StringBuilder.replace clamps the end to the current length, so with buffer "12" and
        // value "3456" the buffer becomes "3456".
        digitBuffer.replace(0, MAX_LENGTH, value)
        getCellViews().forEachIndexed { index, vh ->
            vh?.setLabel(value.getOrNull(index)?.toString() ?: "")
        }
        inputView.text = digitBuffer.toString()
    }

    fun showError(errorText: String) {
        errorView.text = errorText
        ViewUtils2.makeVisible(errorView)
        errorShown = true
        for (vh in getCellViews()) {
            vh?.setVisible(errorShown)
        }
    }

    /**
     * Focus entering this view always lands on the first cell, whatever the direction.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        focusCell(0)
        return true
    }

    override fun onDigitInput(digit: String, cellIndex: Int) {
        var selectNextCellIndex: Int

        // An empty digit means deletion. With buffer "123" and cellIndex 2 the buffer becomes "12"
        // and focus moves to cell 1. cellIndex must be below the buffer length, or deleteCharAt
        // throws.
        if (digit.isEmpty()) {
            digitBuffer.deleteCharAt(cellIndex)
            selectNextCellIndex = cellIndex - 1
        } else {
            // The digit is inserted at cellIndex. With buffer "12", digit "3" at cell 2 gives
            // "123", and focus moves to cell 3.
            digitBuffer.replace(cellIndex, cellIndex, digit)
            selectNextCellIndex = cellIndex + 1
        }

        focusCell(selectNextCellIndex)
        // Setting the hidden view's text notifies added watchers and the textChanges stream.
        inputView.text = digitBuffer.toString()

        // The first digit input after showError hides the error text and resets every cell's
        // visibility flag.
        if (errorShown) {
            errorShown = false
            ViewUtils2.hide(errorView)
            for (vh in getCellViews()) {
                vh?.setVisible(errorShown)
            }
        }
    }

    fun textChanges(): EventStream<TextLayoutInfo> {
        return TextViewUtils.textChangeEvents(inputView)
    }
}
