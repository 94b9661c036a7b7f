// Stand-in for the Bugly crash-report SDK's user strategy (its init options), as inlined into
// BaseModuleInit.initBugly: a plain holder of the options the app sets.
package bugly;

public class BuglyConfig {
    public boolean crashEnabled;
    public boolean anrEnabled;
    public boolean nativeEnabled;
    public boolean userEnabled;
    public boolean sdkLogEnabled;
    public boolean reportEnabled;
    public boolean pluginEnabled;
    public int callbackType;
    public String appVersion;
    public String appPackageName;
}
