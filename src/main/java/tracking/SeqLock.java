package tracking;

/**
 * The lock taken (as SeqLock.class) while the record sequence number is read and advanced, so
 * two records never get the same number.
 */
public final class SeqLock {

    private SeqLock() {
    }
}
