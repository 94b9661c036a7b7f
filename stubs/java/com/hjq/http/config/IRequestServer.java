// Stand-in for the EasyHttp library (com.hjq.http): the default server, set once through
// EasyConfig.setServer, used by every request whose API object does not name its own host.
package com.hjq.http.config;

public interface IRequestServer extends IRequestHost {
}
