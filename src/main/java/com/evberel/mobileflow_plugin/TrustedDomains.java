package com.evberel.mobileflow_plugin;

import android.net.Uri;

import java.util.stream.Stream;

/**
 * Host suffixes that tickets may be downloaded from: the host of the plug-in server
 * (PluginStateServiceImpl.baseUrl, given by the setting).
 */
public final class TrustedDomains {

    public Stream<String> stream() {
        String baseUrl = ((PluginStateServiceImpl) PluginStateServiceImpl.getInstance()).baseUrl;
        String host = baseUrl == null ? null : Uri.parse(baseUrl).getHost();
        return host == null ? Stream.empty() : Stream.of(host);
    }
}
