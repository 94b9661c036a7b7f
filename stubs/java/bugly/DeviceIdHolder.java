// Stand-in for the Bugly crash-report SDK's holder of the application context, as inlined into
// BaseModuleInit.initBugly.
package bugly;

import android.content.Context;

public class DeviceIdHolder {
    public static Context appContext;
}
