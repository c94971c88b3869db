/*
 * Runs a generational mark-and-sweep cleanup of the music database as a weekly background job. The
 * Companion builds a graph of tables, foreign keys and link tables by reading the database
 * object's fields through reflection. It then marks each row reached from a set of root queries by
 * writing the new generation number into its gen column. A sweep inside one transaction deletes
 * rows whose gen is outside the current and previous generation, ages rows still at 0, and drops
 * link rows that lost an end. The database is then vacuumed and the new generation saved in the
 * profile, so the next pass starts one higher.
 */
package ru.pelraro.moosic.service;

import kotlin.io.CloseableKt;
import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.os.SystemClock;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.DynamicPlaylist;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.types.TracksScope;
import ru.pelraro.moosic.model.types.profile.Profile;

import unnamed.App2;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import unnamed.EntityStorage;
import androidx.work.ExistingPeriodicWorkPolicy;
import unnamed.CrashReporter;
import unnamed.CursorFieldMapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FlagUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkTable;
import unnamed.Logger2;
import unnamed.MusicDatabase;
import androidx.work.PeriodicWorkRequest;
import unnamed.SequenceUtilsKt2;
import unnamed.VersionedStore;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Constraints;
import kotlin.Unit;
import unnamed.DbTable;

public final class DbGCService extends Worker {
    /**
     * Set true for the length of each pass that gets past the enabled check, and reset in a
     * finally block, so it is cleared even when the pass fails.
     */
    private static boolean gcRunning;
    public static final Companion Companion = new Companion(null);

    public DbGCService(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    public static final void setRunning(boolean z) {
        gcRunning = z;
    }

    /**
     * Failures are recorded and swallowed and success is always returned, so WorkManager does not
     * retry a failed pass. run already catches exceptions in its main body, so this catch mainly
     * sees those thrown before that, by the logger reset or the enabled check.
     */
    @Override
    public ListenableWorker.Result doWork() {
        try {
            Companion.run();
        } catch (Exception e) {
            CrashReporter.INSTANCE.recordCrash(e);
        }
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Registers the job as unique periodic work named dbgc that repeats every 7 days and runs
         * only while charging, with battery not low and the device idle. With KEEP, calling this
         * again while the work is enqueued leaves the existing schedule as it is, so repeated
         * calls do not reset its timer.
         */
        public final void schedule() {
            Constraints.Builder builder = new Constraints.Builder().setRequiresBatteryNotLow(true).setRequiresCharging(true);
            Intrinsics.checkNotNullExpressionValue(builder, "Builder()\n              \u2026setRequiresCharging(true)");
            builder.setRequiresDeviceIdle(true);
            Constraints build = builder.build();
            Intrinsics.checkNotNullExpressionValue(build, "constraintBuilder.build()");
            WorkRequest build2 = new PeriodicWorkRequest.Builder(DbGCService.class, 7L, TimeUnit.DAYS).setConstraints(build).build();
            Intrinsics.checkNotNullExpressionValue(build2, "Builder(DbGCService::cla\u2026                 .build()");
            PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest) build2;
            WorkManager.getInstance(App2.getApp()).enqueueUniquePeriodicWork("dbgc", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        }

        /**
         * The root query must select ids of startTable. Root queries already skip rows at gen, so
         * rows marked through an earlier root are not expanded again.
         */
        private final void markRoots(MusicDatabase db, TableGraph g, String startTable, String sql, long gen) {
            markRecursive(db, g, new IdBatch(g.getJunction(startTable), db.queryIds(sql)), 0, gen);
        }

        // Marks the given rows and everything reachable from them with the current generation.
        private final void markRecursive(MusicDatabase db, TableGraph g, IdBatch batch, int depth, long gen) {
            TableNode junction = batch.getJunction();
            // Only a root or radio batch can be empty here, because neighbour batches are queued
            // only when non-empty.
            if (batch.getIds().length == 0) {
                return;
            }
            // Text form of the batch's ids, spliced into every in (...) clause below.
            String sequence = SequenceUtilsKt2.toSequence(ArraysKt.asIterable(batch.getIds())).toString();
            // All four neighbour queries must run before the update at the end. The first one
            // reads only rows of this batch whose gen is not yet current, so marking first would
            // hide their foreign keys.
            ArrayList<IdBatch> linksToCheck = new ArrayList<>();
            // Outgoing keys: the values in each foreign-key column of these rows become a batch on
            // the referenced table. They are read only from rows not yet marked, since marked rows
            // had their neighbours queued when they were marked.
            for (ForeignKey fk : junction.getForeignKeys()) {
                long[] fkIds = db.queryIds("select distinct " + fk.getFkColumn() + " \nfrom " + junction.getDao().getTableName() + " \nwhere (gen <> " + gen + ") and (_id in (" + sequence + "))");
                if (fkIds.length != 0) {
                    linksToCheck.add(new IdBatch(g.getJunction(fk.getPkTable()), fkIds));
                }
            }
            // Incoming keys: unmarked rows of other tables whose foreign-key column holds one of
            // these ids.
            for (ForeignKey fk2 : junction.getPrimaryKeyFor()) {
                long[] idd = db.queryIds("select distinct _id \nfrom " + fk2.getFkTable() + " \nwhere (gen <> " + gen + ") and (" + fk2.getFkColumn() + " in (" + sequence + "))");
                if (idd.length != 0) {
                    linksToCheck.add(new IdBatch(g.getJunction(fk2.getFkTable()), idd));
                }
            }
            // children holds link tables where this table is the child side, so this step finds
            // unmarked parent rows linked to these ids.
            for (LinkTable l : junction.getChildren()) {
                long[] idd2 = db.queryIds("select distinct p._id\nfrom " + l.getTableName() + " l\njoin " + l.getParentTable().getTableName() + " p on p._id = l.parent\nwhere p.gen <> " + gen + " and l.child in (" + sequence + ")");
                if (idd2.length != 0) {
                    linksToCheck.add(new IdBatch(g.getJunction(l.getParentTable().getTableName()), idd2));
                }
            }
            // parents holds link tables where this table is the parent side, so this step finds
            // the unmarked child rows.
            for (LinkTable l2 : junction.getParents()) {
                long[] idd3 = db.queryIds("select distinct c._id\nfrom " + l2.getTableName() + " l\njoin " + l2.getChildTable().getTableName() + " c on c._id = l.child\nwhere c.gen <> " + gen + " and l.parent in (" + sequence + ")");
                if (idd3.length != 0) {
                    linksToCheck.add(new IdBatch(g.getJunction(l2.getChildTable().getTableName()), idd3));
                }
            }
            // Marking before recursing is what ends cycles. Example with gen 6: rows A and B are
            // linked both ways; A is set to 6 before B's batch runs, so B's query back to A finds
            // gen = 6 and queues nothing.
            db.getDb().execSQL("update " + junction.getDao().getTableName() + " set gen = " + gen + " where _id in (" + sequence + ") and gen <> " + gen);
            // Each queued batch is walked depth first, after this table's rows are updated.
            for (IdBatch r : linksToCheck) {
                Intrinsics.checkNotNullExpressionValue(r, "r");
                markRecursive(db, g, r, depth + 1, gen);
            }
        }

        // Collects the tables and link tables declared as fields of the database and wires their relations.
        private final TableGraph buildGraph(MusicDatabase db) throws Exception {
            Field[] declaredFields = db.getClass().getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(declaredFields, "declaredFields");
            // getDeclaredFields includes private fields, so each is made accessible before its
            // value is read.
            for (Field field : declaredFields) {
                field.setAccessible(true);
            }
            // Each field's value is read from db. Values that are EntityStorage but not LinkTable
            // become one TableNode each; nulls and other types are dropped.
            List junctions = SequencesKt.toList(SequencesKt.map((kotlin.sequences.Sequence) SequencesKt.filterNotNull(SequencesKt.filter(SequencesKt.map(ArraysKt.asSequence(declaredFields), new FieldValueMapper(db)), TableOnlyFilter.INSTANCE)), ToTableNode.INSTANCE));
            // Nodes are keyed by table name. With Kotlin associateBy, if two fields hold tables
            // with the same name, the later node wins the map entry while both stay in junctions.
            HashMap tableMap = new HashMap(SequencesKt.associateBy(CollectionsKt.asSequence(junctions), JunctionTableName.INSTANCE));
            // Edges are the non-null values of fields whose declared type is a LinkTable.
            List edges = SequencesKt.toList(SequencesKt.filterNotNull(SequencesKt.map(SequencesKt.filter(ArraysKt.asSequence(declaredFields), EdgeFieldFilter.INSTANCE), new FieldValueGetter(db))));
            Iterator it = edges.iterator();
            while (it.hasNext()) {
                LinkTable linkTable = (LinkTable) it.next();
                EntityStorage parentTable = linkTable.getParentTable();
                // A link with a null parent table is attached to no node, so marking never walks
                // through it, but it stays in edges for the orphan sweep.
                if (parentTable != null) {
                    // The DbTable name of the parent row type must equal a node's table name for
                    // the link to attach. A name with no node is skipped without error, but a
                    // missing annotation throws.
                    DbTable annot = (DbTable) parentTable.getRowType().getAnnotation(DbTable.class);
                    if (annot != null) {
                        String tableName = annot.name();
                        if (tableName != null) {
                            TableNode t = (TableNode) tableMap.get(tableName);
                            if (t != null) {
                                // Stored on the parent node, whose parents list markRecursive
                                // walks down to child rows.
                                ArrayList parents = t.getParents();
                                if (parents != null) {
                                    parents.add(linkTable);
                                }
                            }
                            // The child side is resolved only after the parent side. Its node's
                            // children list is walked up to parent rows.
                            DbTable annot2 = (DbTable) linkTable.getChildTable().getRowType().getAnnotation(DbTable.class);
                            if (annot2 != null) {
                                String tableName2 = annot2.name();
                                if (tableName2 != null) {
                                    TableNode t2 = (TableNode) tableMap.get(tableName2);
                                    if (t2 != null) {
                                        ArrayList children = t2.getChildren();
                                        if (children != null) {
                                            children.add(linkTable);
                                        }
                                    }
                                } else {
                                    throw new Exception("No DbTable annotation (" + linkTable.getChildTable().getTableName() + ")");
                                }
                            } else {
                                throw new Exception("No DbTable annotation (" + linkTable.getChildTable().getTableName() + ")");
                            }
                        } else {
                            throw new Exception("No DbTable annotation (" + parentTable.getTableName() + ")");
                        }
                    } else {
                        throw new Exception("No DbTable annotation (" + parentTable.getTableName() + ")");
                    }
                }
            }
            // Every @ForeignKey field of a row type adds one key, stored on both ends so
            // marking can walk it either way.
            for (TableNode j : (List<TableNode>) junctions) {
                Field[] iterateFields = CursorFieldMapper.iterateFields(j.getDao().getRowType());
                Intrinsics.checkNotNullExpressionValue(iterateFields, "iterateFields(j.dao.rowType)");
                for (Field f : iterateFields) {
                    unnamed.ForeignKey fk = f.getAnnotation(unnamed.ForeignKey.class);
                    if (fk != null) {
                        // A key whose target table has no node aborts the whole build with an
                        // exception, so run logs the error and deletes nothing.
                        TableNode pkTable = (TableNode) tableMap.get(fk.table());
                        if (pkTable != null) {
                            String columnName = CursorFieldMapper.getColumnName(f);
                            Intrinsics.checkNotNullExpressionValue(columnName, "getColumnName(f)");
                            ForeignKey ffk = new ForeignKey(j.getDao().getTableName(), columnName, fk.table());
                            j.getForeignKeys().add(ffk);
                            pkTable.getPrimaryKeyFor().add(ffk);
                        } else {
                            throw new Exception("Foreign key points in to the void (" + j.getDao().getTableName() + "." + f.getName() + ")");
                        }
                    }
                }
            }
            return new TableGraph(junctions, edges, tableMap);
        }

        /**
         * Does one full pass in a fixed order: compute the next generation, build the graph, mark
         * from all roots, sweep, vacuum, then save the generation.
         */
        public final void run() {
            Logger2.reset();
            // When GC is disabled by app behaviour, returns before the running flag is set.
            if (!App2.getAppVersion().getBehaviour().getGcEnabled()) {
                return;
            }
            setGcRunning(true);
            try {
                try {
                    MusicDatabase db = App2.getDatabase();
                    Profile.V6 dataManager = App2.getProfileVersion();
                    // The new generation is one above the stored one. Example: stored 5 gives gen
                    // 6. It is saved only at the end, so a failed pass repeats with the same
                    // number.
                    long gen = 1 + dataManager.getDbGeneration();
                    TableGraph g = buildGraph(db);
                    Long pid = dataManager.getPersonId();
                    File dbFile = new File(db.getPath());
                    // File.length gives 0 if the file is missing. The sizes before and after
                    // VACUUM are sent with the timing.
                    long dbSizeBefore = dbFile.length();
                    long startTime = SystemClock.elapsedRealtime();
                    Logger2.logVerboseText(true, "DBGC", "Start gen=" + gen);
                    // If the person id is null, the SQL text reads _id = null, which matches no
                    // row, so no person root is marked. The same makes owner = null in the
                    // playlist root match nothing.
                    markRoots(db, g, "Persons", "select _id \nfrom Persons \nwhere (gen <> " + gen + ") and (_id = " + pid + ")", gen);
                    // Tracks are rooted twice: by the AllMy scope clause here, and later by the
                    // 100 most recently played.
                    markRoots(db, g, "Tracks", "select track._id \nfrom Tracks track \nwhere (gen <> " + gen + ") and (" + TracksScope.AllMy.INSTANCE.getClause() + ")", gen);
                    // A playlist is a root when its liked flag bit is set or the person owns it.
                    markRoots(db, g, "Playlists", "select _id \nfrom Playlists \nwhere (gen <> " + gen + ") \n   and (flags & " + FlagUtils.toMask(Playlist.Flags.LIKED) + " <> 0 or owner = " + pid + ")", gen);
                    markRoots(db, g, "DynamicPlaylists", "select _id \nfrom DynamicPlaylists \nwhere (gen <> " + gen + ") \n   and (flags & " + FlagUtils.toMask(DynamicPlaylist.Flags.LIKED) + ")", gen);
                    markRoots(db, g, "Artists", "select _id \nfrom Artists \nwhere (gen <> " + gen + ") \n   and (flags & " + FlagUtils.toMask(Artist.Flags.LIKED) + " <> 0)", gen);
                    markRoots(db, g, "Albums", "select _id \nfrom Albums \nwhere (gen <> " + gen + ") \n   and (flags & " + FlagUtils.toMask(Album.Flags.LIKED) + " <> 0)", gen);
                    // For these tables and for the music pages, genre blocks, matched playlists
                    // and feed events below, every row not yet marked is a root.
                    markRoots(db, g, "PlayerQueue", "select _id from PlayerQueue where (gen <> " + gen + ") ", gen);
                    markRoots(db, g, "HomeMusicPages", "select _id \nfrom HomeMusicPages \nwhere (gen <> " + gen + ") \n", gen);
                    markRoots(db, g, "FeedMusicPages", "select _id \nfrom FeedMusicPages \nwhere (gen <> " + gen + ") \n", gen);
                    markRoots(db, g, "GenresBlocks", "select _id \nfrom GenresBlocks \nwhere (gen <> " + gen + ") \n", gen);
                    // Only rows with lastListen above zero count, newest first, capped at 100.
                    markRoots(db, g, "Tracks", "select track._id \nfrom Tracks track \nwhere (gen <> " + gen + ") and (lastListen > 0)\norder by lastListen desc\nlimit 100", gen);
                    markRoots(db, g, "MatchedPlaylists", "select _id \nfrom MatchedPlaylists \nwhere (gen <> " + gen + ") \n", gen);
                    markRoots(db, g, "UpdatesFeedEvents", "select _id \nfrom UpdatesFeedEvents \nwhere (gen <> " + gen + ") \n", gen);
                    // Radio recommendations come from the profile rather than a query, so their
                    // ids are marked without the root gen filter, and an empty array marks
                    // nothing. getJunction throws if the table has no node, which ends the pass
                    // before any delete.
                    TableNode junction = g.getJunction("Artists");
                    long[] array = dataManager.getRadioScreen().getArtistsRecommendedForRadio();
                    markRecursive(db, g, new IdBatch(junction, array), 0, gen);
                    TableNode junction2 = g.getJunction("MusicTags");
                    long[] array2 = dataManager.getRadioScreen().getTagsRecommendedForRadio();
                    markRecursive(db, g, new IdBatch(junction2, array2), 0, gen);
                    // Commit happens only if every statement succeeds. Otherwise the transaction
                    // is closed with the error attached, and the error is rethrown to the outer
                    // catch.
                    MusicDatabase.Transaction transaction = db.beginTransaction();
                    try {
                        // Rows older than the previous generation are removed, never marked rows age into it.
                        for (TableNode junction3 : g.getJunctions()) {
                            String junctionName = junction3.getDao().getTableName();
                            // In each table the delete runs before the aging update, so rows moved
                            // to gen-1 in this pass are kept. Example with gen 6: rows at 6 and 5
                            // stay, rows at 1 to 4 and above 6 go, and rows at 0 become 5, to be
                            // deleted next pass unless marked then.
                            int rowsDeletedPerf = executeAndClose(db.getDb().compileStatement("delete from " + junctionName + " where gen > 0 and (gen < " + (gen - 1) + " or gen > " + gen + ")"));
                            int rowsDeletedTotal = executeAndClose(db.getDb().compileStatement("update " + junctionName + " set gen = " + (gen - 1) + " where gen = 0"));
                            Logger2.logVerboseText(true, "DBGC", "Delete from " + junction3.getDao().getTableName() + " - " + rowsDeletedPerf + " objects");
                            Logger2.logVerboseText(true, "DBGC", "Move young generation to old in " + junction3.getDao().getTableName() + " - " + rowsDeletedTotal + " objects");
                        }
                        // Link rows whose parent or child no longer exists are removed.
                        for (LinkTable it : g.getEdges()) {
                            LinkTable edge = it;
                            // Link tables have no node, so their rows are swept only here, after
                            // the table deletes in the same transaction, so links to rows just
                            // deleted are caught. With a null parent table only the child side is
                            // checked.
                            EntityStorage parent = edge.getParentTable();
                            StringBuilder sb = new StringBuilder();
                            sb.append("delete from " + edge.getTableName() + " where _id in (\n");
                            sb.append("   select link._id\n");
                            sb.append("   from " + edge.getTableName() + " link\n");
                            if (parent != null) {
                                sb.append("   left join " + parent.getTableName() + " parent on parent._id=link.parent\n");
                            }
                            sb.append("   left join " + edge.getChildTable().getTableName() + " child on child._id=link.child\n");
                            sb.append("   where child._id is null\n");
                            if (parent != null) {
                                sb.append("        or parent._id is null\n");
                            }
                            sb.append(")");
                            String builderAction = sb.toString();
                            Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder().apply(builderAction).toString()");
                            int rowsDeletedTotal2 = executeAndClose(db.getDb().compileStatement(builderAction));
                            Logger2.logVerboseText(true, "DBGC", "Delete from " + edge.getTableName() + " - " + rowsDeletedTotal2 + " objects");
                        }
                        transaction.commit();
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e2) {
                        try {
                            throw e2;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(transaction, e2);
                            throw th2;
                        }
                    }
                    CloseableKt.closeFinally(transaction, null);
                    // SQLite cannot run VACUUM inside a transaction, so it comes after the
                    // transaction is closed.
                    db.getDb().execSQL("VACUUM");
                    long dbSizeAfter = dbFile.length();
                    // The generation is saved only after the sweep and VACUUM succeed. The edit is
                    // closed in the same way as the transaction.
                    VersionedStore.Editor editor = dataManager.edit();
                    try {
                        dataManager.setDbGeneration(gen);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(editor, e);
                            throw th;
                        }
                    }
                    CloseableKt.closeFinally(editor, null);
                    // startTime is taken after the graph is built, so the reported time covers
                    // marking through saving.
                    App2.getAnalytics().reportTiming("DBGC", SystemClock.elapsedRealtime() - startTime, String.valueOf(dbSizeBefore), String.valueOf(dbSizeAfter));
                    Logger2.logVerboseText(true, "DBGC", "Complete gen=" + gen);
                } catch (Exception e3) {
                    Logger2.logVerboseText(true, "DBGC", "Error!!");
                    CrashReporter.INSTANCE.logException(e3, true);
                }
            } finally {
                setGcRunning(false);
            }
        }

        public final void setGcRunning(boolean z) {
            DbGCService.setRunning(z);
        }

        /**
         * Returns how many rows the delete or update changed, and closes the statement even when
         * execution throws.
         */
        private static int executeAndClose(SQLiteStatement statement) {
            try {
                return statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        }
    }

    /**
     * Graph node for one plain table, wrapping its dao. buildGraph fills the four lists and
     * markRecursive reads them, one list per direction it walks.
     */
    static final class TableNode {
        private final EntityStorage<?, ?> dao;
        /**
         * Keys in this table's rows that point to other tables.
         */
        private final ArrayList<ForeignKey> foreignKeys = new ArrayList<>();
        /**
         * Link tables where this table is the parent side.
         */
        private final ArrayList<LinkTable<?, ?, ?, ?, ?>> parents = new ArrayList<>();
        /**
         * Keys in other tables that point to this table's _id.
         */
        private final ArrayList<ForeignKey> primaryKeyFor = new ArrayList<>();
        /**
         * Link tables where this table is the child side.
         */
        private final ArrayList<LinkTable<?, ?, ?, ?, ?>> children = new ArrayList<>();

        public TableNode(EntityStorage<?, ?> dao2) {
            Intrinsics.checkNotNullParameter(dao2, "dao");
            this.dao = dao2;
        }

        public final ArrayList<ForeignKey> getForeignKeys() {
            return this.foreignKeys;
        }

        public final ArrayList<LinkTable<?, ?, ?, ?, ?>> getParents() {
            return this.parents;
        }

        public final ArrayList<ForeignKey> getPrimaryKeyFor() {
            return this.primaryKeyFor;
        }

        public final EntityStorage<?, ?> getDao() {
            return this.dao;
        }

        public final ArrayList<LinkTable<?, ?, ?, ?, ?>> getChildren() {
            return this.children;
        }

        @Override
        public String toString() {
            return this.dao.getTableName() + " {parentFor:" + this.parents.size() + ", childFor:" + this.children.size() + ", foreignKeys:" + this.foreignKeys.size() + ", primaryKeyFor:" + this.primaryKeyFor.size() + "}";
        }
    }

    /**
     * Result of buildGraph: the plain-table nodes, all link tables, and the name lookup used
     * throughout marking.
     */
    static final class TableGraph {
        private final List<LinkTable<?, ?, ?, ?, ?>> edges;
        private final List<TableNode> junctions;
        private final HashMap<String, TableNode> tableMap;

        public TableGraph(List<TableNode> junctions2, List<? extends LinkTable<?, ?, ?, ?, ?>> edges2, HashMap<String, TableNode> tableMap2) {
            Intrinsics.checkNotNullParameter(junctions2, "junctions");
            Intrinsics.checkNotNullParameter(edges2, "edges");
            Intrinsics.checkNotNullParameter(tableMap2, "map");
            this.junctions = junctions2;
            this.edges = (List<LinkTable<?, ?, ?, ?, ?>>) (List) edges2;
            this.tableMap = tableMap2;
        }

        public final List<TableNode> getJunctions() {
            return this.junctions;
        }

        public final List<LinkTable<?, ?, ?, ?, ?>> getEdges() {
            return this.edges;
        }

        /**
         * For a name with no node, checkNotNull throws NullPointerException instead of returning
         * null.
         */
        public final TableNode getJunction(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            TableNode tableNode = this.tableMap.get(name);
            Intrinsics.checkNotNull(tableNode);
            return tableNode;
        }
    }

    /**
     * One foreign-key column: fkTable.fkColumn holds _id values of pkTable, as toString prints.
     */
    private static final class ForeignKey {
        private final String fkColumn;
        private final String fkTable;
        private final String pkTable;

        public ForeignKey(String fkTable2, String fkColumn2, String pkTable2) {
            Intrinsics.checkNotNullParameter(fkTable2, "fkTable");
            Intrinsics.checkNotNullParameter(fkColumn2, "fkColumn");
            Intrinsics.checkNotNullParameter(pkTable2, "pkTable");
            this.fkTable = fkTable2;
            this.fkColumn = fkColumn2;
            this.pkTable = pkTable2;
        }

        public final String getPkTable() {
            return this.pkTable;
        }

        public final String getFkTable() {
            return this.fkTable;
        }

        public final String getFkColumn() {
            return this.fkColumn;
        }

        @Override
        public String toString() {
            return this.fkTable + '.' + this.fkColumn + " -> " + this.pkTable;
        }
    }

    /**
     * Ids of rows in one table, the unit that markRecursive marks and expands.
     */
    private static final class IdBatch {
        private final long[] ids;
        private final TableNode junction;

        public IdBatch(TableNode junction2, long[] ids2) {
            Intrinsics.checkNotNullParameter(junction2, "junction");
            Intrinsics.checkNotNullParameter(ids2, "ids");
            this.junction = junction2;
            this.ids = ids2;
        }

        public final TableNode getJunction() {
            return this.junction;
        }

        public final long[] getIds() {
            return this.ids;
        }

        @Override
        public String toString() {
            return this.junction.getDao().getTableName() + "[" + this.ids.length + "]";
        }
    }

    /** One GC pass now, on the calling thread; Kotlin callers cannot reach the Companion field past the nested class. */
    public static final void runNow() {
        Companion.run();
    }
}
