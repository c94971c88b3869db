/*
 * Gives AssetResourceLoader its InputStream-specific steps: opening a named asset through
 * AssetManager.open, closing the stream it returned, and reporting InputStream as the loaded type.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends AssetResourceLoader<InputStream> {

    public AssetStreamLoader(AssetManager assetManager, String fileName) {
        super(assetManager, fileName);
    }

    @Override
    public Class<InputStream> getType() {
        return InputStream.class;
    }

    @Override
    protected void closeResource(InputStream resource) throws IOException {
        resource.close();
    }

    @Override
    protected InputStream openResource(AssetManager manager, String fileName) throws IOException {
        // Throws an IOException when the assets hold no file with this name.
        return manager.open(fileName);
    }
}
