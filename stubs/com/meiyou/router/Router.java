// Stand-in for the Meiyou router: opens
// URIs of the registered schemes as ACTION_VIEW intents, which the manifest's intent filters route to activities.
package com.meiyou.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Router {
    private static final Router instance = new Router();
    private final Set<String> schemes = new HashSet<>();
    private Context context;

    /** The single router. */
    public static Router getInstance() {
        return instance;
    }

    /** Initialises the router with the application context that starts the activities. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Registers the URI schemes the router opens. */
    public void registerSchemes(String[] schemes) {
        this.schemes.addAll(Arrays.asList(schemes));
    }

    /** Opens uri, e.g. "lansano:///login", in a new task. */
    public void open(String uri) {
        Uri parsed = Uri.parse(uri);
        if (!schemes.contains(parsed.getScheme())) return;
        context.startActivity(new Intent(Intent.ACTION_VIEW, parsed).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
