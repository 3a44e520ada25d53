/*
 * Decides, per gate, whether recent readings show a passage that should fire a trigger. evaluate
 * stores each input in a shared synchronized map keyed by gate (company and device), copies that
 * gate's list under the map's lock, and splits the copy by each input's beacon reader code into
 * four antenna groups limited to the last 800 ms. The group averages and the above-bound subsets
 * of antennas 3 and 4 are then compared against fixed margins. The result is trigger antenna 3,
 * antenna 4, both, or null.
 */
package com.evberel.mobileflow_plugin

import java.util.Collections
import java.util.LinkedHashMap

class Hylo3ManagerImpl(
    private val pluginStateService: PluginStateService
) : ConnectionListener
{
    private val logger = LoggerFactory.forTag("Hylo3ManagerImpl")
    // Shared across calls and public; a gate's entry stays in the map for good and is pruned only
    // when that gate receives new input.
    val hylo3InputsPerGateMutableMap =
        Collections.synchronizedMap(LinkedHashMap<GateId, MutableList<Hylo3Input>>())

    // The first branch that matches wins, so antenna 3 is tested before antenna 4, and the
    // combined case only runs when neither single-antenna case passed.
    fun evaluate(
        hylo3Input: Hylo3Input,
        hyLo3Parameter: HyLo3Parameter
    ): Hylo3Trigger? {
        // A reconnectionTimeout of zero or less turns evaluation off entirely, and the input is
        // not even stored.
        if (pluginStateService.getInitParameters().connectionParameter.reconnectionTimeout > 0) {
            val gateAntennaId = hylo3Input.gateAntennaId
            // All antennas of one gate share this key, because the beacon id is dropped.
            val gateKey = gateAntennaId.toGateKey()
            // Appends to the gate's list and creates the list on the gate's first input. Inputs
            // older than the 800 ms window that filterRecentByAntenna keeps are dropped.
            hylo3InputsPerGateMutableMap.compute(gateKey) { key, value ->
                value?.let { it.add(hylo3Input); it.removeAll { old -> old.evaluation.timestamp <= System.currentTimeMillis() - 800 }; it } ?: mutableListOf(hylo3Input)
            }

            logger.info("New hylo3Input received for gate $gateKey: $hyLo3Parameter")

            // A synchronizedMap must be locked by hand while it is iterated. The per-gate lists
            // are copied under the same lock, since compute appends to them under it.
            val copyMap = synchronized(hylo3InputsPerGateMutableMap) { hylo3InputsPerGateMutableMap.mapValues { it.value.toMutableList() } }

            // Groups are built from the copy, so inputs that concurrent calls add after the copy
            // are not seen here; an unknown gate yields empty groups.
            val antUp1 = filterRecentByAntenna(2, copyMap[gateKey])
            val antUp2 = filterRecentByAntenna(3, copyMap[gateKey])
            val antDown1 = filterRecentByAntenna(4, copyMap[gateKey])

            val antDown2 = filterRecentByAntenna(6, copyMap[gateKey])

            // Only readings strictly above topRSSIBound count, and a single-antenna trigger needs
            // at least three of them.
            val top3Array = antUp2.filter {
                it.evaluation.value > hyLo3Parameter.topRSSIBound
            }

            val top4Array = antDown1.filter {
                it.evaluation.value > hyLo3Parameter.topRSSIBound
            }

            val averageAntUp1 = antUp1.averageValue()
            val averageAntUp2 = antUp2.averageValue()
            val averageAntDown1 = antDown1.averageValue()
            val averageAntDown2 = antDown2.averageValue()
            val averageTop3 = top3Array.averageValue()
            val averageTop4 = top4Array.averageValue()

            // No trigger is possible with fewer than three recent antenna-2 readings, even if the
            // top subsets would qualify.
            if (antUp1.size < 3) {
                logger.info("Not triggering since ${antUp1.size} elements are not sufficient")
                return null
            }

            // aufpassen einer der Peaks ist höher als der Boden ABER der Boden ist gleich wie der zweite Peak!
            if (top3Array.size >= 3 && averageTop3 >= averageAntUp1 + 8 && averageTop3 >= averageAntDown2 + 8 && averageAntUp1 >= averageAntDown2 + 2) {
                // For example, antenna-3 readings above the bound averaging -50, antenna 2 at -60
                // and antenna 6 at -65 pass here: -50 ≥ -52, -50 ≥ -57 and -60 ≥ -63.
                logger.info("Passage Trigger 3")
                return Hylo3Trigger(TriggerAntennaPosition.TOP_TRIGGER_ANTENNA_3)
            } else if (top4Array.size >= 3 && averageTop4 >= averageAntUp1 + 8 && averageTop4 >= averageAntDown2 + 8 && averageAntUp1 >= averageAntDown2 + 2) {
                logger.info("Passage Trigger 4")
                return Hylo3Trigger(TriggerAntennaPosition.TOP_TRIGGER_ANTENNA_4)
            } else if (top3Array.size >= 3 && top4Array.size >= 3) {
                // Case two antennas are receiving a value over the top threshold
                val averageTop = (averageTop3 + averageTop4).div(2.0)
                // Uses the mean of both top averages, a looser +6 margin over antenna 2, and no
                // antenna-2-over-antenna-6 check; e.g. tops of -52 and -48 give -50, which passes
                // against antenna 2 at -56 and antenna 6 at -58.
                if (averageTop >= averageAntUp1 + 6 && averageTop >= averageAntDown2 + 8) {
                    logger.info("Passage Trigger 3 AND 4 (too thresholds reached)")
                    return Hylo3Trigger(TriggerAntennaPosition.TOP_TRIGGER_ANTENNA_3_4)
                } else {
                    logger.info("Not triggering since $averageTop &&  &&")
                    return null
                }
            } else {
                logger.info("Not triggering since !!")
                return null
            }
        } else {
            logger.info("reconnectionTimeout 0")
            return null
        }
    }

    // average() of an empty list is NaN, which is mapped to 0.0, so an antenna without recent
    // readings compares as 0.0.
    private fun List<Hylo3Input>.averageValue() =
        map { it.evaluation.value }.average().let { if (it.isNaN()) 0.0 else it }

    // Keeps inputs whose beacon reader code equals antennaId and whose timestamp is strictly newer
    // than now minus 800 ms; a null list gives an empty one.
    private fun filterRecentByAntenna(antennaId: Int, hylo3List: List<Hylo3Input>?) =
        (System.currentTimeMillis() - 800).let { window ->
            hylo3List?.filter {
                parseReaderCode(it.gateAntennaId.gattBeaconId) == antennaId
            }?.filter { (_, evaluation) ->
                evaluation.timestamp > window
            } ?: emptyList()
        }

    companion object {
        /**
         * Shared instance built on the PluginStateServiceImpl singleton, so every caller of
         * DEFAULT works on the same map.
         */
        val DEFAULT = Hylo3ManagerImpl(PluginStateServiceImpl.getInstance())
    }
}
