package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonPhoto;
import ru.pelraro.moosic.model.entities.Photo;

/**
 * The Photos table. A photo is found by its url; its server id is the name of its cached file,
 * unique among the stored photos.
 */
public final class PhotoDao extends EntityStorage<Photo, Photo> {

    public PhotoDao(MusicDatabase appData) {
        super(appData, Photo.class);
    }

    @Override
    public Photo createEmpty() {
        return new Photo();
    }

    public final Photo find(GsonPhoto src) {
        Intrinsics.checkNotNullParameter(src, "src");
        return getPhotoByUrl(src.getUrl());
    }

    public final Photo getPhotoByUrl(String url) {
        return (Photo) CursorFieldMapper.queryObject(getDatabase(), Photo.class, getSelectQuery() + "\nwhere url=?", url);
    }

    /** name, or name_0, name_1 ... : the first that no stored photo has as its server id. */
    public final String uniqueName(String name) {
        String candidate = name;
        int i = 0;
        while (CursorFieldMapper.queryLong(getDatabase(), "select count(*) from " + getTableName() + " where serverId=?", candidate) > 0) {
            candidate = name + "_" + i;
            i++;
        }
        return candidate;
    }
}
