/*
 * Lets string paths and URIs be loaded by adapting them to a loader that works on Uri models. Each
 * nested factory asks the registry for the Uri loader of its data type (stream, parcel descriptor
 * or asset descriptor) and wraps it. buildLoadData turns the string into a Uri with parseUri and
 * hands it to that loader. It returns null when no Uri results or the loader declines the Uri.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data>
    implements ModelLoader<String, Data>
{
    public static class ParcelFileDescriptorFactory
        implements ModelLoaderFactory<String, ParcelFileDescriptor>
    {

        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(LoaderRegistry multifactory)
        {
            return new StringUriLoader<>(multifactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class StreamFactory
        implements ModelLoaderFactory<String, InputStream>
    {

        @Override
        public ModelLoader<String, InputStream> build(LoaderRegistry multifactory)
        {
            return new StringUriLoader<>(multifactory.build(Uri.class, InputStream.class));
        }
    }

    public static final class AssetFileDescriptorFactory
        implements ModelLoaderFactory<String, AssetFileDescriptor>
    {

        @Override
        public ModelLoader<String, AssetFileDescriptor> build(LoaderRegistry multifactory)
        {
            return new StringUriLoader<>(multifactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }


    /**
     * Delegate that does the actual loading; this class only converts the model from a string to a
     * Uri.
     */
    private final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> modelloader)
    {
        uriLoader = modelloader;
    }

    private static Uri parseUri(String s)
    {
        // TextUtils.isEmpty covers both null and zero-length strings, so neither reaches the
        // charAt call below.
        if (TextUtils.isEmpty(s))
        {
            return null;
        }
        Uri uri;
        // Strings that are not absolute paths are tried as URIs first.
        if (s.charAt(0) != '/')
        {
            uri = Uri.parse(s);
            if (uri.getScheme() != null)
            {
                return uri;
            }
        }
        // Reached for absolute paths such as /sdcard/a.png and for scheme-less strings; both are
        // wrapped as file URIs.
        uri = toFileUri(s);
        return uri;
    }

    private static Uri toFileUri(String s)
    {
        return Uri.fromFile(new File(s));
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(String model, int width, int height, DecodeOptions decodeoptions)
    {
        Uri uri = parseUri(model);
        if (uri == null || !uriLoader.handles(uri))
        {
            return null;
        } else
        {
            return uriLoader.buildLoadData(uri, width, height, decodeoptions);
        }
    }

    @Override
    public boolean handles(String model)
    {
        // Every string is claimed here; rejection happens later, when buildLoadData returns null.
        return true;
    }
}
