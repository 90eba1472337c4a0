/*
 * Serves the app's packaged assets over HTTP through NanoHTTPD. serve normalises the request URI,
 * gets four candidate asset paths from resolvePaths, and returns the first one that AssetManager
 * can open. That file is sent as a chunked OK response, with a type from mimeTypeFor and three
 * added headers. If no candidate opens, it logs the attempts and returns a NOT_FOUND text response
 * that lists every path it tried.
 */
package com.ZenbeTor.IssacMobile;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

public class AssetHttpServer extends NanoHTTPD {
    /**
     * Every served file is opened through this manager.
     */
    private final AssetManager assets;
    /**
     * This may be null or padded; resolvePaths normalises a copy of it on each request and never
     * changes the field.
     */
    private final String basePath;

    public AssetHttpServer(Context context, int port, String basePath) {
        super(port);
        this.assets = context.getAssets();
        this.basePath = basePath;
    }

    // Builds the candidate asset paths to try for a request URI.
    private String[] resolvePaths(String uri) {
        String file = uri.startsWith(StringDecoder.decode("")) ? uri.substring(1) : uri;
        // A null basePath counts as no base. Otherwise whitespace is trimmed, and below a single
        // leading and a single trailing character are removed when they match the decoded markers.
        String base = this.basePath == null ? "" : this.basePath.trim();
        if (base.startsWith(StringDecoder.decode(""))) {
            base = base.substring(1);
        }
        if (base.endsWith(StringDecoder.decode(""))) {
            base = base.substring(0, base.length() - 1);
        }
        // The candidates come in this order: the base joined to the stripped file, the base put
        // directly before the raw URI, the stripped file alone, and the URI stripped again. With
        // an empty base, the first two become the file and the URI.
        String baseAndFile = base.isEmpty() ? file : base + StringDecoder.decode("") + file;
        String baseAndUri = base.isEmpty() ? uri : base + uri;
        return new String[]{baseAndFile, baseAndUri, file, uri.startsWith(StringDecoder.decode("")) ? uri.substring(1) : uri};
    }

    private String mimeTypeFor(String path) {
        // The table is rebuilt on every call and holds twelve suffix-to-type pairs.
        Map<String, String> extToMime = new HashMap<>();
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        extToMime.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // The entries are walked in HashMap order, and the first key that the path ends with wins.
        // If two keys are both suffixes of one path, insertion order does not decide which one is
        // chosen.
        for (Map.Entry<String, String> entry : extToMime.entrySet()) {
            if (path.endsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        // This fallback type is used when no suffix matches.
        return StringDecoder.decode("");
    }

    @Override // fi.iki.elonen.NanoHTTPD
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        String uri = session.getUri();
        // A null URI, an empty URI, or one specific URI is replaced with a single default path
        // before resolution.
        if (uri == null || uri.isEmpty() || StringDecoder.decode("").equals(uri)) {
            uri = StringDecoder.decode("");
        }
        String[] attempts = resolvePaths(uri);
        for (String candidate : attempts) {
            if (candidate != null) {
                try {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + candidate);
                    // Opening succeeds only for an asset that exists. An IOException is swallowed
                    // and the loop moves on to the next candidate.
                    InputStream in = this.assets.open(candidate);
                    // The type comes from the request URI, not from the candidate that matched.
                    String mime = mimeTypeFor(uri);
                    NanoHTTPD.Response resp = newChunkedResponse(NanoHTTPD.Response.Status.OK, mime, in);
                    resp.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
                    resp.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
                    resp.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
                    // The first candidate that opens ends the search, and its stream becomes the
                    // response body.
                    return resp;
                } catch (IOException e) {
                }
            }
        }
        // This is reached only when every candidate failed. The body names the URI and puts each
        // attempted path on its own line, and the same text goes to the error log.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(uri).append(StringDecoder.decode(""));
        for (String candidate : attempts) {
            if (candidate != null) {
                sb.append(StringDecoder.decode("")).append(candidate).append("\n");
            }
        }
        Log.e(StringDecoder.decode(""), sb.toString());
        return newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, StringDecoder.decode(""), sb.toString());
    }
}
