package com.evberel.mobileflow_plugin;

import com.evberel.mobileflow_plugin.object.dto.logging.ReaderEvaluation;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders pairs by the value of their {@link ReaderEvaluation}, highest value first.
 */
public final class ReaderEvaluationComparator implements Comparator {

    @Override
    public int compare(Object readerResultOne, Object readerResultTwo) {
        // Arguments are swapped to sort descending. Both must be Pairs whose second value is a
        // ReaderEvaluation.
        return ComparisonsKt.compareValues(((ReaderEvaluation) ((Pair) readerResultTwo).getSecond()).getValue(), ((ReaderEvaluation) ((Pair) readerResultOne).getSecond()).getValue());
    }

}
