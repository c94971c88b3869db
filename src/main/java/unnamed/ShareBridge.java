/*
 * Contract for building a view from a URL and a scale type. createView emits handles whose view
 * can be shown and later disposed. ViewParams is the value type describing what to build, with
 * equality over both fields.
 */
package unnamed;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ShareBridge {

    final class ViewParams {
        private final String url;
        private final ImageView.ScaleType scaleType;

        public ViewParams(String url, ImageView.ScaleType scaleType) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(scaleType, "scaleType");

            this.url = url;
            this.scaleType = scaleType;
        }

        public ViewParams( String str, ImageView.ScaleType scaleType, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Default-argument constructor: when the mask has the 2 bit set, the scale type falls
            // back to FIT_CENTER and the passed one is ignored. E.g. mask 2 gives FIT_CENTER,
            // while mask 0 keeps the argument.
            this(str, (i & 2) != 0 ? ImageView.ScaleType.FIT_CENTER : scaleType);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ViewParams)) {
                return false;
            }
            ViewParams other2 = (ViewParams) other;
            if (!Intrinsics.areEqual(this.url, other2.url)) {
                return false;
            }
            return this.scaleType == other2.scaleType;
        }

        @Override
        public int hashCode() {
            // Combines both fields with the usual multiplier of 31, matching equals, which
            // compares url and scaleType.
            return (this.url.hashCode() * 31) + this.scaleType.hashCode();
        }

        @Override
        public String toString() {
            return "ViewParams(url=" + this.url + ", scaleType=" + this.scaleType + ')';
        }
    }

    Observable<ViewHandle> createView(Context context, ViewParams viewParams);

    interface ViewHandle {
        View getView();

        void dispose();
    }
}
