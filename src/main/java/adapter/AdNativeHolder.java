package adapter;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * One GDT native (self-rendered) load: caller hears the load result.
 */
public class AdNativeHolder {
    public Caller caller;

    public AdNativeHolder(Caller caller) {
        this.caller = caller;
    }
}
