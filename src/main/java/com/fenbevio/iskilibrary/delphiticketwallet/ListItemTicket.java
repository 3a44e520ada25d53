package com.fenbevio.iskilibrary.delphiticketwallet;

import java.util.Arrays;
import java.util.List;

/**
 * One ticket of the Delphi ticket wallet as its row shows it: title, subtitle, validity period,
 * up to five label lines and the code of its QR code.
 */
public class ListItemTicket {
    private String title;
    private String subtitle;
    private String validityPeriod;
    private String qrCode;
    private List<String> labels;

    public ListItemTicket(String title, String subtitle, String validityPeriod, String qrCode, String... labels) {
        this.title = title;
        this.subtitle = subtitle;
        this.validityPeriod = validityPeriod;
        this.qrCode = qrCode;
        this.labels = Arrays.asList(labels);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public String getQrCode() {
        return qrCode;
    }

    public List<String> getLabels() {
        return labels;
    }
}
