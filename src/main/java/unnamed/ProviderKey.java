/*
 * Identifies a provider by name, instance id and owner id, with an equality check that can skip
 * the instance id.
 */
package unnamed;

import android.text.TextUtils;

class ProviderKey implements ProviderIdentity {
    private String name;
    private int instanceId;
    private int ownerId;

    ProviderKey(String name, int instanceId, int ownerId) {
        this.name = name;
        this.instanceId = instanceId;
        this.ownerId = ownerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderKey)) {
            return false;
        }
        ProviderKey providerKey = (ProviderKey) obj;
        // A negative instance id means it is unknown and is left out of the comparison
        if (this.instanceId < 0 || providerKey.instanceId < 0) {
            // Example: ("a", -1, 5) equals ("a", 3, 5), while ("a", 2, 5) and ("a", 3, 5) differ.
            return TextUtils.equals(this.name, providerKey.name) && this.ownerId == providerKey.ownerId;
        }
        return TextUtils.equals(this.name, providerKey.name) && this.instanceId == providerKey.instanceId && this.ownerId == providerKey.ownerId;
    }

    @Override
    public int hashCode() {
        // Hashes only name and ownerId, the fields every equality check compares, so keys that are
        // equal through an unknown instance id still hash alike.
        return ObjectUtils.hashAll(this.name, Integer.valueOf(this.ownerId));
    }
}
