/*
 * Keeps cookies in memory as a map from URI to a set of HttpCookie and mirrors each change into
 * the private "cookieStore" preferences; the constructor rebuilds the map from them once. It
 * serves both java.net's CookieStore and OkHttp's CookieJar, converting OkHttp cookies to
 * HttpCookie on save and back on load. Each preference key is the URI string, a '|' and the cookie
 * name, with the encoded cookie as value. The CookieStore methods synchronize on the instance, and
 * the CookieJar methods reach the map only through them.
 */
package ru.zalvero.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.annimon.stream.Collectors;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Cookie;

public class PersistentCookieStore implements CookieStore, okhttp3.CookieJar {
    private final static String TAG = PersistentCookieStore.class.getSimpleName();

    private SharedPreferences prefs;

    private Map<URI, Set<HttpCookie>> cookies;

    public PersistentCookieStore(Context context) {
        this.prefs = context.getSharedPreferences("cookieStore", Context.MODE_PRIVATE);
        loadCookies();
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> cookies) {
        // Cookies go in under the URI from uri(); add() may replace it with one built from each
        // cookie's own domain and path.
        URI actualUri = httpUrl.uri();

        com.annimon.stream.Stream.of(cookies)
                .map(ToHttpCookieFunc.create(this))
                .forEach(AddCookieAction.create(this, actualUri));
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
        final boolean https = httpUrl.isHttps();
        return (List<Cookie>) com.annimon.stream.Stream.of(get(httpUrl.uri()))
                .filter(new com.annimon.stream.function.Predicate<HttpCookie>() {
                    @Override
                    public boolean test(HttpCookie cookie) {
                        // Secure cookies are left out of plain-HTTP requests but stay in the
                        // store.
                        return https || !cookie.getSecure();
                    }
                })
                .map(ToOkCookieFunc.create(this))
                .collect(Collectors.toList());
    }

    /**
     * Only name, value, domain, path and the secure flag are copied, so no max age is set and hasExpired() stays
     * false for these cookies.
     */
    HttpCookie toHttpCookie(Cookie okCookie) {
        HttpCookie cookie = new HttpCookie(okCookie.name(), okCookie.value());
        cookie.setDomain(okCookie.domain());
        cookie.setPath(okCookie.path());
        cookie.setSecure(okCookie.secure());

        return cookie;
    }

    /**
     * Name, value, domain and path go back; every other builder field keeps its default.
     */
    Cookie toOkCookie(HttpCookie cookie) {
        // Precondition: the HttpCookie needs a domain, since OkHttp's Cookie.Builder rejects a
        // missing one; cookies made by toHttpCookie carry the OkHttp cookie's domain.
        return new Cookie.Builder()
                .name(cookie.getName())
                .value(cookie.getValue())
                .domain(cookie.getDomain())
                .path(cookie.getPath())
                .build();
    }

    private void loadCookies() {
        cookies = new HashMap<>();

        Set<? extends Map.Entry<String, ?>> entries = prefs.getAll().entrySet();

        for (Map.Entry<String, ?> entry : entries) {
            // Limit 2 splits at the first '|' only; the name after it is not needed, since the
            // decoded cookie carries its own name.
            String[] uriAndName = entry.getKey().split("\\|", 2);
            try {
                URI uri = new URI(uriAndName[0]);
                String encodedCookie = (String) entry.getValue();

                HttpCookie cookie = new SerializableHttpCookie().decode(encodedCookie);
                Set<HttpCookie> targetCookies = cookies.get(uri);

                if (targetCookies == null) {
                    targetCookies = new HashSet<>();
                    cookies.put(uri, targetCookies);
                }

                targetCookies.add(cookie);

            } catch (URISyntaxException e) {
                Log.w(TAG, e);
            }
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        // The normalized URI is both the map key and the preference key prefix, so memory and
        // storage agree.
        uri = normalizeUri(uri, cookie);
        Set<HttpCookie> targetCookies = cookies.get(uri);

        if (targetCookies == null) {
            targetCookies = new HashSet<>();
            cookies.put(uri, targetCookies);
        }

        // Remove existing instance of this cookie prior to adding next
        targetCookies.remove(cookie);

        // Set.add keeps an existing equal element, and HttpCookie equality looks only at name,
        // domain and path, so without the remove a new value or expiry would be ignored.
        targetCookies.add(cookie);

        persistCookie(uri, cookie);
    }

    private static URI normalizeUri(URI uri, HttpCookie cookie) {
        if (cookie.getDomain() != null) {
            String domain = cookie.getDomain();

            // Remove leading . character from domain
            if (domain.charAt(0) == '.') domain = domain.substring(1);

            try {
                String scheme = uri.getScheme() == null ? "http" : uri.getScheme();
                String path = cookie.getPath() == null ? "/" : cookie.getPath();

                uri = new URI(scheme, domain, path, null);

            } catch (URISyntaxException e) {
                // A path that is not absolute makes the URI constructor throw; the warning is
                // logged and the original URI kept.
                Log.w(TAG, e);
            }
        }

        return uri;
    }

    private void persistCookie(URI uri, HttpCookie cookie) {
        SharedPreferences.Editor prefsWriter = prefs.edit();
        prefsWriter.putString(uri.toString() + "|" + cookie.getName(), new SerializableHttpCookie().encode(cookie));
        prefsWriter.apply();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return getValidCookies(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> allValidCookies = new ArrayList<>();

        for (URI storedUri : cookies.keySet()) {
            allValidCookies.addAll(getValidCookies(storedUri));
        }

        return allValidCookies;
    }

    /**
     * Gathers cookies from every stored URI whose host and path match the request, then drops
     * expired ones from the result, the map and the preferences; the HashSet keeps one copy of
     * equal cookies found under several URIs.
     */
    private List<HttpCookie> getValidCookies(URI uri) {
        // Check if any existing cookies associated with this domain have expired
        Set<HttpCookie> targetCookies = new HashSet<>();
        List<URI> matchedUris = new ArrayList<>();

        for (URI storedUri : cookies.keySet()) {

            // Check that the cookie's domain matches the domain in the given URI
            if (domainMatches(storedUri.getHost(), uri.getHost())) {

                // Check that the cookie's path matches the path in the given URI
                if (pathMatches(storedUri.getPath(), uri.getPath())) {
                    targetCookies.addAll(cookies.get(storedUri));
                    matchedUris.add(storedUri);
                }
            }
        }

        List<HttpCookie> cookiesToRemove = new ArrayList<>();

        for (Iterator<HttpCookie> it = targetCookies.iterator(); it.hasNext(); ) {
            HttpCookie cookie = it.next();

            if (cookie.hasExpired()) {
                cookiesToRemove.add(cookie);
                it.remove();
            }
        }

        if (!cookiesToRemove.isEmpty()) {
            for (URI storedUri : matchedUris) {
                // removeAll reports whether the set changed, so preference keys are removed only
                // for URIs that really held an expired cookie.
                if (cookies.get(storedUri).removeAll(cookiesToRemove)) {
                    removeCookies(storedUri, cookiesToRemove);
                }
            }
        }

        return new ArrayList<>(targetCookies);
    }

    /**
     * Stored example.com matches example.com and api.example.com but not badexample.com, since a
     * '.' must precede it; the test is case-sensitive and the requested host must not be null.
     */
    private boolean domainMatches(String domain, String host) {
        return host.equals(domain)
                || host.endsWith("." + domain);
    }

    /**
     * Matches when equal, when the stored path ends in '/' and prefixes the request, or when it
     * prefixes the request and a '/' follows: stored /api matches /api and /api/v1 but not /apix.
     */
    private boolean pathMatches(String path, String pathToMatchWith) {
        return pathToMatchWith.equals(path)
                || (pathToMatchWith.startsWith(path) && path.charAt(path.length() - 1) == '/')
                || (pathToMatchWith.startsWith(path) && pathToMatchWith.substring(path.length()).charAt(0) == '/');
    }

    private void removeCookies(URI uri, List<HttpCookie> cookiesToRemove) {
        SharedPreferences.Editor prefsWriter = prefs.edit();

        for (HttpCookie cookieToRemove : cookiesToRemove) {
            prefsWriter.remove(uri.toString() + "|" + cookieToRemove.getName());
        }

        prefsWriter.apply();
    }

    @Override
    public synchronized List<URI> getURIs() {
        return new ArrayList<>(cookies.keySet());
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        boolean didRemove = false;

        Set<HttpCookie> targetCookies = cookies.get(uri);

        if (targetCookies != null) {
            didRemove = targetCookies.remove(cookie);
        }

        if (didRemove) {
            removePersisted(uri, cookie);
        }

        return didRemove;
    }

    private void removePersisted(URI uri, HttpCookie cookie) {
        SharedPreferences.Editor prefsWriter = prefs.edit();
        prefsWriter.remove(uri.toString() + "|" + cookie.getName());
        prefsWriter.apply();
    }

    @Override
    public synchronized boolean removeAll() {
        cookies.clear();
        clearPrefs();
        return true;
    }

    private void clearPrefs() {
        prefs.edit().clear().apply();
    }
}
