/*
 * Wraps a single string in a Preference, created only through of, and keeps a settable int index
 * beside it.
 */
package unnamed;

public final class SingleStringHolder extends Preference<String> {
    private int index;

    private SingleStringHolder(String value) {
        super(value);
    }

    public static SingleStringHolder of(String value) {
        return new SingleStringHolder(value);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
