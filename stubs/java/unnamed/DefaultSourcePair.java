package unnamed;

/**
 * Stand-in for the VK SDK's fallback ad bridge (SourcePair), which the tree lacks: SuperappKit uses it when the SDK's
 * ad provider cannot be created. Ads are not rebuilt: no token source and no ad controller.
 */
public final class DefaultSourcePair implements SourcePair {
    @Override
    public TokenSource getFirst() {
        return null;
    }

    @Override
    public AdController getSecond() {
        return null;
    }
}
