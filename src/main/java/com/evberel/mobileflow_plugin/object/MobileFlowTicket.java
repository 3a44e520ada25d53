package com.evberel.mobileflow_plugin.object;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.evberel.mobileflow_plugin.object.dto.logging.CompanyIdDto;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Base ticket entity, used to transmit the ticket from the user to the gate.
 */
@SuppressWarnings("unused")
public class MobileFlowTicket implements Serializable {

    /** The Ids of the companies/gates with which the ticket is valid (Could be an empty list). */
    private List<String> validInCompanyIds;

    /** The area Id for which the ticket is valid (Could be null or empty string). */
    private String validAreaId;

    /** The name of the area for which the ticket is valid (could be empty string). */
    private String validAreaName;

    /** The name of the ticket consumer category (could be empty string). */
    private String consumerCategoryName;

    /** The barcode that represents the ticket. */
    private String barcode;

    /** The validity start date of the ticket (need to be set by Builder, default null). */
    private Date validFrom;

    /** The validity end date of the ticket (need to be set by Builder, default null). */
    private Date validTo;

    /** The printed serial number written on the ticket. */
    private String psnr;

    /** The product name (could be empty string). */
    private String productName;

    /** The base64 encoded ticket icon. */
    private String icon;

    /**
     * The timestamp for when this ticket object was created.
     */
    private long downloadedTimestamp;

    /** The validity category name (could be empty string). */
    private String validityCategoryName;

    /**
     * Constructor private, use {@link MobileFlowTicket.Builder} instead.
     * @param validInCompanyIds The Ids of the companies/parking with which the ticket is valid.
     * @param validAreaId The area Id for which the ticket is valid.
     * @param barcode The barcode that represents a MobileFlowTicket.
     * @param validFrom The validity start date of a MobileFlowTicket.
     * @param validTo The validity end date of a MobileFlowTicket.
     * @param psnr The printed serial number written on a MobileFlowTicket.
     * @param productName The product name of a MobileFlowTicket.
     * @param validAreaName The name of the area for which the ticket is valid.
     * @param icon The ticket icon, stored base64 encoded.
     * @param consumerCategoryName The name of the consumer category of this ticket.
     */
    private MobileFlowTicket(List<String> validInCompanyIds, String validAreaId, String barcode,
                             Date validFrom, Date validTo, String psnr, String productName,
                             String validAreaName, Bitmap icon, String consumerCategoryName) {
        // The list is kept by reference, not copied. Later additions through addValidInCompanyId
        // show up in the caller's list. A null list makes addValidInCompanyId and
        // getValidInCompanies throw NullPointerException.
        this.validInCompanyIds = validInCompanyIds;
        this.barcode = barcode;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.validAreaId = validAreaId;
        this.psnr = psnr;
        this.productName = productName;
        this.validAreaName = validAreaName;
        // Bitmap is not Serializable, so the icon is held as a base64 PNG string. A null Bitmap
        // stays null.
        this.icon = encodeBase64(icon);
        // This is the construction time in milliseconds since the epoch. Each build call stamps a
        // new ticket with its own time.
        this.downloadedTimestamp = System.currentTimeMillis();
        // validityCategoryName is not a constructor argument, so it stays null unless the
        // two-argument build or the setter assigns it.
        this.consumerCategoryName = consumerCategoryName;
    }

    /**
     * Decode a base64 encoded icon to Bitmap.
     * @param encodedImage base64 encoded icon.
     * @return Returns a Bitmap of the base64 encoded icon, or null if there is no icon.
     */
    private Bitmap decodeBase64(String encodedImage) {
        if (encodedImage == null) {
            return null;
        }
        // indexOf returns -1 when there is no comma, so the +1 makes the start 0 and the whole
        // string is decoded. For "data:image/png;base64,iVBOR..." the comma is at 21, so decoding
        // starts at 22. Strings from encodeBase64 carry no comma.
        int base64SubstringIndex = encodedImage.indexOf(",") + 1;
        // The line breaks that Base64.DEFAULT inserts when encoding are accepted here. Other
        // invalid characters make decode throw IllegalArgumentException.
        byte[] decodedString = Base64.decode(encodedImage.substring(base64SubstringIndex), Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image, so getIcon can
        // return null even when icon is set.
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Encode a Bitmap object into a base64 encoded icon.
     * @param image Bitmap object.
     * @return returns a base64 encoded icon.
     */
    private String encodeBase64(Bitmap image) {
        // Stays null when there is no icon; decodeBase64 maps null back to null.
        String encodedImage = null;

        if (image != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 is ignored by compress.
            image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] b = byteArrayOutputStream.toByteArray();
            // DEFAULT wraps the output with line breaks; decodeBase64 uses DEFAULT too, which
            // accepts them.
            encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        }

        return encodedImage;
    }

    /**
     * Add one extra ValidInCompanyId to ticket.
     * Important: Only add an ID, do not contain all previous IDs or others
     * @param validInCompanyId Company ID to add to ticket.
     */
    public void addValidInCompanyId(String validInCompanyId){
        // Adds to the list given at construction. An immutable list throws
        // UnsupportedOperationException, and duplicates are not filtered.
        validInCompanyIds.add(validInCompanyId);
    }

    /**
     * Getter for {@link MobileFlowTicket#barcode}.
     *
     * @return represents the {@link MobileFlowTicket} object via BarCode.
     */
    public String getBarcode() {
        return barcode;
    }

    /**
     * Getter for {@link MobileFlowTicket#consumerCategoryName}.
     *
     * @return represents the name of the consumer category of this {@link MobileFlowTicket} object.
     */
    public String getConsumerCategoryName() {
        return consumerCategoryName;
    }

    /**
     * Getter for {@link MobileFlowTicket#downloadedTimestamp}.
     * @return represents the timestamp when the ticket object was created.
     */
    public long getDownloadedTimestamp() {
        return downloadedTimestamp;
    }

    /**
     * Getter for {@link MobileFlowTicket#icon}.
     *
     * @return represents the decoded icon of the {@link MobileFlowTicket} object as Bitmap.
     */
    public Bitmap getIcon() {
        // A new Bitmap is decoded on every call, so callers that need it repeatedly should keep
        // the result.
        return decodeBase64(icon);
    }

    /**
     * Getter for {@link MobileFlowTicket#productName}.
     *
     * @return represents the product name of the {@link MobileFlowTicket} object.
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Getter for {@link MobileFlowTicket#psnr}.
     *
     * @return represents the PSNR of the {@link MobileFlowTicket} object.
     */
    public String getPsnr() {
        return psnr;
    }

    /**
     * Getter for {@link MobileFlowTicket#validAreaId}.
     *
     * @return represents the valid area ID of the {@link MobileFlowTicket} object.
     */
    public String getValidAreaId() {
        return validAreaId;
    }

    /**
     * Getter for {@link MobileFlowTicket#validAreaName}.
     *
     * @return represents the valid area name of the {@link MobileFlowTicket} object.
     */
    public String getValidAreaName() {
        return validAreaName;
    }

    /**
     * Getter for {@link MobileFlowTicket#validFrom}.
     *
     * @return represents the validity start date of the {@link MobileFlowTicket} object.
     */
    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * Getter for {@link MobileFlowTicket#validInCompanyIds}.
     *
     * @return represents the IDs of the companies/parking lots with which the {@link MobileFlowTicket} object is valid.
     */
    public List<CompanyIdDto> getValidInCompanies() {
        // Each id must parse as a decimal int, or NumberFormatException is thrown. For example,
        // "42" becomes CompanyIdDto(42, validAreaName). Every entry gets the same area name, and
        // an empty list gives an empty list.
        return validInCompanyIds.stream()
                .map(id -> new CompanyIdDto(Integer.parseInt(id), validAreaName))
                .collect(Collectors.toList());
    }

    /**
     * Getter for {@link MobileFlowTicket#validInCompanyIds}.
     *
     * @return represents the IDs of the companies/parking lots with which the {@link MobileFlowTicket} object is valid.
     */
    public List<String> getValidInCompanyIds() {
        // Returns the internal list itself, so changes made through it affect this ticket.
        return validInCompanyIds;
    }

    /**
     * Getter for {@link MobileFlowTicket#validTo}.
     *
     * @return represents the validity end date of the {@link MobileFlowTicket} object.
     */
    public Date getValidTo() {
        return validTo;
    }

    /**
     * Getter for {@link MobileFlowTicket#validityCategoryName}.
     *
     * @return represents the validity category name of the {@link MobileFlowTicket} object.
     */
    public String getValidityCategoryName() { return validityCategoryName; }

    /**
     * Builder class for the {@link MobileFlowTicket} object.
     */
    public static class Builder {
        /**
         * All fields start null. The builder can be reused, and each build call creates a separate
         * ticket from the current field values.
         */
        private Date validFrom;
        private Date validTo;
        private String psnr;
        private String productName;
        private Bitmap icon;
        private String validAreaId;
        private String validAreaName;
        private String consumerCategoryName;
        private String validityCategoryName;

        /**
         * Build the {@link MobileFlowTicket} object.
         *
         * @deprecated Passing validAreaId as separate parameter is deprecated.
         *             Set it via {@link #validAreaId(String)} and use {@link #build(String, List)} instead.
         * @param barcode represents the barcode of the {@link MobileFlowTicket} object as string.
         * @param validAreaId represents the valid area ID of the {@link MobileFlowTicket} object as string.
         * @param companyIds represents the IDs of the companies/parking lots with which the {@link MobileFlowTicket} object is valid.
         * @return represents the built out {@link MobileFlowTicket} object.
         */
        @Deprecated
        public MobileFlowTicket build(String barcode, String validAreaId, List<String> companyIds) {
            // This overload takes validAreaId from its argument, ignoring the builder's
            // validAreaId field.
            MobileFlowTicket ticket = new MobileFlowTicket(companyIds, validAreaId, barcode, validFrom, validTo, psnr, productName, validAreaName, icon, consumerCategoryName);
            ticket.setValidityCategoryName(this.validityCategoryName);
            return ticket;
        }

        /**
         * Build the {@link MobileFlowTicket} object.
         *
         * @param barcode represents the barcode of the {@link MobileFlowTicket} object as string.
         * @param companyIds represents the IDs of the companies/parking lots with which the {@link MobileFlowTicket} object is valid.
         * @return represents the built out {@link MobileFlowTicket} object.
         */
        public MobileFlowTicket build(String barcode, List<String> companyIds) {
            MobileFlowTicket ticket = new MobileFlowTicket(companyIds, validAreaId, barcode, validFrom, validTo, psnr, productName, validAreaName, icon, consumerCategoryName);
            // Set after construction because the constructor has no parameter for it.
            ticket.setValidityCategoryName(this.validityCategoryName);
            return ticket;
        }

        /**
         * Builder method for {@link MobileFlowTicket#consumerCategoryName}.
         *
         * @param consumerCategoryName represents the name of the consumer category of the {@link MobileFlowTicket} object as a string.
         * @return an updated {@link MobileFlowTicket.Builder} object with the consumer category name already set.
         */
        public Builder consumerCategoryName(String consumerCategoryName) {
            this.consumerCategoryName = consumerCategoryName;
            return this;
        }

        /**
         * Builder method for {@link MobileFlowTicket#icon}.
         *
         * @param icon represents the icon of the {@link MobileFlowTicket} object as Bitmap.
         * @return an updated {@link MobileFlowTicket.Builder} object with the icon already set.
         */
        public Builder icon(Bitmap icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Builder method for {@link MobileFlowTicket#productName}.
         *
         * @param productName represents the product name of the {@link MobileFlowTicket} object as a string.
         * @return an updated {@link MobileFlowTicket.Builder} object with the product name already set.
         */
        public Builder productName(String productName) {
            this.productName = productName;
            return this;
        }

        /**
         * Builder method for {@link MobileFlowTicket#psnr}.
         *
         * @param psnr represents the PSNR of the {@link MobileFlowTicket} object as a string.
         * @return an updated {@link MobileFlowTicket.Builder} object with the PSNR already set.
         */
        public Builder psnr(String psnr) {
            this.psnr = psnr;
            return this;
        }

        /**
         * Builder method for {@link MobileFlowTicket#validAreaId}.
         *
         * @param validAreaId represents the valid area ID of the {@link MobileFlowTicket} object as a string.
         * @return an updated {@link MobileFlowTicket.Builder} object with the valid area ID already set.
         */
        public Builder validAreaId(String validAreaId) {
            this.validAreaId = validAreaId;
            return this;
        }

        /**
         * Builder method for {@link MobileFlowTicket#validAreaName}.
         *
         * @param validAreaName represents the valid area name of the {@link MobileFlowTicket} object as a string.
         * @return an updated {@link MobileFlowTicket.Builder} object with the valid area name already set.
         */
        public Builder validAreaName(String validAreaName) {
            this.validAreaName = validAreaName;
            return this;
        }

        /**
         * Builder method for {@link MobileFlowTicket#validFrom}.
         *
         * @param validFrom represents the validity start date of the {@link MobileFlowTicket} object.
         * @return an updated {@link MobileFlowTicket.Builder} object with the validity start date already set.
         */
        public Builder validFrom(Date validFrom) {
            this.validFrom = validFrom;
            return this;
        }

        /**
         * Builder method for {@link MobileFlowTicket#validTo}.
         *
         * @param validTo represents the validity end date of the {@link MobileFlowTicket} object.
         * @return an updated {@link MobileFlowTicket.Builder} object with the validity end date already set.
         */
        public Builder validTo(Date validTo) {
            this.validTo = validTo;
            return this;
        }

        /**
         * Builder method for {@link MobileFlowTicket#validityCategoryName}.
         *
         * @param validityCategoryName represents the validity category name of the {@link MobileFlowTicket} object.
         * @return an updated {@link MobileFlowTicket.Builder} object with the validity category name already set.
         */
        public Builder validityCategoryName(String validityCategoryName) {
            this.validityCategoryName = validityCategoryName;
            return this;
        }
    }

    /**
     * Prints out the different variables of this {@link MobileFlowTicket} object.
     */
    @Override
    public String toString() {
        return "MobileFlowTicket{" +
                "validInCompanyIds=" + validInCompanyIds +
                ", validAreaId='" + validAreaId + '\'' +
                ", validAreaName='" + validAreaName + '\'' +
                ", consumerCategoryName='" + consumerCategoryName + '\'' +
                ", barcode='" + barcode + '\'' +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                ", psnr='" + psnr + '\'' +
                ", productName='" + productName + '\'' +
                ", downloadedTimestamp=" + downloadedTimestamp +
                '}';
    }

    /**
     * Setter for {@link MobileFlowTicket#validFrom}
     * @param validFrom represents the validity start date of the {@link MobileFlowTicket} object as {@link java.util.Date}.
     */
    public void setValidFrom(Date validFrom) {
        // The ticket stays mutable after build. No check ties validFrom to validTo, and either may
        // be null.
        this.validFrom = validFrom;
    }

    /**
     * Setter for {@link MobileFlowTicket#validTo}
     * @param validTo represents the validity end date of the {@link MobileFlowTicket} object as {@link java.util.Date}.
     */
    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    /**
     * Setter for {@link MobileFlowTicket#validityCategoryName}
     * @param validityCategoryName represents the validity category name of the {@link MobileFlowTicket} object as string.
     */
    public void setValidityCategoryName(String validityCategoryName) {
        this.validityCategoryName = validityCategoryName;
    }
}
