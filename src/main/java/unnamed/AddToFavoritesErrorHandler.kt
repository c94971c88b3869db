package unnamed

class AddToFavoritesErrorHandler internal constructor() : BridgeErrorHandler {
    /**
     * Every client error becomes AddToFavoritesFailure carrying that error.
     */
    override fun onClientError(error: ClientError): NavigationCommand {
        return AddToFavoritesFailure(clientError = error)
    }

    override fun getType(): BridgeMethod {
        return BridgeMethod.AddToFavorites
    }
}
