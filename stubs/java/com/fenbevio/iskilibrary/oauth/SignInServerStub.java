/*
 * The stub reads oauth_* values only from the Authorization header. OAuth 1.0a also lets a client
 * send them in the form body or the query, and this stub ignores those.
 */
package com.fenbevio.iskilibrary.oauth;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the sign-in service's OAuth 1.0a endpoints (not the real service), on localhost:
 * POST oauth/request_token, GET oauth/authorize (redirects to the callback with a verifier, as if the
 * user had signed in), POST oauth/access_token. It checks the consumer key, the request token and the
 * verifier, not the signatures. Run alone: java ... SignInServerStub [port] (default 18089, the port of
 * the setting R.string.oAuthBaseUrl).
 */
public class SignInServerStub {
    private final HttpServer server;
    private final String consumerKey;
    private final Map<String, String> callbacks = new HashMap<>();
    private final Map<String, String> verifiers = new HashMap<>();
    private int count;

    public SignInServerStub(int port, String consumerKey) throws IOException {
        this.consumerKey = consumerKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/oauth/request_token", this::requestToken);
        server.createContext("/oauth/authorize", this::authorize);
        server.createContext("/oauth/access_token", this::accessToken);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void requestToken(HttpExchange exchange) throws IOException {
        Map<String, String> oauth = oauthParameters(exchange);
        if (!consumerKey.equals(oauth.get("oauth_consumer_key"))) {
            reply(exchange, 401, "oauth_problem=consumer_key_unknown");
            return;
        }
        String token = "request-token-" + (++count);
        callbacks.put(token, oauth.get("oauth_callback"));
        reply(exchange, 200, "oauth_token=" + token + "&oauth_token_secret=request-secret-" + count
                + "&oauth_callback_confirmed=true");
    }

    private synchronized void authorize(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String token = query == null ? null : queryParameters(query).get("oauth_token");
        String callback = callbacks.get(token);
        if (callback == null) {
            reply(exchange, 404, "unknown request token");
            return;
        }
        String verifier = "verifier-" + token;
        verifiers.put(token, verifier);
        exchange.getResponseHeaders().set("Location", callback + "?oauth_token=" + token + "&oauth_verifier=" + verifier);
        reply(exchange, 302, "");
    }

    private synchronized void accessToken(HttpExchange exchange) throws IOException {
        Map<String, String> oauth = oauthParameters(exchange);
        String token = oauth.get("oauth_token");
        if (!consumerKey.equals(oauth.get("oauth_consumer_key")) || token == null
                || !verifiers.containsKey(token) || !verifiers.get(token).equals(oauth.get("oauth_verifier"))) {
            reply(exchange, 401, "oauth_problem=token_rejected");
            return;
        }
        verifiers.remove(token);
        callbacks.remove(token);
        reply(exchange, 200, "oauth_token=access-token-" + token + "&oauth_token_secret=access-secret-" + token);
    }

    /** The oauth_* parameters of the Authorization header (scribejava's default signature type). */
    private static Map<String, String> oauthParameters(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, String> parameters = new HashMap<>();
        if (header != null) {
            Matcher matcher = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
            while (matcher.find()) {
                parameters.put(matcher.group(1), URLDecoder.decode(matcher.group(2), StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    private static Map<String, String> queryParameters(String query) {
        Map<String, String> parameters = new HashMap<>();
        for (String pair : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            parameters.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return parameters;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/x-www-form-urlencoded");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        new SignInServerStub(port, "placeholder-consumer-key");
        System.out.println("Sign-in stand-in on http://127.0.0.1:" + port + "/oauth/");
    }
}
