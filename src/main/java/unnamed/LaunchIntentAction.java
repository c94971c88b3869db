/*
 * Zero-argument action that first passes target to the owner's result handler, then starts the
 * activity held in intentRef, if any, and returns Unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;

final class LaunchIntentAction extends LambdaBase implements Function0 {

  final SyncResult target;
  final ValueRef<Pair<Context, Intent>> intentRef;
  final LaunchOwner owner;

  LaunchIntentAction(LaunchOwner owner, SyncResult target,
      ValueRef<Pair<Context, Intent>> intentRef) {
    super(0);
    this.owner = owner;
    this.target = target;
    this.intentRef = intentRef;
  }

  @Override
  public final Object invoke() {
    LaunchOwner.getResultHandler(this.owner).invoke(target);
    // The reference is read at invoke time, so a value set after construction is used; a null
    // value skips the launch.
    Pair<Context, Intent> intentPair = intentRef.value;
    if (intentPair != null) {
      ContextExtKt.startActivitySafely(intentPair.getFirst(), intentPair.getSecond());
    }
    return UnitValue.INSTANCE;
  }

}
