/*
 * Holds the six fields describing the phone a log entry comes from, all fixed at construction. It
 * prints them as one line of tab-separated label and value pairs, starting with " - PhoneDto:".
 */
package com.evberel.mobileflow_plugin.object.dto.logging;

import com.evberel.mobileflow_plugin.enums.OsType;

/**
 * The phone a log entry comes from.
 */
public class PhoneDto {
    private final OsType osType;
    private final String uuid;
    private final String brandModel;
    private final String manufacturer;
    private final String model;
    private final String marketingName;

    public PhoneDto(OsType osType, String uuid, String brandModel, String manufacturer, String model,
                    String marketingName) {
        this.osType = osType;
        this.uuid = uuid;
        this.brandModel = brandModel;
        this.manufacturer = manufacturer;
        this.model = model;
        this.marketingName = marketingName;
    }

    /**
     * A null field is printed as the word null, since string concatenation converts it.
     */
    @Override
    public String toString() {
        return " - PhoneDto:" +
                "\tosType:\t" + osType +
                "\tuuid:\t" + uuid +
                "\tbrandModel:\t" + brandModel +
                "\tmanufacturer:\t" + manufacturer +
                "\tmodel:\t" + model +
                "\tmarketingName:\t" + marketingName;
    }
}
