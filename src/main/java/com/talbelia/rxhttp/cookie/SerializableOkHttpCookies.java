/*
 * Wraps an OkHttp Cookie so Java serialization can store it. The cookie itself is transient.
 * writeObject and readObject write and read its fields in a fixed order and rebuild the cookie
 * through Cookie.Builder.
 */
package com.talbelia.rxhttp.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * An OkHttp cookie that can be written with Java serialization: its fields are written one by one.
 */
public class SerializableOkHttpCookies implements Serializable {
    /**
     * Default serialization skips this field; the two methods below carry its contents.
     */
    private transient Cookie cookie;

    public SerializableOkHttpCookies(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        return cookie;
    }

    /**
     * The field order here is the stream format. readObject reads in the same order, so both must
     * change together.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
    }

    /**
     * The domain is read before the path but applied last, because the hostOnly flag that decides
     * how it is set comes later in the stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        Cookie.Builder builder = new Cookie.Builder()
                .name((String) in.readObject())
                .value((String) in.readObject())
                .expiresAt(in.readLong());
        String domain = (String) in.readObject();
        builder.path((String) in.readObject());
        if (in.readBoolean()) {
            builder.secure();
        }
        if (in.readBoolean()) {
            builder.httpOnly();
        }
        if (in.readBoolean()) {
            // A host-only cookie is rebuilt with hostOnlyDomain and others with domain, so the
            // restored cookie matches hosts as the written one did.
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        cookie = builder.build();
    }
}
