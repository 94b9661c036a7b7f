package adapter;

import com.qq.e.comm.util.AdError;

/**
 * A GDT error as handed to the mediation layer: its code and message.
 */
public class AdErrorWrapper {
    public final int code;
    public final String message;

    public AdErrorWrapper(AdError adError) {
        this.code = adError != null ? adError.getErrorCode() : -1;
        this.message = adError != null ? adError.getErrorMsg() : "";
    }
}
