/*
 * Builds an identifier from the current time, a process-wide counter and the process id, then adds
 * the start of an encoded install id. The result goes into the static token, which every
 * instance's toString returns, so each construction overwrites it for all instances.
 */
package unnamed;

import android.os.Process;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class InstanceIdGenerator {
  public static String token;
  public static final AtomicLong counter = new AtomicLong(0);

  public InstanceIdGenerator(DependencyProvider installIdsProvider) {
    long timestamp = new Date().getTime();
    long secondsSinceEpoch = timestamp / 1000;
    long milliseconds = timestamp % 1000;
    var byteBuffer = ByteBuffer.allocate(4);
    byteBuffer.putInt((int) secondsSinceEpoch);
    byteBuffer.order(ByteOrder.BIG_ENDIAN);
    ((Buffer) byteBuffer).position(0);

    byte[] secondsBytes = byteBuffer.array();
    byte[] msBytes = toShortBytes(milliseconds);
    // Truncated to 16 bits, so the counter part repeats every 65,536 constructions. Milliseconds
    // (0 to 999) and the pid are also cut to two bytes.
    byte[] incrementBytes = toShortBytes(counter.incrementAndGet());
    byte[] pidBytes = toShortBytes((short) Process.myPid());

    byte[] valueBytes = new byte[]{
        secondsBytes[0],
        secondsBytes[1],
        secondsBytes[2],
        secondsBytes[3],
        msBytes[0],
        msBytes[1],
        incrementBytes[0],
        incrementBytes[1],
        pidBytes[0],
        pidBytes[1]
    };
    String deviceId = ((InstallIds) installIdsProvider.resolve()).value;
    String hexValue = HexEncoder.encodeString(deviceId);

    String randomHex = HexEncoder.encode(valueBytes);
    Locale us = Locale.US;
    // The ten bytes must encode to at least 20 characters and the install id to at least 12, or
    // substring throws. The four pieces are joined without separators and uppercased.
    token = String.format(us, "%s%s%s%s",
        randomHex.substring(0, 12),
        randomHex.substring(12, 16),
        randomHex.subSequence(16, 20),
        hexValue.substring(0, 12))
        .toUpperCase(us);
  }

  public static byte[] toShortBytes(long value) {
    var byteBuffer = ByteBuffer.allocate(2);
    byteBuffer.putShort((short) value);
    byteBuffer.order(ByteOrder.BIG_ENDIAN);
    ((Buffer) byteBuffer).position(0);
    return byteBuffer.array();
  }

  public String toString() {
    return token;
  }
}
