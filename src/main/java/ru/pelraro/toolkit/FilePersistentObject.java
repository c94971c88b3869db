/*
 * Keeps an object's Gson-serialised form in a file and writes the whole object back on each
 * commit. Loader.loadOrCreate reads the file through AtomicFile and parses it with the given type
 * token, using the factory instead when nothing could be read. attachStorage then binds the file
 * and Gson to the object before calling onLoad. Editor takes a ReentrantFileLock on that file and,
 * on close, commits the object unless close() has marked it closed, releasing the lock either way.
 * The transient fields keep the storage itself out of the JSON.
 */
package ru.pelraro.toolkit;

import kotlin.io.CloseableKt;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import android.util.AtomicFile;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import unnamed.Analytics;
import unnamed.App2;
import unnamed.CrashReporter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReentrantFileLock;
import unnamed.VersionedStore;

public abstract class FilePersistentObject extends VersionedStore {
    /**
     * Shared Loader through which objects are read or created and bound to their file.
     */
    public static final Loader Companion = new Loader(null);
    /**
     * Set by close(); once true, editors release their lock without committing.
     */
    private transient boolean closed;
    private transient File file;
    private transient Gson gson;

    public static final class Loader {
        private Loader() {
        }

        public Loader(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the raw file text into the cause's message so the bad JSON reaches the crash
         * report; json.element is still null if reading failed before the text was read.
         */
        private static final void reportLoadError(Exception e, Ref.ObjectRef<String> json) {
            Intrinsics.checkNotNullParameter(e, "$e");
            Intrinsics.checkNotNullParameter(json, "$json");
            CrashReporter.INSTANCE.recordCrash(new Exception(e.getMessage(), new Exception(json.element)));
        }

        /**
         * Must run before edit, commit or close, which throw an uninitialized-property error while
         * file or gson is unset. onLoad receives null here.
         */
        public final <T extends FilePersistentObject> T attachStorage(File file, Gson converter, T t) {
            Intrinsics.checkNotNullParameter(file, "file");
            Intrinsics.checkNotNullParameter(converter, "gson");
            Intrinsics.checkNotNullParameter(t, "obj");
            ((FilePersistentObject) t).gson = converter;
            ((FilePersistentObject) t).file = file;
            t.onLoad(null);
            return t;
        }

        private final <T extends FilePersistentObject> T readFile(File file, Gson converter, TypeToken<T> typeToken) {
            // Kept in a Ref so the posted report lambda can see the text read inside the try.
            final Ref.ObjectRef<String> json = new Ref.ObjectRef<>();
            try {
                FileInputStream openRead = new AtomicFile(file).openRead();
                Intrinsics.checkNotNullExpressionValue(openRead, "f.openRead()");
                T t;
                try {
                    String text = TextStreamsKt.readText(new BufferedReader(new InputStreamReader(openRead, Charsets.UTF_8), 8192));
                    json.element = text;
                    // The cast is unchecked, and a null result from Gson falls through to the
                    // factory in loadOrCreate.
                    t = (T) converter.fromJson(text, typeToken.getType());
                } catch (Throwable th) {
                    // closeFinally closes the stream and rethrows the original error, with any
                    // failure from close attached as suppressed.
                    CloseableKt.closeFinally(openRead, th);
                    throw th;
                }
                CloseableKt.closeFinally(openRead, null);
                return t;
            } catch (FileNotFoundException unused) {
                return null;
            } catch (Exception e) {
                // the crash is reported on the main thread
                new Handler(Looper.getMainLooper()).post(() -> reportLoadError(e, json));
                return null;
            }
        }

        public final <T extends FilePersistentObject> T loadOrCreate(File file, Gson converter, TypeToken<T> typeToken, Function0<? extends T> factory) {
            Intrinsics.checkNotNullParameter(file, "file");
            Intrinsics.checkNotNullParameter(converter, "gson");
            Intrinsics.checkNotNullParameter(typeToken, "type");
            Intrinsics.checkNotNullParameter(factory, "factory");
            T t = readFile(file, converter, typeToken);
            if (t == null) {
                t = factory.invoke();
            }
            return attachStorage(file, converter, t);
        }
    }

    /**
     * Holds the file lock for the span of one edit, and close performs the commit.
     */
    public static class Editor implements VersionedStore.Editor {
        private final ReentrantFileLock lock;
        private final FilePersistentObject obj;

        public Editor(FilePersistentObject filePersistentObject) {
            Intrinsics.checkNotNullParameter(filePersistentObject, "obj");
            this.obj = filePersistentObject;
            // The file must already be attached; an unset file throws here, so the null assignment
            // after it never takes effect.
            File file = filePersistentObject.file;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException("file");
                file = null;
            }
            this.lock = new ReentrantFileLock(file);
        }

        @Override // unnamed.VersionedStore.Editor
        public void close() {
            // After close() the object is no longer written, but the lock is released in both
            // branches.
            if (!this.obj.closed) {
                ReentrantFileLock lock2 = getLock();
                try {
                    this.obj.commit();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(lock2, th);
                    throw th;
                }
                CloseableKt.closeFinally(lock2, null);
            } else {
                CloseableKt.closeFinally(getLock(), null);
            }
        }

        public final ReentrantFileLock getLock() {
            return this.lock;
        }

        protected final FilePersistentObject getObj() {
            return this.obj;
        }
    }

    /**
     * Sends an analytics event named after the file and sets closed while holding a lock on the
     * file, so later editors stop committing; the file stays on disk.
     */
    public final void close() {
        File file = this.file;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("file");
            file = null;
        }
        ReentrantFileLock lock2 = new ReentrantFileLock(file);
        try {
            Analytics statistics = App2.getAnalytics();
            File file2 = this.file;
            if (file2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("file");
                file2 = null;
            }
            String name = file2.getName();
            Intrinsics.checkNotNullExpressionValue(name, "file.name");
            Analytics.sendEvent$default(statistics, "FilePersistentObject.Close", 0L, name, null, 8, null);
            this.closed = true;
        } catch (Throwable th) {
            CloseableKt.closeFinally(lock2, th);
            throw th;
        }
        CloseableKt.closeFinally(lock2, null);
    }

    @Override // unnamed.VersionedStore
    public void commit() {
        try {
            Gson converter = this.gson;
            if (converter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gson");
                converter = null;
            }
            String json = converter.toJson(this);
            File file = this.file;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException("file");
                file = null;
            }
            AtomicFile safeAtomicFile = new AtomicFile(file);
            FileOutputStream startWrite = safeAtomicFile.startWrite();
            Intrinsics.checkNotNullExpressionValue(startWrite, "f.startWrite()");
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(startWrite, Charsets.UTF_8);
            try {
                outputStreamWriter.write(json);
            } catch (Throwable th) {
                CloseableKt.closeFinally(outputStreamWriter, th);
                throw th;
            }
            CloseableKt.closeFinally(outputStreamWriter, null);
            safeAtomicFile.finishWrite(startWrite);
        } catch (Throwable th) {
            // Any failure, checked or not, leaves commit as the original throwable; sneakyThrow
            // never returns, so this throw is never reached.
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.VersionedStore
    public VersionedStore.Editor edit() {
        // Each call creates a new Editor with its own lock object on the same file.
        return new Editor(this);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed; the
        // cast is erased and the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
