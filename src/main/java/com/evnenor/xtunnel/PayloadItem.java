/*
 * Immutable, serializable record of one payload choice: a display name and icon resource for the
 * spinner, the payload text and a custom header. Because it is Serializable, a list of these can
 * be stored as a string through ObjectSerializer.
 */
package com.evnenor.xtunnel;

import java.io.Serializable;

public class PayloadItem implements Serializable {
    private final String id;
    private final String payloadName;
    private final String simName;
    private final String payload;
    /**
     * Drawable resource id that PayloadAdapter draws to the left of the name; 0 draws no icon.
     */
    private final int payImage;
    private final String customHeader;

    public PayloadItem(String id, String payloadName, String simName, String payload, int payImage,
                       String customHeader) {
        this.id = id;
        this.payloadName = payloadName;
        this.simName = simName;
        this.payload = payload;
        this.payImage = payImage;
        this.customHeader = customHeader;
    }

    public String getID() { return id; }
    public String getPayloadName() { return payloadName; }
    public String getSimName() { return simName; }
    public String getPayload() { return payload; }
    public int getPayImage() { return payImage; }
    public String getCustomHeader() { return customHeader; }
}
