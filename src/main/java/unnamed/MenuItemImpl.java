/*
 * Acts as a standalone menu item that only stores state: ids, order, title, shortcuts, icon and
 * tint, intent, tooltip and content description, with setters returning this for chaining. The
 * checkable, checked, hidden and enabled states share one flags int using bits 1, 2, 8 and 16. Its
 * initial value of 16 means enabled, visible, not checkable and not checked. Most action-view and
 * action-provider calls throw UnsupportedOperationException and the rest return null or false;
 * there is never a submenu. Each icon or tint change passes through applyIconTint, so the stored
 * icon carries the latest tint.
 */
package unnamed;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.content.ContextCompat;

public class MenuItemImpl implements SupportMenuItem {

    private Context context;
    private int alphabeticModifiers;
    private ColorStateList iconTintList;
    private CharSequence titleCondensed;
    private CharSequence contentDescription;
    private char numericShortcut;
    private int flags;
    private char alphabeticShortcut;
    private MenuItem.OnMenuItemClickListener menuItemClickListener;
    private PorterDuff.Mode iconTintMode;
    private final int groupId;
    private int numericModifiers;
    private boolean hasIconTint;
    private boolean hasIconTintMode;
    private CharSequence tooltipText;
    private Drawable icon;
    private Intent intent;
    private final int order;
    private CharSequence title;
    private final int itemId;

    /**
     * i becomes the group id, i2 the item id and i4 the order. Both shortcut modifiers default to
     * Ctrl, and no tint is active until a tint list or mode is set.
     */
    public MenuItemImpl(Context context, int i, int i2, int i3, int i4, CharSequence menuTitle) {
        numericModifiers = KeyEvent.META_CTRL_ON;
        alphabeticModifiers = KeyEvent.META_CTRL_ON;
        iconTintList = null;
        iconTintMode = null;
        hasIconTint = false;
        hasIconTintMode = false;
        flags = 16;
        this.context = context;
        itemId = i2;
        groupId = i;
        order = i4;
        title = menuTitle;
    }

    @Override
    public void setShowAsAction(int i) {
    }

    @Override
    public SupportMenuItem setShowAsActionFlags(int i) {
        setShowAsAction(i);
        return this;
    }

    @Override
    public SupportMenuItem setActionView(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SupportMenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title while no condensed title is set.
        return titleCondensed == null ? title : titleCondensed;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public boolean isCheckable() {
        // Each state getter tests one bit of flags.
        return (flags & 1) != 0;
    }

    @Override
    public boolean isChecked() {
        return (flags & 2) != 0;
    }

    @Override
    public boolean isEnabled() {
        return (flags & 16) != 0;
    }

    @Override
    public boolean isVisible() {
        // Visibility is stored inverted: bit 8 set means hidden.
        return (flags & 8) == 0;
    }

    @Override
    public SupportMenuItem setSupportActionProvider(SubMenuWrapper subMenuWrapper) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubMenuWrapper getSupportActionProvider() {
        return null;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char c) {
        // The character is stored lowercased, so 'Q' and 'q' register the same shortcut; the
        // modifier state stays as it was.
        alphabeticShortcut = Character.toLowerCase(c);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char c, int i) {
        alphabeticShortcut = Character.toLowerCase(c);
        // normalizeMetaState also sets the general modifier bit when only a left or right variant
        // is given.
        alphabeticModifiers = KeyEvent.normalizeMetaState(i);
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean z) {
        // -2 clears only bit 1 before the new value is OR-ed in; the other state setters use -3,
        // -17 and -9 the same way for bits 2, 16 and 8.
        flags = (flags & -2) | (z ? 1 : 0);
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        flags = (flags & -3) | (checked ? 2 : 0);
        return this;
    }

    @Override
    public SupportMenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        // Example: from the initial 16, setEnabled(false) gives (16 & -17) | 0 = 0, and a later
        // setChecked(true) gives (0 & -3) | 2 = 2.
        flags = (flags & -17) | (enabled ? 16 : 0);
        return this;
    }

    @Override
    public MenuItem setIcon(int icon) {
        // The resource is resolved now through the stored context, then the current tint is
        // reapplied to the new drawable.
        this.icon = ContextCompat.getDrawable(context, icon);
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable drawable) {
        icon = drawable;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList list) {
        iconTintList = list;
        hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode mode) {
        iconTintMode = mode;
        hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    private void applyIconTint() {
        Drawable icon0 = icon;

        // Nothing happens until a tint list or mode has been set, so a plain icon is kept exactly
        // as given; an icon set after the tint is still tinted, because setIcon calls this method.
        if (icon0 != null && (hasIconTint || hasIconTintMode)) {
            // Wrapping and then mutating gives this item its own drawable state, so tinting does
            // not change other users of the same drawable.
            icon = DrawableCompat.wrap(icon0);
            icon = icon.mutate();

            // Each part is applied only if it was set explicitly, so a tint list set without a
            // mode leaves the drawable's mode alone.
            if (hasIconTint) {
                DrawableCompat.setTintList(icon, iconTintList);
            }

            if (hasIconTintMode) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char c) {
        numericShortcut = c;
        return this;
    }


    @Override
    public MenuItem setNumericShortcut(char c, int i) {
        numericShortcut = c;
        numericModifiers = KeyEvent.normalizeMetaState(i);
        return this;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        menuItemClickListener = onMenuItemClickListener;
        return this;
    }

    @Override
    public MenuItem setShortcut(char c, char c2) {
        // This two-character form sets both shortcuts but leaves both modifier states as they
        // were.
        numericShortcut = c;
        alphabeticShortcut = Character.toLowerCase(c2);
        return this;
    }

    @Override
    public MenuItem setShortcut(char c, char c2, int i, int i2) {
        numericShortcut = c;
        numericModifiers = KeyEvent.normalizeMetaState(i);
        alphabeticShortcut = Character.toLowerCase(c2);
        alphabeticModifiers = KeyEvent.normalizeMetaState(i2);
        return this;
    }

    @Override
    public MenuItem setTitle(int i) {
        // The string is resolved once, at call time, through the stored context.
        title = context.getResources().getString(i);
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence charSequence) {
        title = charSequence;
        return this;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence charSequence) {
        titleCondensed = charSequence;
        return this;
    }

    @Override
    public SupportMenuItem setTooltipText(CharSequence charSequence) {
        tooltipText = charSequence;
        return this;
    }

    @Override
    public MenuItem setVisible(boolean z) {
        // Visibility uses the inverted bit: false sets 8 and true clears it.
        flags = (flags & -9) | (z ? 0 : 8);
        return this;
    }
}
