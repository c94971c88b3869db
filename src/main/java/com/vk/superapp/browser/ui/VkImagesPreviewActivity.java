/*
 * Full-screen image gallery. The launch intent carries a list of WebImageList entries and a start
 * index, and onCreate feeds them into a ViewPager2 through ImagesAdapter. Each page gets an image
 * view from the registry's image service. onBindViewHolder loads the largest available size of
 * that entry with the shared defaultOptions. The close button acts like back. Companion builds the
 * matching intent, copying the list into an ArrayList so it can be stored as a parcelable list
 * extra.
 */
package com.vk.superapp.browser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.AvatarView;
import unnamed.LayoutRes2;
import unnamed.ResIds;
import unnamed.ServiceRegistry;
import unnamed.ViewFactory2;
import unnamed.WebImageList;
import unnamed.WebImageSize;

public final class VkImagesPreviewActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * One instance is shared by every page, so all images are drawn with CENTER_INSIDE scaling and
     * fit inside their view.
     */
    private final AvatarView.ImageParams defaultOptions = new AvatarView.ImageParams(0.0F, null, false, null, 0, null, null, AvatarView.ScaleType.CENTER_INSIDE, null, 0.0F, 0, null, 3967, null);

    public final AvatarView.ImageParams getDefaultOptions() {
        return this.defaultOptions;
    }

    /**
     * Closing goes through onBackPressed, so it takes the same path as the system back button.
     */
    private static final void onCloseClick(VkImagesPreviewActivity activity, View view) {
        activity.onBackPressed();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int themeOverride = ServiceRegistry.getInternalUi().getColor(ServiceRegistry.getUi());
        setTheme(themeOverride);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_images_preview);

        ArrayList images;
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            images = extras.getParcelableArrayList("images");
        } else {
            images = null;
        }

        Bundle startExtras = this.getIntent().getExtras();
        // Without extras the pager starts at page 0. Bundle.getInt also returns 0 when the key is
        // absent.
        int startIndex = startExtras != null ? startExtras.getInt("startIndex") : 0;
        // With no "images" extra the adapter is null and the pager shows no pages.
        ImagesAdapter adapter = images != null ? new ImagesAdapter(images) : null;
        ViewPager2 pager = findViewById(ResIds.images_pager);
        pager.setAdapter(adapter);
        // Passing false jumps straight to startIndex with no scroll animation.
        pager.setCurrentItem(startIndex, false);
        View closeButton = this.findViewById(ResIds.close_button);
        ((ImageButton) closeButton).setOnClickListener((v) -> onCloseClick(this, v));
    }

    /**
     * Keeps the controller that loads a URL into the holder's item view.
     */
    private final class ImageViewHolder extends RecyclerView.ViewHolder {

        private final AvatarView<View> imageController;

        @SuppressWarnings("unchecked")
        public ImageViewHolder(AvatarView<? extends View> imageController) {
            super(imageController.getView());
            // The cast drops the wildcard so that load can be called on the stored controller.
            this.imageController = (AvatarView<View>) imageController;
        }

        public final AvatarView<View> getImageController() {
            return this.imageController;
        }
    }

    private final class ImagesAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        private final List<WebImageList> items;

        public ImagesAdapter(List<WebImageList> items) {
            this.items = items;
        }

        @Override
        public final void onBindViewHolder(VkImagesPreviewActivity.ImageViewHolder holder, int position) {
            String url = null;

            // Picks the size whose larger side is the biggest.
            Iterator<WebImageSize> iterator = this.items.get(position).getImages().iterator();
            // Example: sizes 100x200, 300x50 and 250x250 have larger sides 200, 300 and 250, so
            // 300x50 is chosen. On a tie the earlier size stays because the comparison is strict.
            WebImageSize largest;
            findLargest:
            {
                largest = null;
                // An entry with no sizes leaves largest null, and load then receives a null url.
                if (!iterator.hasNext()) {
                    break findLargest;
                }

                largest = iterator.next();
                // A single size is used as is, with no comparison.
                if (!iterator.hasNext()) {
                    break findLargest;
                }

                WebImageSize first = largest;
                int maxSide = Math.max(first.getHeight(), first.getWidth());

                do {
                    WebImageSize candidate = iterator.next();
                    int side = Math.max(candidate.getHeight(), candidate.getWidth());
                    if (maxSide < side) {
                        largest = candidate;
                        maxSide = side;
                    }
                } while (iterator.hasNext());
            }

            if (largest != null) {
                url = largest.getUrl();
            }

            holder.getImageController().load(url, VkImagesPreviewActivity.this.getDefaultOptions());
        }

        @Override
        public final VkImagesPreviewActivity.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewFactory2<View> viewFactory = ServiceRegistry.getImage().getDialogView();
            Context context = parent.getContext();
            AvatarView<View> imageController = viewFactory.createView(context);
            // -1 is MATCH_PARENT for both dimensions. ViewPager2 requires its pages to fill it, so
            // each image takes the whole page.
            imageController.getView().setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return new ImageViewHolder(imageController);
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
         * that type.
         */
        public final Intent createIntent(Context context, List<WebImageList> images, int startIndex) {
            Intent intent = (new Intent(context, VkImagesPreviewActivity.class)
                    .putParcelableArrayListExtra("images", new ArrayList<>(images))
                    .putExtra("startIndex", startIndex));
            return intent;
        }
    }
}
