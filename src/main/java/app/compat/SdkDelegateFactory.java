/*
 * Picks the delegate by platform level: a known SDK level below 34 gets LegacyDelegate, while 34
 * and above, or an unknown (null) level, gets ModernDelegate.
 */
package app.compat;

import delegate.Delegate;
import delegate.LegacyDelegate;
import factory.BaseDelegateFactory;
import modern.ModernDelegate;

public class SdkDelegateFactory extends BaseDelegateFactory {
    @Override
    public final Delegate createDelegate() {
        Integer sdkInt = SdkInfo.sdkInt;
        if (sdkInt != null && sdkInt.intValue() < 34) {
            return new LegacyDelegate();
        }
        return new ModernDelegate();
    }
}
