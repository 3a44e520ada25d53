package com.evberel.mobileflow_plugin.object.dto.parameter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the server knows of this phone model. A phone the server sent nothing for counts as known
 * and supported; the supported flag is recomputed on every save.
 */
public class InitParameterModelDto implements Serializable {
    @SerializedName("categoryId") private Integer categoryId;
    @SerializedName("marketingName") private String marketingName;
    @SerializedName("phoneKnown") private boolean phoneKnown = true;
    @SerializedName("supported") private boolean supported = true;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getMarketingName() {
        return marketingName;
    }

    public boolean isPhoneKnown() {
        return phoneKnown;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }
}
