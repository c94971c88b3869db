package unnamed;

/**
 * Contract for objects that accept a ProfileListener and supply a Sentinel.
 */
public interface SeekMapProvider {
  void setListener(ProfileListener listener);

  Sentinel getSeekMap();
}
