package ru.zalvero.network;

import com.google.gson.annotations.SerializedName;

import java.net.HttpCookie;

import ru.zalvero.util.CommonUtils;

/**
 * Turns an HttpCookie into the string PersistentCookieStore keeps in its preferences (encode) and
 * back (decode).
 */
public class SerializableHttpCookie {

    @SerializedName("name") String name;
    @SerializedName("value") String value;
    @SerializedName("comment") String comment;
    @SerializedName("commentURL") String commentURL;
    @SerializedName("discard") boolean discard;
    @SerializedName("domain") String domain;
    @SerializedName("maxAge") long maxAge;
    @SerializedName("path") String path;
    @SerializedName("portlist") String portlist;
    @SerializedName("secure") boolean secure;
    @SerializedName("httpOnly") boolean httpOnly;
    @SerializedName("version") int version;

    public String encode(HttpCookie cookie) {
        SerializableHttpCookie stored = new SerializableHttpCookie();
        stored.name = cookie.getName();
        stored.value = cookie.getValue();
        stored.comment = cookie.getComment();
        stored.commentURL = cookie.getCommentURL();
        stored.discard = cookie.getDiscard();
        stored.domain = cookie.getDomain();
        stored.maxAge = cookie.getMaxAge();
        stored.path = cookie.getPath();
        stored.portlist = cookie.getPortlist();
        stored.secure = cookie.getSecure();
        stored.httpOnly = cookie.isHttpOnly();
        stored.version = cookie.getVersion();
        return CommonUtils.gson.toJson(stored);
    }

    public HttpCookie decode(String encodedCookie) {
        SerializableHttpCookie stored = CommonUtils.gson.fromJson(encodedCookie, SerializableHttpCookie.class);
        HttpCookie cookie = new HttpCookie(stored.name, stored.value);
        cookie.setComment(stored.comment);
        cookie.setCommentURL(stored.commentURL);
        cookie.setDiscard(stored.discard);
        cookie.setDomain(stored.domain);
        cookie.setMaxAge(stored.maxAge);
        cookie.setPath(stored.path);
        cookie.setPortlist(stored.portlist);
        cookie.setSecure(stored.secure);
        cookie.setHttpOnly(stored.httpOnly);
        cookie.setVersion(stored.version);
        return cookie;
    }
}
