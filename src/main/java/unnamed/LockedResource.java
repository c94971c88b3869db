/*
 * Wraps a Resource taken from a shared pool so that recycling can wait until the wrapper is
 * unlocked. obtain hands out a locked wrapper. A recycle while locked only records the request,
 * and unlock then carries it out. Once the wrapper is both recycled and unlocked, the inner
 * resource is recycled and the wrapper goes back to the pool.
 */
package unnamed;

final class LockedResource<Z> implements Resource<Z>, Pools.Poolable {
  private static final Pool<LockedResource<?>> pool =
      Pools.create(
          20,
          new Pools.Factory<LockedResource<?>>() {
            @Override
            public LockedResource<?> create() {
              return new LockedResource<>();
            }
          });

  private final ReleaseToken stateVerifier = ReleaseToken.create();
  private Resource<Z> resource;
  private boolean locked;
  private boolean recycled;

  @SuppressWarnings({"unchecked"})
  static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
    LockedResource<Z> result = (LockedResource<Z>) Preconditions.checkNotNull(pool.acquire());
    result.init(resource);
    return result;
  }

  private void init(Resource<Z> resource) {
    // Pooled wrappers are reused, so both flags are reset on each obtain.
    recycled = false;
    locked = true;
    this.resource = resource;
  }

  private void release() {
    // Drops the inner reference so that a pooled wrapper keeps nothing alive.
    resource = null;
    pool.release(this);
  }

  @Override
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  @Override
  public ReleaseToken getVerifier() {
    return stateVerifier;
  }

  @Override
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.release();
    recycled = true;
    if (!locked) {
      resource.recycle();
      release();
    }
  }

  synchronized void unlock() {
    stateVerifier.release();
    if (!locked) {
      // A second unlock without a new obtain throws.
      throw new IllegalStateException("Already unlocked");
    }
    locked = false;

    if (recycled) {
      recycle();
    }
  }
}
