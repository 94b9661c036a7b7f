package device.identifier;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;

/**
 * A merged class: the int given to the constructor picks its role. 14 is the DEV and 15 the TEST
 * environment config.
 */
public final class IdentifierClient implements EnvironmentConfigInterface {
    public final int a;

    public IdentifierClient(int i) {
        this.a = i;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return a == 14 ? EnvironmentEnum.DEV : EnvironmentEnum.TEST;
    }
}
