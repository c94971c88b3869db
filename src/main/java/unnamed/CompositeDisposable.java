/*
 * Thread-safe container that owns a set of disposables and disposes them together. The volatile
 * disposed flag is checked once without locking and again inside synchronized(this), and the set
 * is created lazily. dispose and clear detach the set under the lock and dispose its members
 * outside it, so members are disposed without holding the lock. After dispose, any item passed to
 * add is disposed at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created on the first add; null before that and after dispose or clear.
     */
    OpenHashSet<Disposable> disposables;
    volatile boolean disposed;

    @Override
    public boolean remove(Disposable disposable) {
        // remove takes the item out and disposes it, while delete only takes it out. Returns
        // false, without disposing, when the item was not present or the container is already
        // disposed.
        if (!delete(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed. The item is disposed immediately so
        // it is not left open, and false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = this.disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            OpenHashSet<Disposable> set = null;
            synchronized (this) {
                if (!this.disposed) {
                    // Only the first caller sets the flag and takes the set. Concurrent callers
                    // get null and dispose nothing.
                    this.disposed = true;
                    OpenHashSet<Disposable> set2 = this.disposables;
                    this.disposables = null;
                    set = set2;
                }
            }
            dispose(set);
        }
    }

    void dispose(OpenHashSet<Disposable> openHashSet) {
        if (openHashSet != null) {
            List<Throwable> arrayList = null;
            // Entries of keys() that are null or not Disposable are skipped by the instanceof
            // check.
            for (Object next : openHashSet.keys()) {
                if (next instanceof Disposable) {
                    try {
                        ((Disposable) next).dispose();
                    } catch (Throwable th) {
                        // Each error goes through Exceptions.throwIfFatal first. The others are
                        // collected, so every member is still disposed before anything is thrown.
                        Exceptions.throwIfFatal(th);
                        if (arrayList == null) {
                            arrayList = new ArrayList<>();
                        }
                        arrayList.add(th);
                    }
                }
            }
            if (arrayList != null) {
                // A single error is rethrown through ExceptionHelper.wrapOrThrow; two or more are
                // bundled in a CompositeException.
                if (arrayList.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(arrayList.get(0));
                }
                throw new CompositeException(arrayList);
            }
        }
    }

    /**
     * Disposes all current members but leaves the container open, so later add calls store new
     * items.
     */
    public void clear() {
        if (!this.disposed) {
            OpenHashSet<Disposable> set = null;
            synchronized (this) {
                if (!this.disposed) {
                    set = this.disposables;
                    this.disposables = null;
                }
            }
            dispose(set);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
