package com.evberel.mobileflow_plugin.object.dto.logging;

/**
 * A company (area) a ticket is valid in: its numeric id and the name of the ticket's valid area.
 */
public class CompanyIdDto {
    private int companyID;
    private String areaName;

    public CompanyIdDto(int companyID, String areaName) {
        this.companyID = companyID;
        this.areaName = areaName;
    }
}
