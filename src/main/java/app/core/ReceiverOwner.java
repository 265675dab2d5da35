package app.core;

/** Whatever owns a ReceiverHub. */
public interface ReceiverOwner {
}
