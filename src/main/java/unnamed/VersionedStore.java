/*
 * Abstract store whose subclasses supply commit and edit. migrateFrom copies fields from the
 * previous version through FieldCopier.instance, and onLoad is an empty hook.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;

public abstract class VersionedStore {

    public interface Editor extends Closeable {
        /**
         * Redeclared without IOException, so try-with-resources on an Editor needs no catch.
         */
        @Override // java.io.Closeable, java.lang.AutoCloseable
        void close();
    }

    public abstract void commit();

    public abstract Editor edit();

    public void onLoad(VersionedStore prevVersion) {
    }

    public void migrateFrom(VersionedStore prevVersion) {
        // A null prevVersion throws here, before any field is copied.
        Intrinsics.checkNotNullParameter(prevVersion, "prevVersion");
        FieldCopier.instance.copyFields(prevVersion, this);
    }
}
