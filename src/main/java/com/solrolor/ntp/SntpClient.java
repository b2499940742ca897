/*
 * Measures the offset between this device's wall clock and an NTP server's clock in one UDP
 * exchange and keeps the corrected time. requestTime builds a 48-byte client packet with
 * writeTimeStamp, sends it, reuses the same buffer for the reply and decodes three server
 * timestamps through readTimeStamp and read32. The results go into two fields that the getters
 * read, so the getters return 0 before the first success, and a failed call leaves earlier values
 * in place.
 */
package com.solrolor.ntp;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Asks an NTP server for the time with one SNTP (RFC 4330) request over UDP. After a successful
 * requestTime, getNtpTime is the server's time at the moment getNtpTimeReference was taken on the
 * elapsedRealtime clock.
 */
public class SntpClient {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    /**
     * Seconds from the NTP epoch (1900) to the Unix epoch (1970).
     */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private long ntpTime;
    private long ntpTimeReference;

    /**
     * @return true when the server answered within the timeout
     */
    public boolean requestTime(String host, int timeoutMillis) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutMillis);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
            // Byte 0 packs mode 3 into the low three bits and version 3 into bits 3 to 5: 3 | (3
            // << 3) = 27 (0x1B), with the leap indicator bits left at zero.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

            long requestTime = System.currentTimeMillis();
            // The elapsed-realtime reading later turns the round-trip time into wall time, so a
            // wall clock change during the exchange does not shift responseTime.
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(request);

            // The reply is received into the same 48-byte buffer that carried the request.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // Example: a request at 1,000,000 ms with 80 ticks elapsed gives a responseTime of
            // 1,000,080.
            long responseTime = requestTime + (responseTicks - requestTicks);

            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            // offset = ((receive - originate) + (transmit - response)) / 2
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

            // Example: originate 1000, receive 1510, transmit 1512 and response 1030 give an
            // offset of (510 + 482) / 2 = 496, so ntpTime is 1526 at responseTicks.
            ntpTime = responseTime + clockOffset;
            ntpTimeReference = responseTicks;
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // The socket is still null if its creation threw, so the close is guarded.
            if (socket != null) {
                socket.close();
            }
        }
    }

    public long getNtpTime() {
        return ntpTime;
    }

    public long getNtpTimeReference() {
        return ntpTimeReference;
    }

    private long read32(byte[] buffer, int offset) {
        // Masking with 0xFFL stops Java's signed bytes from sign-extending, so the bytes FF FF FF
        // FF read as 4294967295, not -1.
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    /**
     * NTP timestamps are 32 bits of seconds since 1900 and 32 bits of fraction.
     */
    private long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // The fraction is scaled to milliseconds: 0x80000000 is half a second, and (2147483648 *
        // 1000) >>> 32 = 500.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) >>> 32);
    }

    private void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        // This is the inverse of the read scale: 500 ms becomes (500 << 32) / 1000 = 2147483648.
        long fraction = (milliseconds << 32) / 1000L;
        // Bytes are written big-endian: the loop fills the last seconds byte first and shifts
        // right after each one.
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xFF);
            seconds >>= 8;
        }
        for (int i = 7; i >= 4; i--) {
            buffer[offset + i] = (byte) (fraction & 0xFF);
            fraction >>= 8;
        }
    }
}
