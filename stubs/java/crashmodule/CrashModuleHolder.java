// Stand-in for the Bugly crash-report SDK's holder of its crash module, as inlined into
// BaseModuleInit.initBugly.
package crashmodule;

import com.tencent.bugly.proguard.w0_2;

public class CrashModuleHolder {
    public static final w0_2 crashModule = new w0_2();
}
