package adapter;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * A GDT ad as handed to the mediation layer: the mediation layer sets caller, and the ad's events
 * (show, click, close, reward...) are sent to it.
 */
public class AdCallbackWrapper {
    public Caller caller;
}
