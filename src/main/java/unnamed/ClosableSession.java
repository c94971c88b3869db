/*
 * Closeable session whose close() closes the JobStore from getResource(); subclasses supply that
 * store and create EventTransport requests, and Builder builds them from a Context.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

abstract class ClosableSession implements Closeable
{
    @Override
    public void close() throws IOException {
        this.getResource().close();
    }
    
    abstract EventTransport createRequest();
    
    abstract JobStore getResource();
    
    interface Builder
    {
        ClosableSession build();
        
        Builder setContext(final Context context);
    }
}
