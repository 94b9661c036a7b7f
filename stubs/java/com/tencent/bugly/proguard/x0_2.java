// Stand-in for the Bugly crash-report SDK's global state (com.tencent.bugly), as inlined into
// BaseModuleInit.initBugly.
package com.tencent.bugly.proguard;

import java.util.ArrayList;

public class x0_2 {
    /** Whether crash reporting is enabled; switched off when "bugly" is on the disable list. */
    public static boolean a = true;
    /** The registered modules, in the order they are set up. */
    public static final ArrayList<w0_2> b = new ArrayList<>();
    /** Debug mode. */
    public static boolean c;
    /** The SDK's database. */
    public static g1_2 d;
    /** Set once the first init has started. */
    public static boolean e;
}
