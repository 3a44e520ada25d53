/*
 * Carries algorithm tuning values read from JSON with Gson. Gson builds the object through the
 * no-argument constructor, so the defaults from the field initializers remain whenever a key is
 * absent. Several JSON keys are bound to fields with unrelated names, and some getter and setter
 * pairs reach fields that have no JSON key. When changing one value, trace the JSON name, the
 * field and the accessor separately.
 */
package com.evberel.mobileflow_plugin.object.dto.parameter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InitParameterAlgorithmDto implements Serializable {
    @SerializedName("algorithmParameterId")
    public long algorithmParameterId = -1;
    @SerializedName("version")
    public String version;
    /**
     * These two fields carry no SerializedName, so Gson binds them by their own field names under
     * its default naming policy. getFreeMotionV3Offset/setFreeMotionV3Offset and
     * getV2Offset/setV2Offset read and write these fields, not the fields bound to the
     * freeMotionV3Offset and v2Offset keys.
     */
    public int freeMotionV3OffsetOld;
    public int v2OffsetOld = 12;
    @SerializedName("deltaMinMaxRssi")
    public float deltaMinMaxRssi = -56f;
    @SerializedName("msExpiredBeacon")
    public int msExpiredBeacon = 1000;
    /**
     * The JSON key smoothingparameterRssi fills this field, which getSmoveEvaluationThreshold
     * returns.
     */
    @SerializedName("smoothingparameterRssi")
    public int smoveEvaluationThreshold = -25;
    @SerializedName("smoothingparameterResult")
    public int smoothingParameterResult = 1;
    @SerializedName("threshold")
    public int threshold = -35;
    @SerializedName("pocketOffset")
    public int pocketOffset = 2;
    @SerializedName("trendBandwidth")
    public float trendBandwidth = 0;
    /**
     * The freeMotionV3Offset key fills disconnectThreshold and the v2Offset key fills
     * evaluationThreshold. Neither field has an accessor here, so their values can be read only
     * through the public fields.
     */
    @SerializedName("freeMotionV3Offset")
    public int disconnectThreshold = -50;
    @SerializedName("v2Offset")
    public int evaluationThreshold = -25;

    public InitParameterAlgorithmDto() {
    }

    public long getAlgorithmParameterId() {
        return algorithmParameterId;
    }

    public float getDeltaMinMaxRssi() {
        return deltaMinMaxRssi;
    }

    public int getFreeMotionV3Offset() {
        return freeMotionV3OffsetOld;
    }

    public int getMsExpiredBeacon() {
        return msExpiredBeacon;
    }

    public int getPocketOffset() {
        return pocketOffset;
    }

    public int getSmoothingParameterResult() {
        return smoothingParameterResult;
    }

    public int getSmoveEvaluationThreshold() {
        return smoveEvaluationThreshold;
    }

    public int getThreshold() {
        return threshold;
    }

    public float getTrendBandwidth() {
        return trendBandwidth;
    }

    public int getV2Offset() {
        return v2OffsetOld;
    }

    public String getVersion() {
        return version;
    }

    public void setAlgorithmParameterId(long algorithmParameterId) {
        this.algorithmParameterId = algorithmParameterId;
    }

    public void setDeltaMinMaxRssi(float deltaMinMaxRssi) {
        this.deltaMinMaxRssi = deltaMinMaxRssi;
    }

    public void setFreeMotionV3Offset(int freeMotionV3Offset) {
        this.freeMotionV3OffsetOld = freeMotionV3Offset;
    }

    public void setMsExpiredBeacon(int msExpiredBeacon) {
        this.msExpiredBeacon = msExpiredBeacon;
    }

    public void setPocketOffset(int pocketOffset) {
        this.pocketOffset = pocketOffset;
    }

    public void setSmoothingParameterResult(int smoothingParameterResult) {
        this.smoothingParameterResult = smoothingParameterResult;
    }

    public void setSmoveEvaluationThreshold(int smoveEvaluationThreshold) {
        this.smoveEvaluationThreshold = smoveEvaluationThreshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setTrendBandwidth(float trendBandwidth) {
        this.trendBandwidth = trendBandwidth;
    }

    public void setV2Offset(int v2Offset) {
        this.v2OffsetOld = v2Offset;
    }
}
