/*
 * Appends one reader evaluation to a connection log record in place and returns that same record.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.`object`.dto.logging.ConnectionDto
import com.evberel.mobileflow_plugin.`object`.dto.logging.ReaderEvaluation
import com.evberel.mobileflow_plugin.`object`.dto.logging.ReaderEvaluationResult

class ReaderEvaluationAppender(
    private val readerIndex: Int,
    private val result: ReaderEvaluationResult
): (ConnectionDto) -> ConnectionDto {
    override fun invoke(dto: ConnectionDto): ConnectionDto {
        // addedAt is taken when invoke runs, not when the appender is built, so each call on a
        // reused appender gets its own timestamp.
        val readerEvaluation = ReaderEvaluation(
            readerIndex = readerIndex,
            evaluationResult = result,
            addedAt = System.currentTimeMillis()
        )
        dto.addReaderEvaluationResult(readerEvaluation)
        return dto
    }
}
