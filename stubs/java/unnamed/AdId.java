package unnamed;

/**
 * Stand-in for the VK SDK's mini-app ad slot id, which the tree lacks: a slot (its id and ad type) or Unspecified when
 * none is resolved, as AdProviderImpl, AdSlotManager and RewardedAdCallback use it.
 */
public abstract class AdId {
    private AdId() {
    }

    public static final class Id extends AdId {
        private final int id;
        private final AdType adType;

        public Id(int id, AdType adType) {
            this.id = id;
            this.adType = adType;
        }

        public int getId() {
            return id;
        }

        public AdType getAdType() {
            return adType;
        }
    }

    public static final class Unspecified extends AdId {
        public static final Unspecified INSTANCE = new Unspecified();

        private Unspecified() {
        }
    }
}
