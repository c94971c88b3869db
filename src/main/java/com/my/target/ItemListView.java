/*
 * Shows promo items as a vertical list of one-line buttons in a width-capped column, with a
 * divider and a close button stacked beneath it. show binds the items to an adapter and routes row
 * clicks to SelectionListener.onItemSelected, while the close button and the container itself call
 * onClose. onMeasure fixes the column width and gives the list whatever height is left, and
 * onLayout stacks the close button, divider and list upward from the bottom padding. slideIn
 * animates the list into place.
 */
package com.my.target;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.IconFactory;
import unnamed.ViewLayoutUtils;

public class ItemListView extends FrameLayout
{
    
    public final ListView listView;
    public final ImageButton closeButton;
    public final View divider;
    
    private final int maxWidth;
    private final int dividerHeight;
    
    public ItemListView(@NonNull final Context context)
    {
        super(context);
        
        listView = new ListView(context);
        ViewLayoutUtils from = ViewLayoutUtils.from(context);
        // The column width is capped at 500 passed through ViewLayoutUtils.scale, and the
        // divider's thickness comes from scaleFraction(0.5f).
        maxWidth = from.scale(500);
        dividerHeight = from.scaleFraction(0.5f);
        closeButton = new ImageButton(context);
        closeButton.setImageBitmap(IconFactory.createCloseIcon(context));
        ViewLayoutUtils.setBackgroundColors(closeButton, -1, -3158065);
        
        divider = new View(context);
        divider.setBackgroundColor(-5131855);
        
        // Added last, the close button draws above the list and the divider.
        addView(listView);
        addView(divider);
        addView(closeButton);
    }
    
    /**
     * Builds a row background: a normal and a pressed gradient wrapped in a ripple. For the first
     * row, the top-left and top-right corners get a radius of 8 scaled, because the first four of
     * the eight corner values are the x and y radii of those two corners.
     */
    private static Drawable createRippleBackground(final ViewLayoutUtils dips, final boolean top)
    {
        GradientDrawable from = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{-1, -1});
        GradientDrawable down = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{-3158065, -3158065});
        
        if (top) {
            int r = dips.scale(8);
            float[] corners = new float[]{r, r, r, r, 0, 0, 0, 0};
            from.setCornerRadii(corners);
            down.setCornerRadii(corners);
        }
        
        StateListDrawable stateList = new StateListDrawable();
        // The pressed state is added before the wildcard, because the first matching entry wins
        // and the wildcard matches every state.
        stateList.addState(new int[]{android.R.attr.state_pressed}, down);
        stateList.addState(StateSet.WILD_CARD, from);
        
        ColorStateList colorList = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, StateSet.WILD_CARD},
                new int[]{ViewLayoutUtils.withAlpha(-3158065),
                        ViewLayoutUtils.withAlpha(-1)});
        
        return new RippleDrawable(colorList, stateList, null);
    }
    
    public void slideIn()
    {
        // The list starts 512 pixels below its place and moves up over 300 ms; fill-after keeps it
        // at the end position.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 512, 0);
        anim.setDuration(300);
        anim.setFillAfter(true);
        listView.startAnimation(anim);
    }
    
    public void show(
            @Nullable List<PromoData.PromoItem> items,
            @NonNull SelectionListener selectionListener)
    {
        // A null list leaves any earlier adapter and listeners in place.
        if (items == null) return;
        
        // The adapter and the click handler hold the same list, so a row position indexes the same
        // item in both.
        ItemAdapter adapter = new ItemAdapter(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickHandler(selectionListener, items));
        CloseClickListener closeListener = new CloseClickListener(selectionListener);
        closeButton.setOnClickListener(closeListener);
        // Clicks on the container itself also close, just like the close button.
        this.setOnClickListener(closeListener);
    }
    
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b)
    {
        // All three children share one left edge, which centers the list's width within r but
        // never goes below the left padding; for example, r 1080 and a list 750 wide give 165.
        int xOffset = Math.max((r - listView.getMeasuredWidth()) / 2, getPaddingLeft());
        // Stacked from the bottom up: the close button sits on the bottom padding, the divider
        // directly above it, and the list above the divider.
        closeButton.layout(xOffset, b - getPaddingBottom() - closeButton.getMeasuredHeight(),
                xOffset + closeButton.getMeasuredWidth(), b - getPaddingBottom());
        divider.layout(xOffset, closeButton.getTop() - divider.getMeasuredHeight(),
                xOffset + divider.getMeasuredWidth(), closeButton.getTop());
        listView.layout(xOffset, divider.getTop() - listView.getMeasuredHeight(),
                xOffset + listView.getMeasuredWidth(), divider.getTop());
    }
    
    @Override
    protected void onMeasure(final int width, final int height)
    {
        int fullWidth = MeasureSpec.getSize(width);
        int fullHeight = MeasureSpec.getSize(height);
        int w = fullWidth;
        int h = fullHeight;
        
        // The width is capped at maxWidth before the horizontal padding is removed, so the padding
        // comes out of the capped width.
        w = Math.min(w, maxWidth);
        w -= getPaddingLeft() + getPaddingRight();
        h -= getPaddingTop() + getPaddingBottom();
        
        // This local shadows the field and holds an exact width spec shared by all three children.
        int maxWidth = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        closeButton.measure(maxWidth, h);
        divider.measure(maxWidth, MeasureSpec.makeMeasureSpec(dividerHeight, MeasureSpec.EXACTLY));
        // The close button and divider are measured first because the list may only use the height
        // left after both; the view itself still takes the full spec sizes.
        listView.measure(maxWidth, MeasureSpec.makeMeasureSpec(h - dividerHeight - closeButton.getMeasuredHeight(),
                MeasureSpec.AT_MOST));
        setMeasuredDimension(fullWidth, fullHeight);
    }
    
    /**
     * Receives either an item choice, with the clicked row's context, or a close request from the
     * button or the container.
     */
    public interface SelectionListener
    {
        
        void onItemSelected(@NonNull PromoData.PromoItem item, @NonNull Context context);
        
        void onClose();
    }
    
    static class CloseClickListener implements View.OnClickListener
    {
        
        private final SelectionListener listener;
        
        public CloseClickListener(SelectionListener listener)
        {
            this.listener = listener;
        }
        
        @Override
        public void onClick(final View v)
        {
            listener.onClose();
        }
    }
    
    static class ItemClickHandler implements AdapterView.OnItemClickListener
    {
        
        private final SelectionListener listener;
        private final List<PromoData.PromoItem> items;
        
        public ItemClickHandler(
                @NonNull SelectionListener listener,
                @NonNull List<PromoData.PromoItem> items)
        {
            super();
            this.listener = listener;
            this.items = items;
        }
        
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
        {
            // Positions outside the list are ignored.
            if (position < 0 || position >= items.size()) return;
            
            PromoData.PromoItem action = items.get(position);
            listener.onItemSelected(action, view.getContext());
        }
    }
    
    static class ItemAdapter extends BaseAdapter
    {
        
        private final List<PromoData.PromoItem> items;
        
        public ItemAdapter(@NonNull List<PromoData.PromoItem> items)
        {
            super();
            this.items = items;
        }
        
        @Override
        public int getCount()
        {
            return items.size();
        }
        
        @Override
        public Object getItem(final int position)
        {
            return items.get(position);
        }
        
        @Override
        public long getItemId(final int position)
        {
            // The id is simply the row position.
            return position;
        }
        
        @Override
        public View getView(final int position, final View convertView, @NonNull final ViewGroup parent)
        {
            // A new Button is built for every row; convertView is never reused.
            Button view = new Button(parent.getContext());
            // Rows are made non-focusable and non-clickable so that the ListView receives the tap
            // and fires its item click listener.
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            view.setClickable(false);
            
            ViewLayoutUtils from = ViewLayoutUtils.from(parent.getContext());
            int padding = from.scale(24);
            view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            view.setAllCaps(false);
            // Clearing the state list animator removes the Button's default press elevation
            // animation.
            view.setStateListAnimator(null);
            // The text is kept to one line and ellipsized at the end.
            view.setLines(1);
            view.setTextColor(-16777216);
            view.setEllipsize(TextUtils.TruncateAt.END);
            
            view.setTypeface(null, 0);
            
            view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            view.setLayoutParams(new RecyclerView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            
            // Only the first row gets rounded top corners.
            view.setBackground(createRippleBackground(from, position == 0));
            // Text is set only for a position inside the list.
            if (position >= 0 && position < items.size()) view.setText(items.get(position).title);
            return view;
        }
    }
    
}
