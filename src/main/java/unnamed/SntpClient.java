/*
 * Queries a time server over UDP with a 48-byte NTP packet and estimates the local clock's offset
 * from it. query resolves the host and sends a request stamped with the wall-clock time. It then
 * times the round trip with the monotonic clock, reads the three timestamps from the reply, checks
 * the reply with validate and returns the offset. readTimestamp and readInt32 decode the
 * big-endian time fields.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public final class SntpClient {

    /**
     * Gives both the wall-clock time (currentTimeMillis) and the monotonic time (elapsedRealtime)
     * for each query.
     */
    public final Range clock;

    public final JsonViewUtils resolver;

    public final CommonUtils socketFactory;

    public static final class Result {

        /**
         * Estimated server time minus local time, in milliseconds.
         */
        public final long offset;

        /**
         * query stores here the wall-clock time computed for the moment the response arrived.
         */
        public final long requestTime;

        /**
         * query stores here the elapsedRealtime reading for the moment the response arrived.
         */
        public final long responseTime;

        public final Range clock;

        public Result(long j, long j2, long j3, Range range) {
            this.requestTime = j;
            this.responseTime = j2;
            this.offset = j3;
            this.clock = range;
        }
    }

    public static final class SntpException extends IOException {
        public SntpException(String str) {
            super(str);
        }
    }

    public SntpClient(DefaultClock defaultClock, JsonViewUtils jsonViewUtils, CommonUtils commonUtils) {
        this.clock = defaultClock;
        this.resolver = jsonViewUtils;
        this.socketFactory = commonUtils;
    }

    /**
     * Rejects a reply with leap indicator 3 (clock unsynchronized), a mode other than 4 or 5, a
     * stratum outside 1 to 15, or a zero transmit time.
     */
    public static void validate(byte b, byte b2, int i, long j) throws SntpException {
        if (b == 3) {
            throw new SntpException("unsynchronized server");
        }
        if (b2 != 4 && b2 != 5) {
            throw new SntpException(StringUtils.withPrefix(b2, "untrusted mode: "));
        }
        if (i == 0 || i > 15) {
            throw new SntpException(StringUtils.withPrefix(i, "untrusted stratum: "));
        }
        if (j == 0) {
            throw new SntpException("zero transmitTime");
        }
    }

    // NTP timestamps count seconds since 1900; 2208988800 seconds separate that from the Unix epoch.
    public static long readTimestamp(byte[] bytes, int i) {
        long seconds = readInt32(bytes, i);
        // The 32-bit fraction is scaled to milliseconds: 0x80000000 gives 2147483648 * 1000 / 2^32
        // = 500 ms.
        return ((readInt32(bytes, i + 4) * 1000) / 4294967296L) + ((seconds - 2208988800L) * 1000);
    }

    // Reads a big-endian unsigned 32-bit value.
    public static long readInt32(byte[] bytes, int i) {
        int i2 = bytes[i];
        int i3 = bytes[i + 1];
        int i4 = bytes[i + 2];
        int i5 = bytes[i + 3];
        // A Java byte above 127 arrives as a negative number; (b & 127) + 128 maps it back to 128
        // to 255. For example, 0xFF read as -1 gives 255.
        if ((i2 & 128) == 128) {
            i2 = (i2 & 127) + 128;
        }
        long j = (long) i2 << 24;
        if ((i3 & 128) == 128) {
            i3 = (i3 & 127) + 128;
        }
        long j2 = j + ((long) i3 << 16);
        if ((i4 & 128) == 128) {
            i4 = (i4 & 127) + 128;
        }
        long j3 = j2 + ((long) i4 << 8);
        return (i5 & 128) == 128 ? j3 + (i5 & 127) + 128 : j3 + i5;
    }

    public final Result query(String str, Long l) throws IOException {
        Range range = this.clock;
        DatagramSocket socket = null;
        try {
            InetAddress address = this.resolver.resolve(str);
            socket = this.socketFactory.createSocket();
            // The timeout is in milliseconds, and a null Long throws NullPointerException when it
            // is unboxed.
            socket.setSoTimeout(l.intValue());
            byte[] buffer = new byte[48];
            DatagramPacket packet = this.socketFactory.createPacket(buffer, address);
            // Leap indicator 0, version 3, client mode
            buffer[0] = 27;
            // Wall-clock time goes into the packet, and monotonic ticks measure the round trip, so
            // a wall-clock change during the query does not distort the elapsed time.
            long requestTime = range.currentTimeMillis();
            long requestTicks = range.elapsedRealtime();
            long seconds = requestTime / 1000;
            long ntpSeconds = seconds + 2208988800L;
            // Bytes 40 to 43 hold the transmit-time seconds in big-endian order.
            buffer[40] = (byte) (ntpSeconds >> 24);
            buffer[41] = (byte) (ntpSeconds >> 16);
            buffer[42] = (byte) (ntpSeconds >> 8);
            buffer[43] = (byte) ntpSeconds;
            // The millisecond part is scaled to a fraction of 2^32: 250 ms gives 1073741824, which
            // is 0x40000000.
            long fraction = ((requestTime - (seconds * 1000)) * 4294967296L) / 1000;
            buffer[44] = (byte) (fraction >> 24);
            buffer[45] = (byte) (fraction >> 16);
            buffer[46] = (byte) (fraction >> 8);
            // The lowest fraction byte is random instead of being taken from the fraction.
            buffer[47] = (byte) (Math.random() * 255.0d);
            socket.send(packet);
            // The receive buffer begins as a copy of the request, so any bytes the reply does not
            // fill keep the request's values.
            byte[] response = Arrays.copyOf(buffer, 48);
            socket.receive(this.socketFactory.createReceivePacket(response));
            long elapsed = range.elapsedRealtime() - requestTicks;
            // The arrival time on the wall clock is derived from the request time plus the
            // monotonic elapsed time, not read again from the wall clock.
            long responseTime = elapsed + requestTime;
            byte header = response[0];
            byte leap = (byte) ((header >> 6) & 3);
            byte mode = (byte) (header & 7);
            // Masked with 255, so a stratum byte above 127 stays positive.
            int stratum = response[1] & 255;
            // The originate, receive and transmit timestamps sit at offsets 24, 32 and 40.
            long originateTime = readTimestamp(response, 24);
            long receiveTime = readTimestamp(response, 32);
            long transmitTime = readTimestamp(response, 40);
            validate(leap, mode, stratum, transmitTime);
            // The offset is ((T3 - T4) + (T2 - T1)) / 2. With T1 = 1000, T2 = 1600, T3 = 1610 and
            // T4 = 1050, that is (560 + 600) / 2 = 580 ms.
            return new Result(responseTime, elapsed + requestTicks, ((transmitTime - responseTime) + (receiveTime - originateTime)) / 2, range);
        } finally {
            // socket is still null if resolving the host or creating the socket throws, so close
            // runs only for a socket that was opened.
            if (socket != null) {
                socket.close();
            }
        }
    }
}
