/*
 * Supplies the data type and the open and close steps that the LocalUriFetcher base uses for a
 * content URI. It opens the URI read-only as a ParcelFileDescriptor and releases it by closing
 * that descriptor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorFetcher extends LocalUriFetcher<ParcelFileDescriptor> {
	public ParcelFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
		super(contentResolver, uri);
	}

	@Override
	public Class<ParcelFileDescriptor> getDataClass() {
		return ParcelFileDescriptor.class;
	}

	@Override
	protected void close(ParcelFileDescriptor data) throws IOException {
		data.close();
	}

	@Override
	protected ParcelFileDescriptor openResource(Uri uri, ContentResolver contentResolver)
			throws FileNotFoundException {
		AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
		// A null result from the resolver becomes a FileNotFoundException that names the URI.
		if (assetFileDescriptor == null) {
			throw new FileNotFoundException("FileDescriptor is null for: " + uri);
		}
		return assetFileDescriptor.getParcelFileDescriptor();
	}
}
