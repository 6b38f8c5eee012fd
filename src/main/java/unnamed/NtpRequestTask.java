/*
 * Runs one blocking time request and posts a TimedFlag to the default EventBus, carrying the
 * server-corrected time or -1 on failure; the second argument is false in both cases.
 */
package unnamed;

import de.greenrobot.event.EventBus;

class NtpRequestTask implements Runnable {
    final NtpClient client;
    final String host;
    final int timeout;

    NtpRequestTask(NtpClient client, String host, int timeout) {
        this.client = client;
        this.host = host;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        if (client.requestTime(host, timeout)) {
            long serverTime = client.ntpTime;
            EventBus.getDefault().post(new TimedFlag(serverTime, false));
        } else {
            EventBus.getDefault().post(new TimedFlag(-1, false));
        }
    }
}
