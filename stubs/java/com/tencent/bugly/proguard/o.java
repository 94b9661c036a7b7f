// Stand-in for the Bugly crash-report SDK's usage event (com.tencent.bugly): what the app's inlined SLA
// reporting code (never reached) turns into stored records.
package com.tencent.bugly.proguard;

public class o {
    /** Event id. */
    public String a;
    /** Event type (code). */
    public String b;
    /** Event time in ms. */
    public long c;
    /** Whether the event succeeded. */
    public boolean d;
    /** Time the event took, in ms. */
    public long e;
    /** First free parameter. */
    public String f;
    /** Extra text, if any. */
    public String g;
}
