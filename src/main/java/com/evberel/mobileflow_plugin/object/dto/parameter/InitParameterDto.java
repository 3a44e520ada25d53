/*
 * Top-level init configuration parsed from JSON. The nested parameter objects start as default
 * instances, so a missing key still yields usable defaults, while companies stays null when its
 * key is absent.
 */
package com.evberel.mobileflow_plugin.object.dto.parameter;

import com.google.gson.annotations.SerializedName;
import com.evberel.mobileflow_plugin.enums.LogLevel;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class InitParameterDto implements Serializable {
    @SerializedName("logLevel")public String logLevel = "INFO";
    @SerializedName("pluginParameters")public InitPluginParametersDto pluginParameters = new InitPluginParametersDto();
    @SerializedName("companies") public List<InitParameterCompanyDto> companies;
    @SerializedName("phoneDetails") public InitParameterModelDto phoneDetails = new InitParameterModelDto();
    @SerializedName("connectionParameter") public InitParameterConnectionDto connectionParameter = new InitParameterConnectionDto();
    public String deprecationDate;

    public List<InitParameterCompanyDto> getCompanies() {
        return companies;
    }

    public InitParameterConnectionDto getConnectionParameter() {
        return connectionParameter;
    }

    public String getDeprecationDate() {
        return deprecationDate;
    }

    /**
     * A missing or empty date yields today plus one year. Otherwise the text must be in yyyy-MM-dd
     * form, and any other shape throws DateTimeParseException.
     */
    public LocalDate getDeprecationDateAsDate() {
        if(deprecationDate == null || deprecationDate.isEmpty()) {
            return LocalDate.now().plusYears(1);
        }
        else {
            return LocalDate.parse(deprecationDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        }
    }

    public LogLevel getLogLevel() {
        // valueOf needs an exact, case-sensitive constant name, so e.g. "info" throws
        // IllegalArgumentException and a null value throws NullPointerException.
        return LogLevel.valueOf(logLevel);
    }

    public InitParameterModelDto getPhoneDetails() {
        return phoneDetails;
    }
}
