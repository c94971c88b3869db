/*
 * Combines values into a hash by multiplying by 31 and then adding, starting from 1. Example:
 * addBoolean(true) then addObject(null) gives (1*31+1)*31+0 = 992. Each add returns the builder
 * for chaining.
 */
package unnamed;

public class HashCodeBuilder {
    private int hash = 1;
    static int HASH_PRIME = 31;

    public final HashCodeBuilder addBoolean(boolean value) {
        this.hash = this.hash * HASH_PRIME + (value ? 1 : 0);
        return this;
    }

    public int getHash() {
        return this.hash;
    }


    public HashCodeBuilder addObject(Object value) {
        this.hash = this.hash * HASH_PRIME + (value == null ? 0 : value.hashCode());
        return this;
    }


}
