package com.tencent.bugly.proguard;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;

/**
 * A merged class: the int given to the constructor picks its role. 15 is the PROD environment config
 * that EntryApplication builds.
 */
public final class g1_2 implements EnvironmentConfigInterface {
    public final int a;

    public g1_2(int i) {
        this.a = i;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.PROD;
    }
}
