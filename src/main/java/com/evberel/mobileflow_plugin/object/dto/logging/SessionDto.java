/*
 * Holds the algorithm settings recorded for one session for logging: identifiers, RSSI offsets and
 * thresholds, smoothing parameters, beacon expiry and connect/disconnect levels. It is filled all
 * at once by the full constructor, partly by the shorter one, or field by field through setters on
 * an empty instance. toString renders every field on a single tab-separated line.
 */
package com.evberel.mobileflow_plugin.object.dto.logging;

public class SessionDto {
    private String sessionId;
    /**
     * Boxed Integer fields let "not set" be told apart from zero: they are null until a
     * constructor or setter assigns them.
     */
    private Integer phoneCategoryId;
    /**
     * Written by the constructors and its setter, and read in this class only by toString.
     */
    private Long algorithmParameterId;
    private Integer v2Offset;
    /**
     * The two float fields are primitives, so when unset they read 0.0 rather than null, unlike
     * the boxed fields around them.
     */
    private float deltaMinMaxRssi;
    private Integer msExpiredBeacon;
    private Integer smoothingParameterResult;
    private Integer smoothingParameterRssi;
    private Integer threshold;
    private Integer freemotionOffset;
    private Integer pocketOffset;
    private float trendBandWidth;
    private String algorithmVersion;
    private Integer connectRssi;
    private Integer disconnectRssi;
    private Integer reconnectionTimeout;

    /**
     * The sixteen arguments are assigned one-to-one in declaration order. Because most of them are
     * Integer, swapping two adjacent Integer arguments at a call site still compiles, and the
     * values land in the wrong fields.
     */
    public SessionDto(String sessionId, Integer phoneCategoryId, Long algorithmParameterId, Integer v2Offset, float deltaMinMaxRssi, Integer msExpiredBeacon, Integer smoothingParameterResult, Integer smoothingParameterRssi, Integer threshold, Integer freemotionOffset, Integer pocketOffset, float trendBandWidth, String algorithmVersion, Integer connectRssi, Integer disconnectRssi, Integer reconnectionTimeout) {
        this.sessionId = sessionId;
        this.phoneCategoryId = phoneCategoryId;
        this.algorithmParameterId = algorithmParameterId;
        this.v2Offset = v2Offset;
        this.deltaMinMaxRssi = deltaMinMaxRssi;
        this.msExpiredBeacon = msExpiredBeacon;
        this.smoothingParameterResult = smoothingParameterResult;
        this.smoothingParameterRssi = smoothingParameterRssi;
        this.threshold = threshold;
        this.freemotionOffset = freemotionOffset;
        this.pocketOffset = pocketOffset;
        this.trendBandWidth = trendBandWidth;
        this.algorithmVersion = algorithmVersion;
        this.connectRssi = connectRssi;
        this.disconnectRssi = disconnectRssi;
        this.reconnectionTimeout = reconnectionTimeout;
    }

    /**
     * Shorter constructor without the smoothing, pocket, beacon and trend settings:
     * deltaMinMaxRssi and trendBandWidth stay 0.0, while msExpiredBeacon, both smoothing
     * parameters and pocketOffset stay null. toString then prints these as 0.0 and null.
     */
    public SessionDto(String sessionId, Integer phoneCategoryId, Long algorithmParameterId, Integer v2Offset, Integer threshold, Integer freemotionOffset, String algorithmVersion, Integer connectRssi, Integer disconnectRssi, Integer reconnectionTimeout) {
        this.sessionId = sessionId;
        this.phoneCategoryId = phoneCategoryId;
        this.algorithmParameterId = algorithmParameterId;
        this.v2Offset = v2Offset;
        this.threshold = threshold;
        this.freemotionOffset = freemotionOffset;
        this.algorithmVersion = algorithmVersion;
        this.connectRssi = connectRssi;
        this.disconnectRssi = disconnectRssi;
        this.reconnectionTimeout = reconnectionTimeout;
    }

    /**
     * Empty instance with every boxed field null and both floats 0.0, for filling through the
     * setters.
     */
    public SessionDto() {

    }

    public String getAlgorithmVersion() {
        return algorithmVersion;
    }

    public Integer getConnectRssi() {
        return connectRssi;
    }

    public float getDeltaMinMaxRssi() {
        return deltaMinMaxRssi;
    }

    public Integer getDisconnectRssi() {
        return disconnectRssi;
    }

    public Integer getFreemotionOffset() {
        return freemotionOffset;
    }

    public Integer getMsExpiredBeacon() {
        return msExpiredBeacon;
    }

    public Integer getPhoneCategoryId() {
        return phoneCategoryId;
    }

    public Integer getPocketOffset() {
        return pocketOffset;
    }

    public Integer getReconnectionTimeout() {
        return reconnectionTimeout;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Integer getSmoothingParameterResult() {
        return smoothingParameterResult;
    }

    public Integer getSmoothingParameterRssi() {
        return smoothingParameterRssi;
    }

    public Integer getThreshold() {
        return threshold;
    }

    public float getTrendBandWidth() {
        return trendBandWidth;
    }

    public Integer getV2Offset() {
        return v2Offset;
    }

    public void setAlgorithmParameterId(Long algorithmParameterId) {
        this.algorithmParameterId = algorithmParameterId;
    }

    public void setAlgorithmVersion(String algorithmVersion) {
        this.algorithmVersion = algorithmVersion;
    }

    public void setConnectRssi(Integer connectRssi) {
        this.connectRssi = connectRssi;
    }

    public void setDeltaMinMaxRssi(float deltaMinMaxRssi) {
        this.deltaMinMaxRssi = deltaMinMaxRssi;
    }

    public void setDisconnectRssi(Integer disconnectRssi) {
        this.disconnectRssi = disconnectRssi;
    }

    public void setFreemotionOffset(Integer freemotionOffset) {
        this.freemotionOffset = freemotionOffset;
    }

    public void setMsExpiredBeacon(Integer msExpiredBeacon) {
        this.msExpiredBeacon = msExpiredBeacon;
    }

    public void setPhoneCategoryId(Integer phoneCategoryId) {
        this.phoneCategoryId = phoneCategoryId;
    }

    public void setPocketOffset(Integer pocketOffset) {
        this.pocketOffset = pocketOffset;
    }

    public void setReconnectionTimeout(Integer reconnectionTimeout) {
        this.reconnectionTimeout = reconnectionTimeout;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSmoothingParameterResult(Integer smoothingParameterResult) {
        this.smoothingParameterResult = smoothingParameterResult;
    }

    public void setSmoothingParameterRssi(Integer smoothingParameterRssi) {
        this.smoothingParameterRssi = smoothingParameterRssi;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }

    /**
     * Takes an Integer and widens it to float, so only whole numbers can be stored through here,
     * e.g. 3 becomes 3.0. A null argument throws NullPointerException on unboxing.
     */
    public void setTrendBandWidth(Integer trendBandWidth) {
        this.trendBandWidth = trendBandWidth;
    }

    public void setV2Offset(Integer v2Offset) {
        this.v2Offset = v2Offset;
    }

    @Override
    public String toString() {
        // Each field appears as a tab-separated label and value, with null boxed fields printed as
        // "null" and floats in Java's default form, e.g. 0.0. The leading label reads PassageDto
        // and the trend field is labelled trendBandwidth, so anything that parses these lines must
        // match these exact labels.
        return " - PassageDto:" +
                "\tsessionId:\t" + sessionId +
                "\tphoneCategoryId:\t" + phoneCategoryId +
                "\talgorithmParameterId\t" + algorithmParameterId +
                "\tv2Offset\t" + v2Offset +
                "\tdeltaMinMaxRssi\t" + deltaMinMaxRssi +
                "\tmsExpiredBeacon\t" + msExpiredBeacon +
                "\tsmoothingParameterResult\t" + smoothingParameterResult +
                "\tsmoothingParameterRssi\t" + smoothingParameterRssi +
                "\tthreshold\t" + threshold +
                "\tfreemotionOffset\t" + freemotionOffset +
                "\tpocketOffset\t" + pocketOffset +
                "\ttrendBandwidth\t" + trendBandWidth +
                "\talgorithmVersion\t" + algorithmVersion +
                "\tconnectRssi\t" + connectRssi +
                "\tdisconnectRssi\t" + disconnectRssi +
                "\treconnectionTimeout\t" + reconnectionTimeout;
    }
}
