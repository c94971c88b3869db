/*
 * Shares one cached compiled statement between callers. A compare-and-set on inUse gives the
 * cached statement to one holder at a time; other callers get a freshly compiled one. release
 * clears the flag only for the cached instance.
 */
package unnamed;

import androidx.room.x;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
    
    private volatile SqliteStatement cachedStatement;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private final x database;

    public SharedStatement(x database) {
        this.database = database;
    }

    protected abstract String createQuery();

    private SqliteStatement createStatement() {
        String sql = createQuery();
        return database.d(sql);
    }

    private SqliteStatement acquire(boolean canUseCached) {
        if (canUseCached) {
            if (cachedStatement == null) {
                cachedStatement = createStatement();
            }
            
            return cachedStatement;
        } else {
            return createStatement();
        }
    }

    protected void checkNotMainThread() {
        database.s();
    }

    public SqliteStatement acquire() {
        checkNotMainThread();
        // If another caller holds the cached statement, the compare-and-set fails and a fresh,
        // uncached statement is created.
        return acquire(inUse.compareAndSet(false, true));
    }

    public void release(SqliteStatement statement) {
        // Releasing a fresh statement leaves the flag untouched.
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }

}
