package com.evberel.mobileflow_plugin.object.dto.logging;

/**
 * One company (area) a ticket is valid in, as logged with the ticket.
 */
public class CompanyIdDto {
    private final int id;
    private final String areaName;

    public CompanyIdDto(int id, String areaName) {
        this.id = id;
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return "CompanyIdDto(id=" + id + ", areaName=" + areaName + ")";
    }
}
