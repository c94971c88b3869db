/*
 * Keeps a counter as text, with a one-step slot of the previous value. Each set moves the current
 * value into pendingValue, and commit puts that earlier value back, or "0" when there is none,
 * then tells the listener. Every method except setListener and getLimit is synchronized.
 */
package unnamed;

public class ValueCounter {
    private volatile String value = "0";
    private volatile String pendingValue = null;
    private ValueListener listener = ValueListeners.EMPTY;

    public int getLimit() {
        return listener.getLimit();
    }

    /**
     * When the value plus the listener's limit reaches min, the value becomes null. Otherwise it
     * grows by the limit: 3 with limit 5 and min 10 becomes 8.
     */
    public synchronized void reserve(int min) {
        int value = getIntValue();
        if (value + getLimit() >= min) {
            setValue(null);
        } else {
            setIntValue(getIntValue() + getLimit());
        }
    }

    public synchronized void commit() {
        value = pendingValue != null ? pendingValue : "0";
        pendingValue = null;
        listener.onCommit();
    }

    public synchronized String getValue() {
        return value;
    }

    /**
     * Null or unparsable text counts as 0, so a value nulled by reserve reads as 0.
     */
    public synchronized int getIntValue() {
        String v = getValue();
        if (v == null) {
            return 0;
        }

        try {
            return Integer.parseInt(v);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Overwrites the previous pending value, so only one earlier value can be restored by commit.
     */
    public synchronized void setValue(String value) {
        pendingValue = this.value;
        this.value = value;
        listener.onValueChanged();
    }

    public synchronized void setIntValue(int value) {
        setValue(String.valueOf(value));
    }

    public void setListener(ValueListener listener) {
        this.listener = listener;
    }
}
