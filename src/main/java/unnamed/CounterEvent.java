/*
 * Event that carries a mutable count and passes 1 to the AbstractEvent constructor.
 */
package unnamed;

public class CounterEvent extends AbstractEvent {
	public long count;

	public CounterEvent() {
		super(1);
	}
}
