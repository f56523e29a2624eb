/*
 * Declares no methods; it serves only as the service type the graph provides.
 */
package com.lansano.app.android.api;

public interface ApiServices {
}
