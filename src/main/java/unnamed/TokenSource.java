package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** First half of the ad bridge pair (SourcePair.getFirst): the ad token, as AdProviderImpl implements it. */
public interface TokenSource {
    String getToken();

    void requestToken(Context context, Function1<? super String, Unit> resultListener);
}
