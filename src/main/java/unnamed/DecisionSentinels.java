/*
 * Holds two shared sentinel objects, each a StringWrapper labelled with its own name.
 */
package unnamed;

/**
 * Internal decision sentinel values.
 */
public final class DecisionSentinels {
    public static final Object NO_DECISION = new StringWrapper("NO_DECISION");
    public static final Object RETRY_ATOMIC = new StringWrapper("RETRY_ATOMIC");
}
