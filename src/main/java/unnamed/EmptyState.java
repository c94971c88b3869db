/*
 * Implements HolderProvider with no holder: getHolder always returns null. Only the active flag,
 * fixed at construction, varies, and toString prints it as Empty{Active} or Empty{New}.
 */
package unnamed;

final class EmptyState implements HolderProvider {
  private final boolean active;

  public EmptyState(boolean active) {
    this.active = active;
  }

  @Override
  public SuccessResult getHolder() {
    return null;
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("Empty{")
        .append(isActive() ? "Active" : "New")
        .append('}')
        .toString();
  }
}
