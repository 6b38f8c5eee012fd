package unnamed;

/**
 * A mutable holder. Nothing here fixes the unit of time.
 */
public class TimedFlag {
	public TimedFlag(long time, boolean active) {
		this.time = time;
		this.active = active;
	}

	public long time;
	public boolean active;
}
