/*
 * A text view whose scrollTo does nothing, so any call to scroll it leaves its content at its
 * current offset.
 */
package ru.pelraro.moosic.ui.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class NoScrollTextView extends AppCompatTextView {
   public NoScrollTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public void scrollTo(int x, int y) {
   }
}
