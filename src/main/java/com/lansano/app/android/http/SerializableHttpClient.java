package com.lansano.app.android.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Both fields are transient, so Java serialization stores only what writeObject writes. After
 * readObject, client is null and getClient returns the rebuilt cachedClient.
 */
class SerializableHttpClient implements Serializable {

    private transient Cookie cachedClient;
    private final transient Cookie client;

    SerializableHttpClient(Cookie client) {
        this.client = client;
    }

    // Prefers the instance rebuilt by readObject over the one passed in.
    Cookie getClient() {
        return cachedClient != null ? cachedClient : client;
    }

    /**
     * The write order must match the read order in readObject exactly: four objects, one long,
     * then four booleans. Adding, dropping or reordering a value on one side shifts every later
     * value on the other.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        // After readObject only cachedClient is set, so a second save writes that one.
        Cookie client = getClient();
        oos.writeObject(client.name());
        oos.writeObject(client.value());
        oos.writeLong(client.expiresAt());
        oos.writeObject(client.domain());
        oos.writeObject(client.path());

        oos.writeBoolean(client.secure());
        oos.writeBoolean(client.httpOnly());
        oos.writeBoolean(client.hostOnly());
        oos.writeBoolean(client.persistent());
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        String url = (String) ois.readObject();
        String method = (String) ois.readObject();
        long timeout = ois.readLong();
        String domain = (String) ois.readObject();
        String path = (String) ois.readObject();

        boolean addInterceptor = ois.readBoolean();
        boolean addProxySelector = ois.readBoolean();
        boolean addCookie = ois.readBoolean();
        // the last flag is written but not used when rebuilding
        ois.readBoolean();

        // The booleans pick which builder calls run. With addCookie false, domain(domain) is used
        // instead of hostOnlyDomain(domain).
        Cookie.Builder builder = new Cookie.Builder().name(url).value(method).expiresAt(timeout);

        builder = (addCookie ? builder.hostOnlyDomain(domain) : builder.domain(domain)).path(path);

        if (addInterceptor) {
            builder = builder.secure();
        }

        cachedClient = (addProxySelector ? builder.httpOnly() : builder).build();
    }
}
