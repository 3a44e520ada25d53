/*
 * Bundles the phone, event, session, ticket, connection and gate records of one log entry. Each
 * constructor fills a different subset and leaves the rest null, and setters can replace phone,
 * event, session and ticket afterward. toString picks its layout from which parts are present, and
 * only the constructor that takes GateEvents fills the gate list.
 */
package com.evberel.mobileflow_plugin.object.dto.logging;

import com.evberel.mobileflow_plugin.GateEvent;

import java.util.List;
import java.util.stream.Collectors;

public class LogDto {
    private EventDto event;

    private PhoneDto phone;
    private SessionDto session;
    private ConnectionDto connection;
    private TicketDto ticket;
    private List<GateDto> gates;

    public LogDto(EventDto event, PhoneDto phone, SessionDto session, ConnectionDto connection, TicketDto ticket) {
        this.event = event;
        this.phone = phone;
        this.session = session;
        this.connection = connection;
        this.ticket = ticket;
    }

    public LogDto(PhoneDto phone, EventDto event) {
        this.event = event;
        this.phone = phone;
    }

    public LogDto(PhoneDto phone, SessionDto session) {
        this.phone = phone;
        this.ticket = ticket;
        this.session = session;
    }

    public LogDto(PhoneDto phone, SessionDto session, EventDto event) {
        this.phone = phone;
        this.event = event;
        this.session = session;
    }

    public LogDto(PhoneDto phone, SessionDto session, EventDto event, List<GateEvent> gateEvents) {
        this.phone = phone;
        this.event = event;
        this.session = session;
        // Each GateEvent becomes a GateDto in list order, so a single event with a non-numeric key
        // prefix or suffix makes this constructor throw; a null list also throws.
        gates = gateEvents.stream().map(GateDto::new).collect(Collectors.toList());
    }

    public LogDto(PhoneDto phone, TicketDto ticket) {
        this.phone = phone;
        this.ticket = ticket;
    }

    public LogDto(PhoneDto phone, TicketDto ticket, EventDto event) {
        this.phone = phone;
        this.ticket = ticket;
        this.event = event;
    }

    public LogDto(PhoneDto phone, TicketDto ticket, SessionDto session) {
        this.phone = phone;
        this.ticket = ticket;
        this.session = session;
    }

    public LogDto(PhoneDto phone, TicketDto ticket, SessionDto session, EventDto event) {
        this.phone = phone;
        this.session = session;
        this.ticket = ticket;
        this.event = event;
    }

    public LogDto() {

    }

    public ConnectionDto getConnection() {
        return connection;
    }

    public EventDto getEvent() {
        return event;
    }

    /**
     * This getter and setPassageDto both read and write the session field.
     */
    public SessionDto getPassageDto() {
        return session;
    }

    public PhoneDto getPhone() {
        return phone;
    }

    public TicketDto getTicket() {
        return ticket;
    }

    public void setEvent(EventDto event) {
        this.event = event;
    }

    public void setPassageDto(SessionDto session) {
        this.session = session;
    }

    public void setPhone(PhoneDto phone) {
        this.phone = phone;
    }

    public void setTicket(TicketDto ticket) {
        this.ticket = ticket;
    }

    @Override
    public String toString() {
        // The long form is chosen only when both ticket and session are set, e.g. a LogDto built
        // from phone and ticket alone prints only phone and event. Phone and event are
        // dereferenced in both branches, so they must be non-null or this throws
        // NullPointerException.
        if(ticket != null && session != null) {
            return "\n#LogDto:\n " + phone.toString() + "\n" + ticket.toString() + "\n" + session.toString() + "\n" + event.toString();
        }
        else {
            return "\n#LogDto:\n " + phone.toString() + "\n" + event.toString();
        }
    }
}
