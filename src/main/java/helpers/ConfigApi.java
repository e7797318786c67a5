/*
 * Declares the GET request for config.json, resolved against the client's base URL and answered as
 * a ServerPayloadItem.
 */
package helpers;

import com.evnenor.xtunnel.ServerPayloadItem;

import http.ApiCall;
import http.GET;

public interface ConfigApi {
    @GET("config.json")
    ApiCall<ServerPayloadItem> getConfig();
}
