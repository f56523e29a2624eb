package com.lansano.app.android.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.m;

/**
 * Both fields are transient, so Java serialization stores only what writeObject writes. After
 * readObject, client is null and getClient returns the rebuilt cachedClient.
 */
class SerializableHttpClient implements Serializable {

    private transient m cachedClient;
    private final transient m client;

    SerializableHttpClient(m client) {
        this.client = client;
    }

    // Prefers the instance rebuilt by readObject over the one passed in.
    m getClient() {
        return cachedClient != null ? cachedClient : client;
    }

    /**
     * The write order must match the read order in readObject exactly: four objects, one long,
     * then four booleans. Adding, dropping or reordering a value on one side shifts every later
     * value on the other.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(client.a());
        oos.writeObject(client.b());
        oos.writeLong(client.d());
        oos.writeObject(client.f());
        oos.writeObject(client.g());

        oos.writeBoolean(client.i());
        oos.writeBoolean(client.h());
        oos.writeBoolean(client.e());
        oos.writeBoolean(client.c());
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

        // The booleans pick which builder calls run. With addCookie false, c(domain) is used
        // instead of d(domain).
        m.a_2 builder = new m.a_2().a(url).b(method).a(timeout);

        builder = (addCookie ? builder.d(domain) : builder.c(domain)).e(path);

        if (addInterceptor) {
            builder = builder.a();
        }

        cachedClient = (addProxySelector ? builder.b() : builder).c();
    }
}
