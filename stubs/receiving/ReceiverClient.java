package receiving;

/** Stand-in for a library's broadcast client: what a caller does when its broadcast arrives. */
public abstract class ReceiverClient {
    public abstract void handleBroadcast();
}
