/*
 * Reads datagrams from a UDP host and port given by a URI, joining a multicast group when the
 * resolved address is multicast. open resolves the host, binds a socket to that address and port,
 * and sets the receive timeout. read hands out one received packet in as many slices as the
 * caller's buffer needs before receiving the next. close leaves the group and releases the socket.
 * Attach, prepare, update and detach are reported through inherited notify calls along the way.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends ObserverList {
    private final int socketTimeout;
    private final byte[] packetBuffer;
    private final DatagramPacket packet;
    private Uri uri;
    private DatagramSocket socket;
    private MulticastSocket multicastSocket;
    private InetAddress address;
    /**
     * Unread bytes of the current packet; 0 means the next read receives a new datagram.
     */
    private int bytesRemaining;
    private boolean opened;

    public UdpDataSource() {
        // Defaults are a 2000-byte packet buffer and an 8000 ms receive timeout.
        this(2000);
    }

    public UdpDataSource(int maxPacketSize) {
        this(maxPacketSize, 8000);
    }

    public UdpDataSource(int maxPacketSize, int socketTimeout) {
        super(true);
        this.socketTimeout = socketTimeout;
        this.packetBuffer = new byte[maxPacketSize];
        // One packet and buffer are reused for every receive; a datagram longer than the buffer is
        // cut to the buffer size.
        this.packet = new DatagramPacket(this.packetBuffer, 0, maxPacketSize);
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public void close() {
        this.uri = null;
        if (this.multicastSocket != null) {
            try {
                MulticastSocket multicastSocket = this.multicastSocket;
                // Failure to leave the group is ignored, so the socket is still closed below.
                InetAddress groupAddress = Assertions.checkNotNull(this.address);
                multicastSocket.leaveGroup(groupAddress);
            } catch (IOException e) {
            }

            this.multicastSocket = null;
        }

        if (this.socket != null) {
            DatagramSocket socket = this.socket;
            socket.close();
            this.socket = null;
        }

        this.address = null;
        this.bytesRemaining = 0;
        // Detach is reported only after a successful open, so a failed open followed by close
        // sends no detach.
        if (this.opened) {
            this.opened = false;
            this.notifyDetached();
        }

    }

    @Override
    public long open(DataSpec dataSpec) throws UdpDataSourceException {
        this.uri = dataSpec.uri;
        String host = Assertions.checkNotNull(this.uri.getHost());
        int port = this.uri.getPort();
        // Attach is reported before any network work, so it is sent even when opening then fails.
        this.notifyAttached(dataSpec);

        try {
            InetAddress resolvedAddress = InetAddress.getByName(host);
            this.address = resolvedAddress;
            InetSocketAddress socketAddress = new InetSocketAddress(this.address, port);
            // The multicast socket also becomes the plain socket, so read and close treat both
            // kinds alike.
            if (this.address.isMulticastAddress()) {
                MulticastSocket multicastSocket = new MulticastSocket(socketAddress);
                this.multicastSocket = multicastSocket;
                this.multicastSocket.joinGroup(this.address);
                this.socket = this.multicastSocket;
            } else {
                DatagramSocket datagramSocket = new DatagramSocket(socketAddress);
                this.socket = datagramSocket;
            }

            DatagramSocket openedSocket = this.socket;
            openedSocket.setSoTimeout(this.socketTimeout);
        } catch (SecurityException e) {
            // Security and I/O failures map to different reason codes on the thrown exception.
            throw new UdpDataSourceException(e, 2006);
        } catch (IOException e) {
            throw new UdpDataSourceException(e, 2001);
        }

        this.opened = true;
        this.notifyPrepared(dataSpec);
        // The returned length is always -1, whatever the URI.
        return -1L;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws UdpDataSourceException {
        // A zero-length read returns without receiving, even when no packet is buffered.
        if (length == 0) {
            return 0;
        } else {
            // Blocks for a new datagram only when the previous one is used up. Waiting longer than
            // the socket timeout raises the timeout-coded exception.
            if (this.bytesRemaining == 0) {
                try {
                    DatagramSocket socket = Assertions.checkNotNull(this.socket);
                    socket.receive(this.packet);
                } catch (SocketTimeoutException e) {
                    throw new UdpDataSourceException(e, 2002);
                } catch (IOException e) {
                    throw new UdpDataSourceException(e, 2001);
                }

                this.bytesRemaining = this.packet.getLength();
                this.notifyUpdate(this.bytesRemaining);
            }

            int packetLength = this.packet.getLength();
            int remaining = this.bytesRemaining;
            int bytesToRead = Math.min(remaining, length);
            // The copy offset is packetLength - remaining. For a 1000-byte packet and 600-byte
            // reads, the first read copies bytes 0..599, and the second copies the last 400 from
            // offset 600 and returns 400.
            System.arraycopy(this.packetBuffer, packetLength - remaining, buffer, offset, bytesToRead);
            this.bytesRemaining -= bytesToRead;
            return bytesToRead;
        }
    }

    public static final class UdpDataSourceException extends DataSourceException {
        public UdpDataSourceException(Throwable cause, int reason) {
            super(cause, reason);
        }
    }
}
