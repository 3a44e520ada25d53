/*
 * Base for events that report a gate's scan result, stamped with its creation time in epoch
 * milliseconds. The constructor binds each event to the shared TicketTransmissionService and
 * PluginStateServiceImpl singletons, so all events read and write the same plugin state.
 * saveAndSend treats the event as a GateResolution. When checkForBestResult holds, it caches the
 * resolution in the state service. It then starts a DownloadSession with primaryValue,
 * secondaryValue and the current ticket's barcode.
 */
package com.evberel.mobileflow_plugin;

import com.evberel.mobileflow_plugin.enums.GateType;

import java.io.Serializable;

/**
 * The GateEvent is an object which is passed from the Gate to the Mobile Application, containing
 * all the information necessary to inform the user about the status of the Scanning process.
 */
public abstract class GateEvent implements Serializable {
    public GateType gateType;
    public Long timestamp;
    public String primaryValue;
    public String secondaryValue;
    public final String keyPrefix;
    public final String keySuffix;
    public String extraValue;

    public final TicketTransmissionService transmissionService;
    public final PluginStateService stateService;

    public GateEvent(GateType gateType, String keyPrefix, String keySuffix) {
            GateResolveServiceImpl.getInstance();
            this.transmissionService = TicketTransmissionService.getInstance();
            this.stateService = PluginStateServiceImpl.getInstance();
            this.keyPrefix = keyPrefix;
            this.keySuffix = keySuffix;
            this.gateType = gateType;
            // timestamp is a boxed Long that getTimestamp unboxes, so if it is later set to null,
            // getTimestamp throws NullPointerException.
            timestamp = System.currentTimeMillis();
    }

    public abstract String getKeyPrefix();

    public abstract String getKeySuffix();

    public String getExtraValue(){
        return extraValue;
    }

    public GateType getGateType(){
        return gateType;
    }

    public long getTimestamp(){
        return timestamp;
    }

    public void saveAndSend(){
        // Only a GateResolution subclass can call this; for any other subclass this cast throws
        // ClassCastException.
        GateResolution gateResolution = (GateResolution) this;
        if(gateResolution.checkForBestResult()){
            ((PluginStateServiceImpl) stateService).setCache(gateResolution);
        }
        // checkForBestResult is asked again after caching, and the send runs only if it still
        // holds.
        if(gateResolution.checkForBestResult()){
            transmissionService.logger.logEF("send");
            // The barcode is read straight from getTicket(), so the state service must hold a
            // ticket by this point.
            String ticketId = ((PluginStateServiceImpl) this.stateService).getTicket().getBarcode();
            DownloadSession.getInstance().start(this.primaryValue, this.secondaryValue, ticketId);
        }
    }
}
