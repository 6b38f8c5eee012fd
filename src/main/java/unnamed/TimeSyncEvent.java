package unnamed;

/**
 * The current passcode, its progress, the synced time in millis and the current account.
 */
public class TimeSyncEvent {
	public TimeSyncEvent(String passcode, int progress, long syncedTime, String realName, String organization) {
		this.token = passcode;
		this.progress = progress;
		this.time = syncedTime;
		this.userName = realName;
		this.organization = organization;
	}

	public String token;
	public int progress;
	public long time;
	public String userName;
	public String organization;
}
