package adapter;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * A GDT express ad's video as the mediation layer sees it; video events go to caller.
 */
public class AdVideoWrapper {
    public Caller caller;

    public AdVideoWrapper(Caller caller) {
        this.caller = caller;
    }
}
