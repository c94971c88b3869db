/*
 * Shows a sub-app migration screen: a title built from the sub-app name, a list of migration
 * items, and an embedded fast-login view, with a top shadow that appears once the content is
 * scrolled. The constructor inflates the layout into this vertical layout and binds every child
 * view, so the setters can be called right after construction. Item data is mapped into the
 * adapter, while user info and callbacks are forwarded to the fast-login view. The underlay toggle
 * switches several fast-login settings together.
 */
package com.vk.auth.ui.subapp;
import android.content.res.Resources;
import unnamed.DimenUtils;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ContextThemer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.InfoItemTypeMapper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MigrationItemsAdapter;
import unnamed.MigrationViewIds;
import unnamed.StringIds;
import unnamed.SubAppMigrationItem;
import kotlin.Unit;
import unnamed.ViewExtensionsKt2;
import unnamed.ViewLayoutIds;
import unnamed.VkFastLoginUserInfo;

public final class VkSubAppMigrationView extends LinearLayout {
    /**
     * Created before inflation and attached to the RecyclerView in the constructor;
     * setSubAppMigrationItems pushes the mapped items into it.
     */
    private final MigrationItemsAdapter migrationAdapter;
    private final TextView titleView;
    private final VkFastLoginView fastLoginView;
    private final ImageView shadowView;
    private final View underlayContainer;

    /**
     * Delegates through the mask constructor with mask 4, so defStyle becomes 0 and attrs is kept.
     */
    public VkSubAppMigrationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public VkSubAppMigrationView(Context context, AttributeSet attrs, int defStyle) {
        // The context passed up is the one returned by ContextThemer.themeContext, so getContext()
        // below, and therefore the inflater, use it rather than the raw argument.
        super(
                ContextThemer.themeContext(context),
                attrs,
                defStyle
        );
        this.migrationAdapter = new MigrationItemsAdapter();

        setOrientation(VERTICAL);

        // attachToRoot true adds the inflated children directly into this layout, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(
                ViewLayoutIds.vk_migration_layout,
                this,
                true
        );

        View findViewById = findViewById(MigrationViewIds.migration_items);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.migration_items)");
        ((RecyclerView) findViewById).setAdapter(migrationAdapter);
        View findViewById2 = findViewById(MigrationViewIds.title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.title)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = findViewById(MigrationViewIds.fast_login_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.fast_login_view)");
        this.fastLoginView = (VkFastLoginView) findViewById3;
        View findViewById4 = findViewById(MigrationViewIds.migration_shadow);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.migration_shadow)");
        this.shadowView = (ImageView) findViewById4;

        NestedScrollView nestedScrollView = (NestedScrollView) findViewById(MigrationViewIds.migration_scroll_view);
        View findViewById5 = findViewById(MigrationViewIds.underlay_container);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.underlay_container)");
        this.underlayContainer = findViewById5;

        // Sets the starting shadow state before any scroll event arrives: canScrollVertically(-1)
        // is false at the top, so the argument is true and the shadow starts hidden.
        setShadowVisible(!nestedScrollView.canScrollVertically(-1));
        // From here on, each scroll event alone decides the shadow state.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> updateShadowVisibility(
                this,
                view,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
        ));
    }

    /**
     * Mask bits mark omitted arguments: bit 2 replaces attrs with null and bit 4 replaces defStyle
     * with 0.
     */
    public VkSubAppMigrationView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    /**
     * Adapts the Kotlin callback to a click listener; the clicked view is ignored and the
     * callback's result is discarded.
     */
    private static final void dispatchConsentClick(Function0 callback, View view) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke();
    }

    private static final void updateShadowVisibility(VkSubAppMigrationView this$0, NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only scrollY matters: for example scrollY 0 hides the shadow and scrollY 24 shows it.
        this$0.shadowView.setVisibility(!(scrollY <= 0) ? View.VISIBLE : View.GONE);
    }

    // The shadow is hidden while the content is scrolled to the top.
    private final void setShadowVisible(boolean scrolledToTop) {
        (scrolledToTop
                ? this.shadowView
                : this.shadowView).setVisibility(
                scrolledToTop ? View.GONE : View.VISIBLE
        );
    }

    public final void setFastLoginViewCallback(VkFastLoginView.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.fastLoginView.setCallback(callback);
    }

    public final void setOnConsentClickListener(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The listener goes on the fast-login view's terms-more view, so the consent callback
        // fires when that view is clicked.
        this.fastLoginView.getTermsMore$core_release().setOnClickListener(view -> dispatchConsentClick(callback, view));
    }

    public final void setShortUserInfo(VkFastLoginUserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        this.fastLoginView.setNoNeedData(userInfo);
    }

    public final void setSubAppMigrationItems(List<SubAppMigrationItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Each item becomes a MigrationInfoItem holding its title and the type InfoItemTypeMapper
        // resolves for it, in input order; the list is pre-sized to the input size.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(
                items,
                10
        ));
        for (SubAppMigrationItem item : items) {
            arrayList.add(new MigrationItemsAdapter.MigrationInfoItem(
                    item.getTitle(),
                    InfoItemTypeMapper.INSTANCE.resolveType(item)
            ));
        }
        this.migrationAdapter.setItems((List) arrayList);
    }

    public final void setSubAppName(String appName) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        // The app name is substituted into the title format string.
        this.titleView.setText(getContext().getString(StringIds.vk_restore_subapp_dialog_migration_title_format, appName));
    }

    /**
     * Toggles two modes together: true shows the underlay, enables the nice background, hides the
     * info header and gives the fast-login view a -16dp top margin; false hides the underlay,
     * disables the background, shows the header and sets a +16dp margin.
     */
    public final void setUnderlayVisible(boolean visible) {
        ViewExtensionsKt2.setVisible(this.underlayContainer, visible);
        this.fastLoginView.setNiceBackgroundEnabled(visible);
        View infoHeader = this.fastLoginView.getInfoHeader$core_release();
        boolean headerVisible = false;
        if (!visible) {
            headerVisible = true;
        }
        ViewExtensionsKt2.setVisible(infoHeader, headerVisible);
        // The margin is converted with system resources, so it follows system display density
        // rather than this view's context.
        ViewExtensionsKt2.setTopMargin(
                this.fastLoginView,
                DimenUtils.dpToPx(Resources.getSystem(), visible ? -16 : 16)
        );
    }
}
