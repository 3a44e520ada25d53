package com.evberel.mobileflow_plugin;

import com.evberel.mobileflow_plugin.object.dto.parameter.InitPluginParametersDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The latest RSSI samples of one gate's six beacons (beacon numbers 1 to 6, at most five each, filled by
 * LocalizationBeaconServiceImpl) and the decision drawn from them: whether the phone stands at the gate.
 * HyLo1: the average of one beacon's samples reaches hylo1Threshold; HyLo2: one sample reaches
 * hylo2Threshold (both from the plugin parameters).
 */
public final class AlgorithmResultCache {

    /** Told of each algorithm that detected the gate: the algorithm (AlgorithmNames), the result, a message. */
    public interface ResultListener {
        void onResult(int algorithm, boolean detectedAction, String message);
    }

    public final List<RssiSample> beacon1Samples = new ArrayList<>();
    public final List<RssiSample> beacon2Samples = new ArrayList<>();
    public final List<RssiSample> beacon3Samples = new ArrayList<>();
    public final List<RssiSample> beacon4Samples = new ArrayList<>();
    public final List<RssiSample> beacon5Samples = new ArrayList<>();
    public final List<RssiSample> beacon6Samples = new ArrayList<>();
    public volatile boolean state = false;
    public ResultListener resultListener;

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public boolean computeState() {
        InitPluginParametersDto parameters = PluginStateServiceImpl.getInstance().getInitParameters().pluginParameters;
        List<List<RssiSample>> beacons = Arrays.asList(beacon1Samples, beacon2Samples, beacon3Samples, beacon4Samples, beacon5Samples, beacon6Samples);
        for (int i = 0; i < beacons.size(); i++) {
            List<RssiSample> samples = beacons.get(i);
            synchronized (samples) {
                if (samples.isEmpty()) {
                    continue;
                }
                int max = samples.stream().mapToInt(s -> s.rssi).max().getAsInt();
                double average = samples.stream().mapToInt(s -> s.rssi).average().getAsDouble();
                if (max >= parameters.getHylo2Threshold()) {
                    report(AlgorithmNames.HYLO2, "beacon " + (i + 1) + " rssi " + max + " >= " + parameters.getHylo2Threshold());
                    return true;
                }
                if (average >= parameters.getHylo1Threshold()) {
                    report(AlgorithmNames.HYLO1, "beacon " + (i + 1) + " average rssi " + average + " >= " + parameters.getHylo1Threshold());
                    return true;
                }
            }
        }
        return false;
    }

    private void report(int algorithm, String message) {
        if (resultListener != null) {
            resultListener.onResult(algorithm, true, message);
        }
    }

    /** Forgets all samples and the decision. */
    public void reset() {
        for (List<RssiSample> samples : Arrays.asList(beacon1Samples, beacon2Samples, beacon3Samples, beacon4Samples, beacon5Samples, beacon6Samples)) {
            synchronized (samples) {
                samples.clear();
            }
        }
        state = false;
    }
}
