package unnamed;

/** Second half of the ad bridge pair (SourcePair.getSecond); no member of it is called through this type yet. */
public interface AdController {
}
