/*
 * Plain Gson model of a stored ticket. TicketListActivity reads each file into one and copies a
 * subset of its fields into a MobileFlowTicket.Builder. Gson fills the private fields by
 * reflection, so the field names are the JSON keys. Renaming a field leaves that value null when
 * files written under the old name are read.
 */
package com.fenbevio.iskilibrary.ticketwallet;

import com.evberel.mobileflow_plugin.object.dto.logging.CompanyIdDto;

import java.util.Date;
import java.util.List;

/**
 * A saved ticket (Gson): one file in the ticketWallet folder, named by its psnr; the icon is Base64 PNG data.
 */
public class Ticket {
    /**
     * TicketListActivity parses with a plain new Gson(), so these dates must be stored in Gson's
     * default date format.
     */
    private Date validFrom;
    private Date validTo;
    private String psnr;
    /**
     * TicketListActivity decodes this with Base64.DEFAULT and then BitmapFactory, so each file
     * read there needs a non-null icon.
     */
    private String icon;
    private String barcode;
    private String consumerCategoryName;
    /**
     * TicketListActivity does not copy this into the MobileFlowTicket, and the same holds for
     * consumerCategoryName and validAreaId.
     */
    private long downloadedTimestamp;
    private String productName;
    private String validAreaId;
    private String validAreaName;
    private List<CompanyIdDto> validInCompanies;
    /**
     * These strings go to MobileFlowTicket.Builder.build together with the barcode.
     * TicketListActivity does not use validInCompanies when building.
     */
    private List<String> validInCompanyIds;

    public Date getValidFrom() { return validFrom; }
    public void setValidFrom(Date validFrom) { this.validFrom = validFrom; }
    public Date getValidTo() { return validTo; }
    public void setValidTo(Date validTo) { this.validTo = validTo; }
    public String getPsnr() { return psnr; }
    public void setPsnr(String psnr) { this.psnr = psnr; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getBarcode() { return barcode; }
    public void setBarcode(String barcode) { this.barcode = barcode; }
    public String getConsumerCategoryName() { return consumerCategoryName; }
    public void setConsumerCategoryName(String consumerCategoryName) { this.consumerCategoryName = consumerCategoryName; }
    public long getDownloadedTimestamp() { return downloadedTimestamp; }
    public void setDownloadedTimestamp(long downloadedTimestamp) { this.downloadedTimestamp = downloadedTimestamp; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getValidAreaId() { return validAreaId; }
    public void setValidAreaId(String validAreaId) { this.validAreaId = validAreaId; }
    public String getValidAreaName() { return validAreaName; }
    public void setValidAreaName(String validAreaName) { this.validAreaName = validAreaName; }
    public List<CompanyIdDto> getValidInCompanies() { return validInCompanies; }
    public void setValidInCompanies(List<CompanyIdDto> validInCompanies) { this.validInCompanies = validInCompanies; }
    public List<String> getValidInCompanyIds() { return validInCompanyIds; }
    public void setValidInCompanyIds(List<String> validInCompanyIds) { this.validInCompanyIds = validInCompanyIds; }
}
