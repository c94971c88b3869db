/*
 * Stores parent-child link rows in one table and queries or edits them with raw SQL built from
 * entity ids. Each row has a position that orders the children under a parent. Reads return
 * cursor-backed lists that map rows through this storage. Writes go through the inherited insert,
 * update and delete, or through direct execSQL. The parent and child storages are only exposed
 * through getters here.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import android.database.Cursor;

import ru.pelraro.moosic.model.entities.links.AbsLink;
import ru.pelraro.moosic.model.types.EntityId;

public abstract class LinkTable<TParentId extends EntityId, TParent extends TParentId, TChildId extends EntityId, TChild extends TChildId, TLink extends AbsLink<? super TParentId, ? super TChildId>> extends EntityStorage<TLink, TLink> {

    private final EntityStorage<TParentId, TParent> parentTable;

    private final EntityStorage<TChildId, TChild> childTable;

    public LinkTable(MusicDatabase appData,
                     EntityStorage<TParentId, TParent> parentTable,
                     EntityStorage<TChildId, TChild> childTable,
                     Class<TLink> type) {
        super(appData, type);
        this.parentTable = parentTable;
        this.childTable = childTable;
    }

    public final EntityStorage<TParentId, TParent> getParentTable() {
        return parentTable;
    }

    public final EntityStorage<TChildId, TChild> getChildTable() {
        return childTable;
    }

    @Override
    public long insert(TLink link) {
        // A base insert result of 0 or less counts as a failed insert. The existing row with the
        // same parent and child then gives its id to link, and that row is rewritten only when the
        // position differs. If no such row exists, the link's current id is returned unchanged.
        if (super.insert(link) <= 0L) {
            TLink updatedLink = this.findLink(link.getParent(), link.getChild());
            if (updatedLink != null) {
                link.set_id(updatedLink.get_id());
                if (updatedLink.getPosition() != link.getPosition()) {
                    this.update(link);
                }
            }
        }
        return link.get_id();
    }

    public final CursorBackedList<TLink> queryByParent(TParentId parent) {
        String sql = this.getSelectQuery() + "\n" + "where parent=" + parent.get_id();
        Cursor cur = this.getDatabase().rawQuery(sql, null);
        return new CursorObjectMapper<>(cur, null, this);
    }

    public final TLink findLink(long parent, long child) {
        String sql = this.getSelectQuery() + "\n" + "where parent=" + parent + " and child=" + child;
        Cursor cur = this.getDatabase().rawQuery(sql, null);
        return new CursorObjectMapper<>(cur, null, this).first();
    }

    public final TLink findLinkByEntities(TParentId parent, TChildId child) {
        return this.findLink(parent.get_id(), child.get_id());
    }

    public final TLink createLink(TParentId parent, TChildId child, int position) {
        // The link is only built, not stored; callers persist it with insert.
        TLink link = this.createEmpty();
        link.setParent(parent.get_id());
        link.setChild(child.get_id());
        link.setPosition(position);
        return link;
    }

    public final CursorBackedList<TLink> queryByChild(TChildId child) {
        String sql = this.getSelectQuery() + "\n" + "where child=" + child.get_id() + "\n";
        Cursor cur = this.getDatabase().rawQuery(sql, null);
        return new CursorObjectMapper<>(cur, null, this);
    }

    public final void deleteByParent(TParentId parent) {
        this.getDatabase().delete(this.getTableName(), "parent = " + parent.get_id(), (String[]) null);
    }

    public final void deleteByParents(Iterable<? extends TParentId> pages) {
        this.getDatabase().delete(this.getTableName(),
                "parent in (" + String.valueOf(SequenceUtilsKt2.mapIterable(pages, IdSelector.INSTANCE)) + ")", (String[]) null);
    }

    public final void removeChild(TChildId child) {
        String sql = this.getSelectQuery() + "\n" + "where child=" + child.get_id() + "\n";
        Cursor cur = this.getDatabase().rawQuery(sql, null);
        CursorIterable links = new CursorObjectMapper<>(cur, null, this);
        // failure records the thrown error, so the cursor is closed in finally on both normal and
        // failing exit without hiding that error.
        Throwable failure = null;
        try {
            // Each removed link closes the gap it leaves in its parent's positions.
            for (AbsLink link : (CursorIterable<AbsLink>) links) {
                this.delete((TLink) link);
                // Example: children sit at positions 0, 1, 2 and 3 under one parent; removing the
                // one at 1 moves 2 to 1 and 3 to 2.
                String update = "update " + this.getTableName() + " set position = position - 1 where position > "
                        + link.getPosition() + " and parent=" + link.getParent();
                this.getDatabase().execSQL(update);
            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(links, failure);
        }
    }

    public final void replaceChild(TChildId oldChild, TChildId newChild) {
        // Links from parents that already contain the new child are deleted first, so the update
        // cannot link a parent twice to the same child. If parent 7 links children 3 and 5,
        // replacing 3 by 5 drops (7,3) and keeps (7,5).
        String whereClause = "parent in (select parent from " + this.getTableName() + " where child = " + newChild.get_id() + ")" + "and child = " + oldChild.get_id();
        this.getDatabase().delete(this.getTableName(), whereClause, (String[]) null);
        String sql = "update " + this.getTableName() + " set child = " + newChild.get_id() + " where child = " + oldChild.get_id();
        this.getDatabase().execSQL(sql);
    }

    public final boolean exists(long parent, long child) {
        // select 1 with limit 1 makes the query yield at most one row, so any match gives true.
        String sql = StringsKt.trimMargin("\n            select 1\n            from " + this.getTableName() + " \n            where parent == " + parent + "\n            and child == " + child + "\n            limit 1\n        ", "|");
        return CursorFieldMapper.count(this.getDatabase(), sql) >= 1;
    }

    @Override
    public TLink createEmpty() {
        try {
            // Reflection needs a no-argument constructor reachable from here; its checked
            // exceptions are rethrown unchanged through sneakyThrow.
            Object row = this.getRowType().newInstance();
            return (TLink) row;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final CursorBackedList<TLink> queryPage(TParentId parent, int position, int size) {
        // Both bounds are inclusive: position 10 and size 5 select 10 through 14, while size 0
        // gives between 10 and 9, which matches nothing.
        String sql = this.getSelectQuery() + "\n"
                + "where parent=" + parent.get_id()
                + " and position between " + position + " and " + (size + position - 1)
                + "\n";
        Cursor cur = this.getDatabase().rawQuery(sql, null);
        return new CursorObjectMapper<>(cur, null, this);
    }

    public final void deleteFromPosition(TParentId parent, int position) {
        // Keeps only the parent's links whose position is below the given one.
        this.getDatabase().delete(this.getTableName(), "parent = " + parent.get_id() + " and position >= " + position, (String[]) null);
    }

    // Rethrows the given throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
