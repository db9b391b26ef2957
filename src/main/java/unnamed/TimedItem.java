/*
 * Holds an item together with its position and a timestamp; all three fields are final.
 */
package unnamed;

public final class TimedItem {
	public final Item item;

	public final int position;

	public final long timestamp;

	public TimedItem(Item item, int position, long timestamp) {
		this.item = item;
		this.position = position;
		this.timestamp = timestamp;
	}
}
