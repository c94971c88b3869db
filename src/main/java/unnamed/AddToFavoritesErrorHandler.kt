package unnamed

class AddToFavoritesErrorHandler internal constructor() : BridgeErrorHandler {
    /**
     * Every client error becomes AddToFavoritesFailure carrying that error (mask 1: the failure event's own type).
     */
    override fun onClientError(error: ClientError): NavigationCommand {
        return AddToFavoritesFailure(null, error, 1, null)
    }

    override fun getType(): BridgeMethod {
        return BridgeMethod.AddToFavorites
    }
}
