/*
 * Builds the OAuth 1.0a endpoint URLs for ScribeJava by appending a fixed path segment to one base
 * URL read from resources. `instance` creates a new object on each call.
 */
package com.fenbevio.iskilibrary.oauth;

import android.content.Context;

import com.github.scribejava.core.builder.api.DefaultApi10a;
import com.fenbevio.iskilibrary.R;

/**
 * The sign-in service's OAuth 1.0a endpoints, under the base URL of the setting R.string.oAuthBaseUrl.
 */
public class DelphiApi extends DefaultApi10a {
    private final String baseUrl;

    protected DelphiApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static DelphiApi instance(Context context) {
        return new DelphiApi(context.getResources().getString(R.string.oAuthBaseUrl));
    }

    @Override
    public String getRequestTokenEndpoint() {
        // The base URL is joined with no separator, so it must end with a slash. For example, a
        // base ending in "/oauth/" gives ".../oauth/request_token".
        return baseUrl + "request_token";
    }

    @Override
    public String getAccessTokenEndpoint() {
        return baseUrl + "access_token";
    }

    @Override
    protected String getAuthorizationBaseUrl() {
        return baseUrl + "authorize";
    }
}
