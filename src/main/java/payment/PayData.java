package payment;

import java.nio.charset.StandardCharsets;

import codec.Segment;

/**
 * The payment-data segment of an encoded record: its body is the payload text as UTF-8.
 */
public class PayData extends Segment {
    /** Marker of a payment-data segment. */
    public static final byte MARKER = 1;

    public final String payload;

    public PayData(String payload) {
        this.payload = payload;
    }

    @Override
    public void prepare() {
        marker = MARKER;
        flags = 0;
        body = payload == null ? new byte[0] : payload.getBytes(StandardCharsets.UTF_8);
    }
}
