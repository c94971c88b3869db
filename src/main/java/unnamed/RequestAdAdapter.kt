/*
 * Exposes the player's requestAd as a no-argument function, calling it on the stored receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

internal class RequestAdAdapter(player:FreePlayer):Function0<Unit>,FunctionReference(0,player,FreePlayer::class.java,"requestAd","requestAd()V",0){
    override operator fun invoke(){
        (receiver as FreePlayer).requestAd()
    }

}
