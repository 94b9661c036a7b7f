package app.sdk;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.tencent.mmkv.MMKV;

/**
 * A merged class: the int given to the constructor picks its role. 14 is the PreTEST environment
 * config.
 */
public final class AppSdkHelper implements EnvironmentConfigInterface {
    /** The default MMKV store. */
    public static MMKV kvStore;

    public final int a;

    public AppSdkHelper(int i) {
        this.a = i;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.PreTEST;
    }
}
