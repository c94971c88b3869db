/*
 * Collects storage statistics for analytics when run: the free space of each app music directory
 * on external storage, the database file's size, and a row count per table. Tables are found by
 * reflection. MusicDatabase's public getters whose return type extends EntityStorage one or two
 * levels down are called on the live database, and each result's count is sent under its table
 * name.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Environment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

final class StorageStatsTask extends Lambda implements Function0 {

    public static final StorageStatsTask INSTANCE = new StorageStatsTask();

    StorageStatsTask() {
        super(0);
    }

    @Override
    public Object invoke() {
        collectStats();
        return Unit.INSTANCE;
    }

    public final void collectStats() {
        try {
            // Entries can be null for storage that is not currently available, hence the null
            // filter before formatting.
            File[] dirs = App2.getApp().getExternalFilesDirs(Environment.DIRECTORY_MUSIC);
            Intrinsics.checkNotNullExpressionValue(dirs, "dirs");
            String sfreeSpace =
                    SequenceUtilsKt2.filterNotNull(
                            SequenceUtilsKt2.arrayToSequence(dirs)
                    )
                            .map(FreeSpaceFormatter.INSTANCE)
                            .toString();
            App2.getAnalytics()
                    .logEvent2("FreeSpace", 0, "", sfreeSpace);
            MusicDatabase database = App2.getDatabase();
            // Mask 12 sets bits 4 and 8, so the third and fourth arguments take their defaults
            // instead of the nulls passed.
            Analytics.sendEvent$default(
                    App2.getAnalytics(),
                    "DatabaseSize",
                    new File(database.getPath()).length(),
                    null, null, 12, null
            );


            // getMethods lists public methods including inherited ones, so getters declared in
            // superclasses are counted too.
            Method[] cls = MusicDatabase.class.getMethods();

            Intrinsics.checkNotNullExpressionValue(cls, "appData.javaClass.methods");
            List<EntityStorage> list = SequenceUtilsKt2.filterArray(cls, GetterMethodFilter.INSTANCE)
                    .map(
                            new MethodInvoker(database)
                    )
                    .<EntityStorage>cast()
                    .toList();

            for (EntityStorage dao : list) {
                Analytics.sendEvent$default(
                        App2.getAnalytics(),
                        "TableCount." + dao.getTableName(),
                        dao.count(),
                        null,
                        null,
                        12,
                        null
                );
            }
        } catch (Exception e) {
        }
    }
}
