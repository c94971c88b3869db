/*
 * A vertical layout that shows a text with '#' tags colored and links made tappable. It collapses
 * long text to six lines behind a toggle view and expands it with a height animation when the
 * toggle is clicked. The child text and toggle views are looked up by id in onFinishInflate, so
 * setExpandableText, measuring and clicks need inflation to have finished. setExpandableText
 * stores the listener, sets visibility and the collapsible flag, and marks a remeasure. The next
 * onMeasure records the full text height and limits lines when needed. A toggle click records the
 * current height, notifies the listener and starts the animation, which moves the layout height
 * between the two recorded heights and keeps touches from the children while it runs.
 */
package ru.pelraro.moosic.ui.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.uma.musicvl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.TextFormatter;

public final class ExpandableTextView extends LinearLayout implements View.OnClickListener {
   public static final ExpandableTextView.Companion COMPANION = new ExpandableTextView.Companion((DefaultConstructorMarker)null);
   /**
    * Characters that end a '#' tag when coloring: space, comma, period, exclamation mark, question
    * mark and newline.
    */
   private static final char[] wordSeparators;
   /**
    * Read by onMeasure to decide whether long text gets the six-line limit and a visible toggle;
    * set from setExpandableText's argument and cleared when an expand animation ends.
    */
   private boolean isCollapsible = true;
   /**
    * Set by setExpandableText and cleared by the next onMeasure while visible, so the line-count
    * pass runs once per new text.
    */
   private boolean needsMeasure = true;
   /**
    * Ids of the child views to look up; they start from resource defaults and are replaced by
    * layout attributes when those are given.
    */
   private int expandableTextViewId;
   private int expandToggleId;
   private boolean isAnimating;
   private TextView textView;
   private View toggleView;
   /**
    * Layout height at the moment the toggle was clicked, the animation's starting height.
    */
   private int collapsedHeight;
   /**
    * Measured height of the text view with unlimited lines, the animation's target height.
    */
   private int expandedHeight;
   private ExpandableTextView.OnExpandListener expandListener;
   private ExpandableTextView.ExpandAnimation expandAnimation;

   public ExpandableTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.expandableTextViewId = R.id.expandableText;
      this.expandToggleId = R.id.expandToggle;
      this.initAttributes(attrs);
   }

   /**
    * Static accessors through which the anonymous animation listener and the inner animation reach
    * the private state.
    */
   public static final int getExpandedHeight(ExpandableTextView view) {
      return view.expandedHeight;
   }

   public static final TextView getTextView(ExpandableTextView view) {
      return view.textView;
   }

   public static final void setAnimating(ExpandableTextView view, boolean animating) {
      view.isAnimating = animating;
   }

   public static final int getCollapsedHeight(ExpandableTextView view) {
      return view.collapsedHeight;
   }

   private final void initAttributes(AttributeSet attrs) {
      // 1 is LinearLayout.VERTICAL, stacking the text above the toggle.
      this.setOrientation(1);
      TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
      Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr\u2026eable.ExpandableTextView)");
      this.expandableTextViewId = a.getInt(1, R.id.expandableText);
      this.expandToggleId = a.getInt(0, R.id.expandToggle);
      a.recycle();
      // Starts hidden; setExpandableText shows it only for non-empty text.
      this.setVisibility(View.GONE);
   }

   /**
    * Each '#' (char 35) starts a colored span that runs to the next separator or to the end of the
    * text, so "hi #rock, yes" colors "#rock"; flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. URL spans are
    * added afterwards, and the span becomes the text view's content.
    */
   private final void setTexViewSpan(CharSequence text) {
      SpannableString span = new SpannableString(text);
      int i = 0;

      for(int length = span.length(); i < length; ++i) {
         char c = span.charAt(i);
         if(c != 35) {
           ;
         } else {
            // color a '#' tag up to the next separator
            int index = StringsKt.indexOfAny(span, wordSeparators, i, false);
            if(index == -1) {
               index = span.length();
            }

            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.darkThemeColorBase60)), i, index, 17);
         }
      }

      TextFormatter.INSTANCE.addUrlSpans(span);
      TextView textView = this.textView;
      TextView target;
      if(textView == null) {
         // The Kotlin lateinit check throws here when textView is still unset, which is the case
         // before onFinishInflate has run.
         Intrinsics.throwUninitializedPropertyAccessException("mTextView");
         target = null;
      } else {
         target = textView;
      }
      target.setText(span);

      textView = this.textView;
      if(textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTextView");
         target = null;
      } else {
         target = textView;
      }
      // LinkMovementMethod is needed for the clickable spans to receive taps.
      target.setMovementMethod(LinkMovementMethod.getInstance());

   }

   private final void initViews() {
      View view = this.findViewById(this.expandableTextViewId);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(mExpandableTextViewId)");
      this.textView = (TextView)view;
      view = this.findViewById(this.expandToggleId);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(mExpandToggleId)");
      this.toggleView = view;
      view = this.textView;
      View target;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTextView");
         target = null;
      } else {
         target = view;
      }
      target.setOnLongClickListener(ExpandableTextView::onTextLongClick);
      // The animation is created once and reused for each click; fill-after keeps its final
      // transformation once it ends.
      this.expandAnimation = new ExpandableTextView.ExpandAnimation();
      this.expandAnimation.setFillAfter(true);
      ExpandableTextView.ExpandAnimation expandAnimation = this.expandAnimation;
      if(expandAnimation == null) {
         Intrinsics.throwUninitializedPropertyAccessException("animation");
         expandAnimation = null;
      }

      expandAnimation.setAnimationListener((Animation.AnimationListener)(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {
            // Lifting the line limit at the start lets the text fill the height as it grows frame
            // by frame.
            ExpandableTextView.setAnimating(ExpandableTextView.this, true);
            TextView textView = ExpandableTextView.getTextView(ExpandableTextView.this);
            if(textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mTextView");
               textView = null;
            }
            textView.setMaxLines(Integer.MAX_VALUE);
         }

         @Override
         public void onAnimationEnd(Animation animation) {
            ExpandableTextView.setAnimating(ExpandableTextView.this, false);
            // Once expanded, the collapsible flag is cleared; setExpandableText is what sets it
            // again.
            ExpandableTextView.setCollapsible(ExpandableTextView.this, false);
            TextView textView = ExpandableTextView.getTextView(ExpandableTextView.this);
            if(textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mTextView");
               textView = null;
            }
            textView.clearAnimation();
         }

         @Override
         public void onAnimationRepeat(Animation animation) {
         }
      }));
      view = this.toggleView;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mToggleView");
         target = null;
      } else {
         target = view;
      }
      target.setOnClickListener((View.OnClickListener)this);
   }

   public static final void setCollapsible(ExpandableTextView view, boolean collapsible) {
      view.isCollapsible = collapsible;
   }

   @Override
   public void onClick(View view) {
      View toggleView = this.toggleView;
      View toggle;
      if(toggleView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mToggleView");
         toggle = null;
      } else {
         toggle = toggleView;
      }

      if(Intrinsics.areEqual(view, toggle)) {
         // The current height, six lines plus the toggle when collapsed, becomes the animation's
         // starting point.
         this.collapsedHeight = this.getHeight();
         ExpandableTextView.OnExpandListener listener = this.expandListener;
         if(listener == null) {
            // Throws when no listener was given, which means setExpandableText must run before the
            // toggle is clicked.
            Intrinsics.throwUninitializedPropertyAccessException("onExpand");
            listener = null;
         }

         listener.onExpand();
         // Clearing any running animation first, so a repeated click restarts the reused animation
         // from its beginning.
         this.clearAnimation();
         ExpandableTextView.ExpandAnimation expandAnimation = this.expandAnimation;
         if(expandAnimation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animation");
            expandAnimation = null;
         }

         this.startAnimation((Animation)expandAnimation);
      }
   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      this.initViews();
   }

   // long clicks on the text are consumed without action
   private static final boolean onTextLongClick(View view) {
      return true;
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      // Returning true while animating routes touches to this layout, so the toggle and links get
      // no touches mid-animation.
      return this.isAnimating;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // 8 is View.GONE; the extra passes run only while visible and only once after each new text.
      if(this.getVisibility() != 8 && this.needsMeasure) {
         this.needsMeasure = false;
         TextView textView = this.textView;
         TextView target;
         if(textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextView");
            target = null;
         } else {
            target = textView;
         }

         // Lines unlimited and the toggle gone, so the following pass measures the full text.
         target.setMaxLines(Integer.MAX_VALUE);
         View toggleView = this.toggleView;
         View toggle;
         if(toggleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mToggleView");
            toggle = null;
         } else {
            toggle = toggleView;
         }

         toggle.setVisibility(View.GONE);
         // Second pass, so the text view's measured height reflects unlimited lines and the hidden
         // toggle before it is stored.
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         textView = this.textView;
         if(textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextView");
            target = null;
         } else {
            target = textView;
         }

         this.expandedHeight = target.getMeasuredHeight();
         textView = this.textView;
         if(textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextView");
            target = null;
         } else {
            target = textView;
         }

         // texts longer than 6 lines are collapsed behind the toggle
         if(target.getLineCount() > 6) {
            // When not collapsible, the toggle stays gone and all lines stay shown, though the
            // layout is still measured again.
            if(this.isCollapsible) {
               toggleView = this.toggleView;
               if(toggleView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mToggleView");
                  toggle = null;
               } else {
                  toggle = toggleView;
               }

               toggle.setVisibility(View.VISIBLE);
               textView = this.textView;
               if(textView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mTextView");
                  target = null;
               } else {
                  target = textView;
               }

               target.setMaxLines(6);
            }

            // Third pass picks up the six-line limit and the visible toggle; for example, a
            // ten-line collapsible text ends up showing six lines, while expandedHeight keeps the
            // ten-line height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         }
      }

   }

   /**
    * Both arguments must be non-null, or the Kotlin checks throw; empty text hides the whole view.
    * Each call restarts the measuring cycle through the requestLayout at the end.
    */
   public final void setExpandableText(CharSequence text, boolean collapsible, ExpandableTextView.OnExpandListener onExpandListener) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(onExpandListener, "onExpandListener");
      this.expandListener = onExpandListener;
      boolean isEmpty;
      if(TextUtils.isEmpty(text)) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      this.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
      this.isCollapsible = collapsible;
      this.needsMeasure = true;
      // -2 is WRAP_CONTENT; this undoes the fixed height that an earlier expand animation left in
      // the layout params.
      this.getLayoutParams().height = -2;
      this.setTexViewSpan(text);
      TextView textView = this.textView;
      TextView target;
      if(textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTextView");
         target = null;
      } else {
         target = textView;
      }

      // Drops leftover animation state on the text view from an earlier text.
      target.clearAnimation();
      this.requestLayout();
   }


   static {
      char[] separators = " ,.!?\n".toCharArray();
      Intrinsics.checkNotNullExpressionValue(separators, "this as java.lang.String).toCharArray()");
      wordSeparators = separators;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public final class ExpandAnimation extends Animation {
      public ExpandAnimation() {
         // 200 ms per expansion.
         this.setDuration(200L);
      }

      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
         // grow from the collapsed height to the full text height
         int newHeight = (int)((float)(ExpandableTextView.getExpandedHeight(ExpandableTextView.this) - ExpandableTextView.getCollapsedHeight(ExpandableTextView.this)) * interpolatedTime + (float)ExpandableTextView.getCollapsedHeight(ExpandableTextView.this));
         // For example, collapsed 120 and expanded 300 give 210 at time 0.5. Setting the layout
         // height and requesting layout each frame resizes the view itself rather than only
         // transforming its drawing.
         ExpandableTextView.this.getLayoutParams().height = newHeight;
         ExpandableTextView.this.requestLayout();
      }

      @Override
      public boolean willChangeBounds() {
         return true;
      }
   }

   /**
    * Called when the toggle is clicked, before the expand animation starts.
    */
   public interface OnExpandListener {
      void onExpand();
   }
}
