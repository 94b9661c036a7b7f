// Stand-in for the AppLog SDK's endpoint config (com.bytedance.applog.UriConfig). The stand-in
// reports to no server, so a config only names the region it stands for.
package com.bytedance.applog;

public final class UriConfig {
    public final String name;

    public UriConfig(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "UriConfig(" + name + ")";
    }
}
