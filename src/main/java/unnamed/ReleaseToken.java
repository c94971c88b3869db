/*
 * Provides a token whose release throws IllegalStateException once setReleased(true) has been
 * called. release never sets the flag itself.
 */
package unnamed;

public abstract class ReleaseToken {

      /**
       * Create release token.
       *
       * @return the release token
       */
  public static ReleaseToken create() {
    return new ReleaseTokenImpl();
  }

      private ReleaseToken() {
  }

    abstract void setReleased(boolean released);
  /**
   * Throws if this token has already been released.
   */
  public abstract void release();

  private static class ReleaseTokenImpl extends ReleaseToken {
    /**
     * volatile lets a flag written on one thread be seen by release on another.
     */
    private volatile boolean released;

          ReleaseTokenImpl() {
      super();
    }

              @Override
              public void setReleased(boolean released) {
                  this.released = released;
              }

    @Override
    public void release() {

      if (released) {
        throw new IllegalStateException("Already released");
      }

    }
  }
}
