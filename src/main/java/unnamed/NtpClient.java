/*
 * Queries a time server over SNTP and keeps the corrected current time from the last successful
 * reply. requestTime runs the exchange on the calling thread and sets ntpTime, roundTripDelay and
 * lastElapsedRealtime. requestTimeAsync runs the same exchange on a new thread through
 * NtpRequestTask, which then reads ntpTime. One shared instance comes from getInstance.
 */
package unnamed;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NtpClient {
    private static NtpClient instance;
    private ExecutorService executor;

    private long roundTripDelay;
    private long lastElapsedRealtime;
    /**
     * Package-private so NtpRequestTask can read it; it holds epoch ms and keeps its last value
     * when a request fails.
     */
    long ntpTime;

    private NtpClient() {
        executor = Executors.newSingleThreadExecutor();
    }


    /**
     * Reads four bytes big-endian as an unsigned 32-bit value, lifting each negative byte by 256:
     * byte -1 becomes 127+128 = 255, so 0xFFFFFFFF reads as 4294967295, not -1.
     */
    private long readUint32(byte[] buffer, int o) {
        int b0 = buffer[o];
        int b1 = buffer[o + 1];
        int b2 = buffer[o + 2];
        int b3 = buffer[o + 3];

        if ((b0 & 0x80) == 0x80) {
            b0 = (b0 & 0x7F) + 128;
        }
        if ((b1 & 0x80) == 0x80) {
            b1 = (b1 & 0x7F) + 128;
        }
        if ((b2 & 0x80) == 0x80) {
            b2 = (b2 & 0x7F) + 128;
        }
        if ((b3 & 0x80) == 0x80) {
            b3 = (b3 & 0x7F) + 128;
        }

        return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + b3;
    }

    /**
     * Synchronized so that two first calls cannot create two instances.
     */
    public synchronized static NtpClient getInstance() {
        if (instance == null) {
            instance = new NtpClient();
        }
       return instance;
    }

    /**
     * Writes epoch ms as an NTP timestamp: 4 bytes of seconds, then 4 bytes of fraction; 500 ms
     * gives a fraction of 500*2^32/1000 = 0x80000000.
     */
    private void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000;
        long milliseconds = time - seconds * 1000;
        // Add 70 years to Unix seconds (1900 epoch vs 1970 epoch)
        seconds += 2208988800L;
        // write seconds in big endian format

        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);

        long fraction = milliseconds * 0x100000000L / 1000;
        // write fraction in big endian format
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // low order bits should be random data
        buffer[offset++] = (byte) (Math.random() * 255.0);
    }


    /**
     * 70*365+17 = 25567 days of 86400 s each is 2208988800 s, the same shift writeTimestamp adds;
     * a fraction of 0x80000000 converts back to 500 ms.
     */
    private long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUint32(buffer, offset);
        long fraction = readUint32(buffer, offset + 4);
        // NTP seconds count from 1900, Unix time from 1970
        return ((seconds - (70L * 365L + 17L) * 24L * 60L * 60L) * 1000)
                + (fraction * 1000 / 0x100000000L);
    }

    /**
     * Returns at once; the result arrives only through the event that NtpRequestTask posts.
     */
    public void requestTimeAsync(String host, int timeout) {

        NtpRequestTask task = new NtpRequestTask(this, host, timeout);
        Thread t = new Thread(task);
        t.start();
    }

    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            // If no reply arrives, receive throws after timeout ms and the method returns false
            // instead of blocking.
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);

            byte[] buffer = new byte[48];
            DatagramPacket reqPacket = new DatagramPacket(buffer, buffer.length, address, 123);
            // In the NTP header, 0x1b means version 3, client mode.
            buffer[0] = 0x1b;
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            // The server copies this transmit timestamp at offset 40 into its originate field at
            // offset 24, which is read below.
            writeTimestamp(buffer, 40, requestTime);
            socket.send(reqPacket);

            // The reply is read into the same buffer, so the reads below see the server's fields
            // and not the request.
            DatagramPacket respPacket = new DatagramPacket(buffer, buffer.length);
            socket.receive(respPacket);

            long responseTicks = SystemClock.elapsedRealtime();
            // The time at reply is derived from the monotonic elapsedRealtime interval, so a
            // wall-clock change during the exchange cannot skew it.
            long responseTime = requestTime + (responseTicks - requestTicks);


            long originTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            long roundTripTimeLocal = responseTicks - requestTicks;
            long roundTripTimeRemote = transmitTime - receiveTime;
            roundTripDelay = roundTripTimeLocal - roundTripTimeRemote;
            // For example, origin 1000, receive 1600, transmit 1610 and response 1020 give an
            // offset of ((1600-1000)+(1610-1020))/2 = (600+590)/2 = 595.
            long clockOffset = ((receiveTime - originTime) + (transmitTime - responseTime)) / 2;
            ntpTime = responseTime + clockOffset;  // roughly local time at the point time is encoded (= response time + offset from local to remote(!) clock)
            // Pairs ntpTime with the elapsedRealtime value at which it was computed.
            lastElapsedRealtime = responseTicks;
            return true;
        } catch (Exception e) {

        } finally {
            if (socket != null) socket.close();
        }
        // Reached only after an exception from the lookup, send or receive, which is reported by
        // nothing but this false.
        return false;
    }
}
