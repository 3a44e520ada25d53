/*
 * Collects log entries for the server in a synchronized pending list and sends them in batches.
 * Each log method checks the configured level through isLoggable (logMessage has no such check)
 * and calls refreshState to copy the logging flag, proximity flag, ticket and a new PhoneDto from
 * the plugin state into this object's fields. It then builds a LogDto from phone, session and
 * event data, attaches the current ticket and appends the entry. A single-thread scheduler started
 * by the constructor calls flushLogs repeatedly; flushLogs copies the list into a DataLogTask and
 * clears it. The fields are shared mutable state overwritten on every call, so entries read them
 * right after refreshState.
 */
package com.evberel.mobileflow_plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;

import com.evberel.mobileflow_plugin.enums.GateType;
import com.evberel.mobileflow_plugin.enums.LogLevel;
import com.evberel.mobileflow_plugin.enums.Loggable;
import com.evberel.mobileflow_plugin.enums.OsType;
import com.evberel.mobileflow_plugin.object.MobileFlowTicket;
import com.evberel.mobileflow_plugin.object.dto.logging.ConnectionDto;
import com.evberel.mobileflow_plugin.object.dto.logging.EventDto;
import com.evberel.mobileflow_plugin.object.dto.logging.LogDto;
import com.evberel.mobileflow_plugin.object.dto.logging.PhoneDto;
import com.evberel.mobileflow_plugin.object.dto.logging.SessionDto;
import com.evberel.mobileflow_plugin.object.dto.logging.TicketDto;
import com.evberel.mobileflow_plugin.object.dto.parameter.InitParameterCompanyDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

/**
 * Class that logs data to the server.
 *
 * <p>Implements {@link DataLoggerService} to enable data logging.
 * <br>Reads apps state to enrich log data.
 * <br>Sending logs from {@link DataLogTask} with AsyncTask.
 * <br>Sending next batch of logs after min. 5 seconds.
 */
public final class DataLoggerServiceImpl implements DataLoggerService {

    /**
     * Assigned lazily by getInstance and reused afterwards.
     */
    public static DataLoggerServiceImpl instance;


    /**
     * The {@link ScanSession} instance
     */
    public ScanSession settings = PluginStateServiceImpl.getInstance();
    /**
     * Indicates whether logging is enabled in the plugin state.
     */
    public boolean verbose;
    /**
     * Indicates if proximity is close - then it is sandbox
     */
    public boolean sandbox;
    /**
     * {@link MobileFlowTicket}
     */
    public MobileFlowTicket mobileTicket;
    /**
     * The dto model to be used.
     */
    public TicketDto ticket;
    /**
     * The phone info dto model.
     */
    public PhoneDto phone;

    /**
     * The {@link List<LogDto} to write to online storage.
     */
    public final List<LogDto> pendingLogs;


    public final AlgorithmCacheFactory algorithmCacheFactory = AlgorithmCacheFactory.instance;
    /**
     * Receives the exception message whenever building an entry fails; the log methods warn here
     * instead of throwing to their callers.
     */
    public final Logger logger = Logger.create("DataLoggerServiceImpl");


    /**
     * Compares enum ordinals: a level passes when its ordinal is at most the configured level's
     * ordinal, so the configured level and every level declared before it are queued. For example,
     * a configured ordinal of 2 admits ordinals 0, 1 and 2 and rejects 3. When no level is
     * configured, every level passes.
     */
    public final boolean isLoggable(final LogLevel logLevel) {
        boolean isLoggable = true;
        // Requires init parameters to be set: callers run this check before their try blocks, so
        // an exception here reaches the caller rather than being logged.
        if (Objects.nonNull(((PluginStateServiceImpl) settings).getInitParameters().logLevel))
            isLoggable =
                logLevel.ordinal() <= ((PluginStateServiceImpl) settings).getInitParameters().getLogLevel().ordinal();
        return isLoggable;
    }

    /**
     * Instantiate a new DataLoggerService.
     * <br>Start data logging on class instantiation.
     * <br>Will send pending logs every 5 seconds.
     */
    public DataLoggerServiceImpl() {

        // Synchronized so that log methods on any thread can add entries while the scheduler
        // thread flushes; flushLogs also locks on this same list for its copy-and-clear.
        pendingLogs = Collections.synchronizedList(new ArrayList<>());

        // The first flush runs immediately, and each later one starts 5 seconds after the previous
        // one ends (fixed delay), so a slow flush pushes the next one back instead of overlapping
        // it.
        Executors.newSingleThreadScheduledExecutor().scheduleWithFixedDelay(
            this::flushLogs, 0, 5, TimeUnit.SECONDS);
    }

    /**
     * The constructor starts the periodic flush, so the first call here also starts sending.
     */
    public static DataLoggerServiceImpl getInstance() {
        if (instance == null) {
            instance = new DataLoggerServiceImpl();
        }
        return instance;
    }

    /**
     * Builds the session information; creates a session id if none is set yet.
     */
    public final SessionDto buildSession() {
        // The default branch throws rather than leaving this null.
        SessionDto sessionDto = null;
        // Slot 0 of ReaderModeMapping's table holds 1, so case 1 runs; any other value throws
        // NoWhenBranchMatchedException.
        switch (ReaderModeMapping.$EnumSwitchMapping$0[0]) {
            case 1: {
                final PluginStateServiceImpl state = (PluginStateServiceImpl) settings;
                // An empty id means no session exists yet. A random UUID is created once and
                // stored on the plugin state, so later entries reuse the same id.
                if (state.sessionId.equals("")) {
                    state.sessionId = UUID.randomUUID().toString();
                }
                // Reads the category, thresholds and RSSI values from the init parameters. The
                // seventh argument is the constant text "- (max rssi 1)". A null anywhere in these
                // getter chains throws, and the calling log method catches it.
                sessionDto = new SessionDto(state.sessionId,
                    state.getInitParameters().getPhoneDetails().getCategoryId(),
                    state.getInitParameters().pluginParameters.getParameterGroupId(),
                    state.getInitParameters().pluginParameters.getHylo2Threshold(),
                    state.getInitParameters().pluginParameters.getHylo3BottomThreshold(),
                    state.getInitParameters().pluginParameters.getDisconnectRssi(),
                    "- (max rssi " + 1 + ")",
                    state.getInitParameters().getConnectionParameter().getConnectRssi(),
                    state.getInitParameters().getConnectionParameter().getDisconnectRssi(),
                    state.getInitParameters().getConnectionParameter().getReconnectionTimeout()
                );
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return sessionDto;
    }

    /**
     * Copies the shared plugin state into this object's fields before each entry is built. Callers
     * read phone afterwards, so this must run first.
     */
    public final void refreshState() {
        // Restores settings if it was cleared; every later cast assumes a PluginStateServiceImpl.
        if (Objects.isNull(settings)) {
            settings = PluginStateServiceImpl.getInstance();
        }

        verbose = ((PluginStateServiceImpl) settings).loggingEnabled;
        // Replaces whatever mobileTicket held with the plugin state's ticket, including a value a
        // caller assigned just before.
        mobileTicket = ((PluginStateServiceImpl) settings).ticket;
        // Records the proximity sensor's isNear flag at this moment; createGateEvent copies it
        // into gate events.
        sandbox = ProximitySensorListener.getInstance().isNear;
        phone = createPhoneDto();

        // With no ticket in state, the ticket field keeps its previous value; otherwise ticket is
        // rebuilt from the current one.
        if (Objects.isNull(mobileTicket)) {
            mobileTicket = ((PluginStateServiceImpl) settings).ticket;
        } else {
            // Uses the same mapping as toTicketDto: a missing validity date becomes -1, and any
            // other date becomes its epoch milliseconds.
            ticket = new TicketDto(mobileTicket.getBarcode(),
                mobileTicket.getProductName(),
                mobileTicket.getPsnr(),
                Objects.isNull(mobileTicket.getValidFrom()) ? -1
                    : mobileTicket.getValidFrom().getTime(),
                Objects.isNull(mobileTicket.getValidTo()) ? -1 : mobileTicket.getValidTo().getTime(),
                ((PluginStateServiceImpl) settings).getInitParameters().companies,
                mobileTicket.getDownloadedTimestamp()
            );
        }
    }

    public final void flushLogs() {
        // While a system check issue is pending, nothing is sent and entries keep accumulating
        // until a later run finds it clear.
        if (!SystemCheckServiceImpl.getInstance().issuePending) {
            // Holding the list's lock across the copy and the clear means that no entry added in
            // between is cleared without being copied.
            synchronized (pendingLogs) {
                if (pendingLogs.size() > 0) {
                    // The task gets its own copy while the shared list is emptied. Using the
                    // thread pool executor lets batches run in parallel instead of on AsyncTask's
                    // serial queue.
                    new DataLogTask(new ArrayList<>(pendingLogs)).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
                    // Entries are gone once handed off; DataLogTask only logs a failed send and
                    // does not put them back.
                    pendingLogs.clear();
                }
            }
        }
    }

    /**
     * A null gateEvent is allowed. Gate fields reach the event only when primaryValue,
     * secondaryValue and gateType are all non-null; otherwise the entry carries a plain message
     * event.
     */
    public final void logGate(final LogLevel logLevel, final String message,
        final GateEvent gateEvent) {
        if (!isLoggable(logLevel)) {
            return;
        }


        try {
            // This must come first because it fills phone, which the entry below reads.
            refreshState();
            final LogDto logDto =
                new LogDto(phone, buildSession(),
                    createGateEvent(logLevel, message, Objects.isNull(gateEvent) ? null :
                            gateEvent.primaryValue,
                        Objects.isNull(gateEvent) ? null : gateEvent.secondaryValue,
                        Objects.isNull(gateEvent) ? null : gateEvent.gateType
                    )
                );

            // The ticket is taken from plugin state when the entry is queued, not when it is
            // flushed.
            final MobileFlowTicket stateTicket = mobileTicket = ((PluginStateServiceImpl) settings).ticket;

            if (Objects.nonNull(stateTicket)) {
                logDto.setTicket(
                    DataLoggerServiceImpl.toTicketDto(stateTicket,
                        ((PluginStateServiceImpl) settings).getInitParameters().getCompanies()));
            }
            pendingLogs.add(logDto);
        } catch (final Exception ex) {
            // Any failure drops this one entry and records only the exception message, for example
            // a missing init parameter or a non-numeric gate id.
            logger.warn(ex.getMessage());
        }
    }

    /**
     * The entry has no session; it carries the downloaded ticket, whatever ticket plugin state
     * holds.
     */
    public final void logTicketDownload(final MobileFlowTicket mobileFlowTicket) {

        // Ticket downloads are logged at INFO, so they are skipped when the configured level's
        // ordinal is below INFO's.
        if (!isLoggable(LogLevel.INFO)) {
            return;
        }

        try {
            // refreshState on the next line overwrites this with the plugin state's ticket; the
            // entry below uses the parameter directly.
            this.mobileTicket = mobileFlowTicket;

            refreshState();
            // For example, barcode ABC gives "TicketDownload | ticket.id: ABC". A null
            // mobileFlowTicket throws at getBarcode and is caught below.
            final EventDto formatted =
                createEvent(LogLevel.INFO,
                    new StringBuilder("TicketDownload").append(" | ")
                        .append("ticket.id: ")
                        .append(mobileFlowTicket.getBarcode()).toString()
                );

            final LogDto logDto = new LogDto(phone, toTicketDto(mobileFlowTicket,
                ((PluginStateServiceImpl) settings).getInitParameters().getCompanies()), formatted);

            pendingLogs.add(logDto);
        } catch (final Exception ex) {
            logger.warn(ex.getMessage());
        }
    }

    /**
     * Queues the entry at any level, without a level check. A null eventMessage becomes a null
     * event text.
     */
    public final void logMessage(final LogLevel logLevel, final String eventMessage) {

        try {
            // update dto stats
            refreshState();
            final LogDto logDto =
                new LogDto(phone, buildSession(),
                    createEvent(logLevel, eventMessage));
            final MobileFlowTicket stateTicket = mobileTicket = ((PluginStateServiceImpl) settings).ticket;
            if (Objects.nonNull(stateTicket)) {
                logDto.setTicket(
                    DataLoggerServiceImpl.toTicketDto(stateTicket,
                        ((PluginStateServiceImpl) settings).getInitParameters().getCompanies()));
            }
            pendingLogs.add(logDto);
        } catch (final Exception ex) {
            logger.warn(ex.getMessage());
        }
    }

    /**
     * <pre>
     * <code>
     * arg[0] - message
     * arg[1] - attachment
     * </code>
     * </pre>
     */
    public final void logObjects(final Loggable loggable, final Object... args) {

        // Level and base text come from the Loggable; args only extend the message or add gate
        // fields.
        if (!isLoggable(loggable.getLogLevel())) {
            return;
        }


        try {
            refreshState();

            String msg = loggable.getFormattedString();
            // args[0] is appended after " | "; args[1], when present, must be null or a
            // GateEvent, or the entry is dropped with a warning.
            if (args.length > 0) {
                // For example, the formatted string "Scan" with args[0] = 42 gives "Scan | 42",
                // and a null args[0] gives "Scan | null".
                msg += " | " + args[0];
            }

            LogDto logDto;
            if (args.length > 1) {
                // A null args[1] yields three nulls, so createGateEvent falls back to a plain
                // event.
                logDto = new LogDto(createPhoneDto(), buildSession(),
                    createGateEvent(loggable.getLogLevel(),
                        msg,
                        Objects.isNull(args[1]) ? null : ((GateEvent) args[1]).primaryValue,
                        Objects.isNull(args[1]) ? null : ((GateEvent) args[1]).secondaryValue,
                        Objects.isNull(args[1]) ? null : ((GateEvent) args[1]).gateType
                    )
                );
            } else {
                logDto = new LogDto(createPhoneDto(), buildSession(),
                    createEvent(loggable.getLogLevel(), msg));
            }

            final MobileFlowTicket stateTicket = mobileTicket = ((PluginStateServiceImpl) settings).ticket;
            if (Objects.nonNull(stateTicket)) {
                logDto.setTicket(
                    DataLoggerServiceImpl.toTicketDto(stateTicket,
                        ((PluginStateServiceImpl) settings).getInitParameters().getCompanies()));
            }
            pendingLogs.add(logDto);
        } catch (final Exception ex) {
            logger.warn(ex.getMessage());
        }
    }


    /**
     * Joins the Loggable's formatted string and msgWithArgs with no separator ("Status" and ": 5"
     * give "Status: 5") and delegates to logGate, which applies the level check.
     */
    public final void logFormatted(final Loggable status, final String msgWithArgs, final GateEvent gateEvent,
                             final long... args) {

        // log the message with arguments string
        logGate(status.getLogLevel(), new StringBuilder()
                .append(status.getFormattedString()).append(msgWithArgs).toString(),
            gateEvent
        );
    }

    /**
     * The error text becomes the event message. Gate fields appear only when gateId, deviceId and
     * gateType are all non-null. This uses the event-first LogDto constructor with connectionDto
     * and a null last argument.
     */
    public final void logConnection(final LogLevel logLevel, final ConnectionDto connectionDto,
        final String error,
        final String gateId, final String deviceId,
        final GateType gateType) {

        if (!isLoggable(logLevel)) {
            return;
        }


        {
            try {
                refreshState();
                final LogDto logDto =
                    new LogDto(createGateEvent(logLevel, error, gateId, deviceId, gateType),
                        phone, buildSession(), connectionDto,
                        null
                    );
                mobileTicket = ((PluginStateServiceImpl) settings).ticket;
                if (Objects.nonNull(this.mobileTicket)) {
                    logDto.setTicket(
                        DataLoggerServiceImpl.toTicketDto(this.mobileTicket,
                            ((PluginStateServiceImpl) settings).getInitParameters().companies));
                }

                pendingLogs.add(logDto);
            } catch (final Exception ex) {
                logger.warn(ex.getMessage());
            }
        }
    }

    /**
     * @param logLevel       the log level
     * @param statusMessages the message
     * @param gateId         the gate id, parsed as integer
     * @param deviceId       the device id, parsed as long
     * @param gateType       the gate type
     * @return the event dto
     */
    public final EventDto createGateEvent(final LogLevel logLevel, final String statusMessages,
        final String gateId, final String deviceId,
        final GateType gateType) {
        // If any gate field is missing, the method falls back to a plain event with the same text,
        // so neither id is parsed.
        if (Objects.isNull(gateId) || Objects.isNull(deviceId) || Objects.isNull(gateType)) {
            return createEvent(logLevel, statusMessages);
        }
        String locale = "en";
        // Returns the locale's display name (for example "English (United States)") rather than a
        // language code; "en" remains only if this throws NullPointerException.
        try {
            locale = Locale.getDefault().getDisplayName();
        } catch (final NullPointerException ignored) {
        }
        final PluginStateServiceImpl state = (PluginStateServiceImpl) settings;
        // Creates the session id lazily in the same way as buildSession, so whichever runs first,
        // both end up with one shared id.
        if (state.sessionId.equals("")) {
            state.sessionId = UUID.randomUUID().toString();
        }
        // The OS field joins the release and incremental build, for example "13/1234567". Battery
        // capacity is read from BatteryManager, or 100 when no context exists. gateId and deviceId
        // must be decimal numbers within int and long range; otherwise NumberFormatException
        // reaches the caller's catch.
        return new EventDto(state.getHostAppName(),
            state.getHostAppVersion(),
            "4.1.7",
            Build.VERSION.RELEASE + "/" + Build.VERSION.INCREMENTAL,
            locale,
            logLevel,
            statusMessages,
            (int) Optional.ofNullable(MobileFlowPlugin.getContext())
                .map(context -> ((BatteryManager) context.getSystemService(
                    Context.BATTERY_SERVICE)).getIntProperty(
                    BatteryManager.BATTERY_PROPERTY_CAPACITY)).orElse(100),
            System.currentTimeMillis(),
            Integer.parseInt(gateId),
            Long.parseLong(deviceId),
            gateType,
            state.sessionId,
            verbose,
            sandbox
        );
    }

    /**
     * @param logLevel       the log level
     * @param statusMessages the statuses
     * @return the event dto
     */

    public final EventDto createEvent(final LogLevel logLevel, final String... statusMessages) {

        String locale = "en";
        try {
            locale = Locale.getDefault().getDisplayName();
        } catch (final NullPointerException ignored) {
        }
        // With no message argument the text is "No message"; only the first message is used and
        // any others are ignored.
        if (statusMessages.length < 1) {
            return new EventDto(((PluginStateServiceImpl) settings).getHostAppName(),
                ((PluginStateServiceImpl) settings).getHostAppVersion(),
                "4.1.7",
                Build.VERSION.RELEASE + "/" + Build.VERSION.INCREMENTAL,
                locale,
                logLevel,
                "No message",
                (int) Optional.ofNullable(MobileFlowPlugin.getContext())
                    .map(context -> ((BatteryManager) context.getSystemService(
                        Context.BATTERY_SERVICE)).getIntProperty(
                        BatteryManager.BATTERY_PROPERTY_CAPACITY)).orElse(100),
                System.currentTimeMillis()
            );
        } else {
            return new EventDto(((PluginStateServiceImpl) settings).getHostAppName(),
                ((PluginStateServiceImpl) settings).getHostAppVersion(),
                "4.1.7",
                Build.VERSION.RELEASE + "/" + Build.VERSION.INCREMENTAL,
                locale,
                logLevel,
                statusMessages[0],
                (int) Optional.ofNullable(MobileFlowPlugin.getContext())
                    .map(context -> ((BatteryManager) context.getSystemService(
                        Context.BATTERY_SERVICE)).getIntProperty(
                        BatteryManager.BATTERY_PROPERTY_CAPACITY)).orElse(100),
                System.currentTimeMillis()
            );
        }
    }

    /**
     * Returns a {@link PhoneDto} which includes all current phone data.
     *
     * @return the {@link PhoneDto} model
     */
    public final PhoneDto createPhoneDto() {
        // The marketing name is optional: a null anywhere in the init parameter chain leaves it
        // null instead of failing the whole PhoneDto.
        String phoneModelName = null;
        try {
            phoneModelName = ((PluginStateServiceImpl) settings).getInitParameters().getPhoneDetails().getMarketingName();
        } catch (final NullPointerException ignored) {
        }
        // The display name joins brand and model with a space, so brand X and model Y give "X Y";
        // the identifier comes from the plugin state's getUuid.
        return new PhoneDto(OsType.ANDROID,
            ((PluginStateServiceImpl) settings).getUuid(),
            Build.BRAND + " " + Build.MODEL,
            Build.MANUFACTURER,
            Build.MODEL,
            phoneModelName
        );


    }


    /**
     * To ticket dto.
     *
     * @param mobileFlowTicket the mobile flow ticket
     * @param companies        the companies to use
     * @return the ticket dto
     */
    public static TicketDto toTicketDto(final MobileFlowTicket mobileFlowTicket,
        final List<InitParameterCompanyDto> companies) {
        // Needs no instance state. A null validFrom or validTo maps to -1, and any other date maps
        // to its epoch milliseconds; for example, one second past the epoch gives 1000.
        return new TicketDto(
            mobileFlowTicket.getBarcode(),
            mobileFlowTicket.getProductName(),
            mobileFlowTicket.getPsnr(),
            Objects.isNull(mobileFlowTicket.getValidFrom())
                ? -1 : mobileFlowTicket.getValidFrom().getTime(),
            Objects.isNull(mobileFlowTicket.getValidTo())
                ? -1 : mobileFlowTicket.getValidTo().getTime(),
            companies,
            mobileFlowTicket.getDownloadedTimestamp()
        );
    }
}
