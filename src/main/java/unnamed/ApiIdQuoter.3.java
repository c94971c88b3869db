package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.api.model.GsonPlaylist;

/**
 * Turns a playlist into its quoted apiId for the "serverId in (...)" list built by
 * queryByServerIds.
 */
final class ApiIdQuoter
extends Lambda<String>
implements Function1<GsonPlaylist, String> {
 public static final ApiIdQuoter instance = new ApiIdQuoter();

 ApiIdQuoter() {
  super(1);
 }

 @Override
 public final String invoke(GsonPlaylist gsonPlaylist) {
  Intrinsics.checkNotNullParameter(gsonPlaylist, "it");
  String string = gsonPlaylist.apiId;
  Intrinsics.checkNotNullExpressionValue(string, "it.apiId");
  // Quote characters are doubled so the id stays a single SQL string literal.
  return "'" + string.replace("'", "''") + "'";
 }
}
