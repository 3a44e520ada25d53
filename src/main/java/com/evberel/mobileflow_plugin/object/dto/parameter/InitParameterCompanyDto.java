package com.evberel.mobileflow_plugin.object.dto.parameter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One company (ski area) taking part in the MobileFlow, as the server lists it; logged with
 * every ticket.
 */
public class InitParameterCompanyDto implements Serializable {
    @SerializedName("companyId") private int companyId;
    @SerializedName("name") private String name;
}
