package com.bravotor.lib_base.data.net.config;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestServer;

/**
 * The app's API server for EasyHttp; BaseModuleInit sets host from MyBaseConfig.getBaseApiHost().
 */
public class ApiServer implements IRequestServer {

    public String host;

    @NonNull
    @Override
    public String getHost() {
        return host;
    }
}
