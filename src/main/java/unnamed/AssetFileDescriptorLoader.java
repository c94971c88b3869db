/*
 * Supplies an asset as a ParcelFileDescriptor for AssetDataFetcher, opening it with openFd and
 * closing the descriptor directly.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class AssetFileDescriptorLoader extends AssetDataFetcher<ParcelFileDescriptor> {
    public AssetFileDescriptorLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override // unnamed.AssetDataFetcher
    protected void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        parcelFileDescriptor.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override // unnamed.AssetDataFetcher
    protected ParcelFileDescriptor open(AssetManager assetManager, String str) throws IOException {
        // openFd works only on assets stored uncompressed in the package; a compressed asset makes
        // it throw.
        return assetManager.openFd(str).getParcelFileDescriptor();
    }
}
