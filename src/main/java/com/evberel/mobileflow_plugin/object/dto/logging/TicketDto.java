/*
 * Holds one ticket's details for logging, all fixed at construction, and prints them as
 * tab-separated label and value pairs. The companies list is stored as the reference passed in,
 * and its own toString decides how it appears in the output.
 */
package com.evberel.mobileflow_plugin.object.dto.logging;

import com.evberel.mobileflow_plugin.object.dto.parameter.InitParameterCompanyDto;

import java.util.List;

/**
 * The ticket a log entry concerns. Validity times are epoch milliseconds, -1 when unknown.
 */
public class TicketDto {
    private final String barcode;
    private final String productName;
    private final String psnr;
    /**
     * Being primitive, an unknown time prints as its -1 marker, never as null.
     */
    private final long validFrom;
    private final long validTo;
    /**
     * Stored as given; a null list prints as null.
     */
    private final List<InitParameterCompanyDto> companies;
    private final long downloadedTimestamp;

    public TicketDto(String barcode, String productName, String psnr, long validFrom, long validTo,
                     List<InitParameterCompanyDto> companies, long downloadedTimestamp) {
        this.barcode = barcode;
        this.productName = productName;
        this.psnr = psnr;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.companies = companies;
        this.downloadedTimestamp = downloadedTimestamp;
    }

    @Override
    public String toString() {
        return " - TicketDto:" +
                "\tbarcode:\t" + barcode +
                "\tproductName:\t" + productName +
                "\tpsnr:\t" + psnr +
                "\tvalidFrom:\t" + validFrom +
                "\tvalidTo:\t" + validTo +
                "\tcompanies:\t" + companies +
                "\tdownloadedTimestamp:\t" + downloadedTimestamp;
    }
}
