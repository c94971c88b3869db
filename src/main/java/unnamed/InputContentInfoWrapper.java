/*
 * Carries an input-method content item (a content URI, a description and a link URI) across API
 * levels. The public constructor picks the implementation by SDK level. On API 25 and up it builds
 * a platform InputContentInfo and delegates to it. Below that it only stores the three values.
 * Each public method forwards to the chosen implementation. On the base implementation
 * requestPermission does nothing and getInputContentInfo returns null, so callers get the platform
 * object only on API 25 and up.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper {
    private final InputContentInfoImpl impl;

    private interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Object getInputContentInfo();

        Uri getLinkUri();

        void requestPermission();
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new Api25Impl(contentUri, description, linkUri);
        } else {
            this.impl = new BaseImpl(contentUri, description, linkUri);
        }
    }

    private InputContentInfoWrapper(InputContentInfoImpl impl) {
        this.impl = impl;
    }

    // Wrapping a platform object is only possible from API 25 on
    public static InputContentInfoWrapper wrap(Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 25) {
            // A non-null argument still yields null below API 25.
            return null;
        }
        return new InputContentInfoWrapper(new Api25Impl(inputContentInfo));
    }

    public Uri getContentUri() {
        return this.impl.getContentUri();
    }

    public ClipDescription getDescription() {
        return this.impl.getDescription();
    }

    public Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    public void requestPermission() {
        this.impl.requestPermission();
    }

    /**
     * Returns the wrapped platform object so it can be passed back to platform APIs. Callers must
     * handle null, which comes from the base implementation.
     */
    public Object getInputContentInfo() {
        return this.impl.getInputContentInfo();
    }

    private static final class Api25Impl implements InputContentInfoImpl {
        final InputContentInfo info;

        Api25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public void requestPermission() {
            this.info.requestPermission();
        }

        @Override
        public Object getInputContentInfo() {
            return this.info;
        }

        /**
         * The argument must be an InputContentInfo, because any other type fails this cast with a
         * ClassCastException.
         */
        Api25Impl(Object inputContentInfo) {
            this.info = (InputContentInfo) inputContentInfo;
        }
    }

    private static final class BaseImpl implements InputContentInfoImpl {
        private final Uri contentUri;
        private final ClipDescription description;
        private final Uri linkUri;

        BaseImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        /**
         * Does nothing, so no permission is granted on this path.
         */
        @Override
        public void requestPermission() {
        }

        /**
         * Returns null, because no platform object exists below API 25.
         */
        @Override
        public Object getInputContentInfo() {
            return null;
        }
    }
}
