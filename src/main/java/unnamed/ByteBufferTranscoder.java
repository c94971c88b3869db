/*
 * Turns a RenderTarget resource into raw bytes by copying its ByteBuffer into an array and
 * wrapping that array as a new resource.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferTranscoder implements ResourceTranscoder<RenderTarget, byte[]> {
    @Override
    public Resource<byte[]> transform(Resource<RenderTarget> toTranscode, DecodeOptions options) {
        ByteBuffer buffer = toTranscode.get().getByteBuffer();
        byte[] result = ByteBufferUtil.toBytes(buffer);
        return new ByteArrayResource(result);
    }

}
