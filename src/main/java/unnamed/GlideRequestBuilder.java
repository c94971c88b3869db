/*
 * Concrete Glide TransitionOptions whose chained calls return this type; it adds no members.
 */
package unnamed;

import com.bumptech.glide.TransitionOptions;

public final class GlideRequestBuilder<TranscodeType> extends TransitionOptions<GlideRequestBuilder<TranscodeType>, TranscodeType> {
}
