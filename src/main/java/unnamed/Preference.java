/*
 * Generic holder for a named value with mutable priority and order, both 0 until set. The name is
 * fixed at construction, and the value starts as null until setValue is called.
 */
package unnamed;

public abstract class Preference<T> {
	private T value;
	protected final String name;
	protected int priority;
	protected int order;

	public Preference(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public int getPriority() {
		return this.priority;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public int getOrder() {
		return this.order;
	}

	public T getValue() {
		return this.value;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setOrder(int order) {
		this.order = order;
	}

}
