package com.evberel.mobileflow_plugin.object.dto.logging;

import com.evberel.mobileflow_plugin.enums.ConnectionStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The course of one gate connection, logged with its gate event. The stampers set each step's
 * time (epoch milliseconds) as it happens; steps not reached stay null.
 */
public class ConnectionDto {
    public Long scanTimestamp;
    public Long connectedTimestamp;
    public Long connectionEstablishedTimestamp;
    public Long ackTimestamp;
    public Long ticketValidationResponseTimestamp;
    public Long passageCompletedTimestamp;
    public ConnectionStatus status;
    public final List<ReaderEvaluation> readerEvaluationResults = new ArrayList<>();

    public ConnectionDto() {
    }

    public void addReaderEvaluationResult(ReaderEvaluation readerEvaluation) {
        readerEvaluationResults.add(readerEvaluation);
    }
}
