/*
 * Holds the plugin's threshold settings parsed from JSON by Gson. Gson uses the no-argument
 * constructor, which fills defaults that remain for any key the JSON omits, and each value has a
 * getter and a setter.
 */
package com.evberel.mobileflow_plugin.object.dto.parameter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InitPluginParametersDto implements Serializable {
    /**
     * Gson calls this constructor before applying JSON values. For example, JSON that sets only
     * hylo1Threshold to -50 still leaves disconnectRssi at -60 and hylo3Active true.
     */
    public InitPluginParametersDto() {
        this.parameterGroupId = -1;
        this.hylo3Active = true;
        this.hylo1Threshold = -52;
        this.hylo2Threshold = -25;
        this.hylo2SmoveThreshold = -25;
        this.hylo3BottomThreshold = -35;
        this.disconnectRssi = -60;
    }

    /**
     * This constructor leaves parameterGroupId at the long default 0, while the no-argument
     * constructor sets -1. The two constructors therefore give different group ids when none is
     * supplied.
     */
    public InitPluginParametersDto(boolean hylo3Active, int hylo1Threshold, int hylo2Threshold, int hylo2SmoveThreshold, int hylo3BottomThreshold, int disconnectRssi) {
        this.hylo3Active = hylo3Active;
        this.hylo1Threshold = hylo1Threshold;
        this.hylo2Threshold = hylo2Threshold;
        this.hylo2SmoveThreshold = hylo2SmoveThreshold;
        this.hylo3BottomThreshold = hylo3BottomThreshold;
        this.disconnectRssi = disconnectRssi;
    }

    /**
     * The fields are private, yet Gson writes them directly by reflection using the SerializedName
     * keys, so the setters are not needed for parsing.
     */
    @SerializedName("parameterGroupId") private long parameterGroupId;

    @SerializedName("hylo3Active") private boolean hylo3Active;

    @SerializedName("hylo1Threshold") private int hylo1Threshold;

    @SerializedName("hylo2Threshold") private int hylo2Threshold;

    @SerializedName("hylo2SmoveThreshold") private int hylo2SmoveThreshold;

    @SerializedName("hylo3BottomThreshold") private int hylo3BottomThreshold;

    @SerializedName("disconnectRssi") private int disconnectRssi;

    public int getDisconnectRssi() {
        return disconnectRssi;
    }

    public int getHylo1Threshold() {
        return hylo1Threshold;
    }

    public int getHylo2SmoveThreshold() {
        return hylo2SmoveThreshold;
    }

    public int getHylo2Threshold() {
        return hylo2Threshold;
    }

    public int getHylo3BottomThreshold() {
        return hylo3BottomThreshold;
    }

    public long getParameterGroupId() {
        return parameterGroupId;
    }

    public boolean isHylo3Active() {
        return hylo3Active;
    }

    public void setDisconnectRssi(int disconnectRssi) {
        this.disconnectRssi = disconnectRssi;
    }

    public void setHylo1Threshold(int hylo1Threshold) {
        this.hylo1Threshold = hylo1Threshold;
    }

    public void setHylo2SmoveThreshold(int hylo2SmoveThreshold) {
        this.hylo2SmoveThreshold = hylo2SmoveThreshold;
    }

    public void setHylo2Threshold(int hylo2Threshold) {
        this.hylo2Threshold = hylo2Threshold;
    }

    public void setHylo3Active(boolean hylo3Active) {
        this.hylo3Active = hylo3Active;
    }

    public void setHylo3BottomThreshold(int hylo3BottomThreshold) {
        this.hylo3BottomThreshold = hylo3BottomThreshold;
    }

    public void setParameterGroupId(long parameterGroupId) {
        this.parameterGroupId = parameterGroupId;
    }
}
