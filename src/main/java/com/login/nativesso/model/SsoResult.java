package com.login.nativesso.model;

/**
 * The signed-in session: its ids and the ticket.
 */
public class SsoResult {

    private final String ssoid;
    private final String ticketId;

    public SsoResult(String ssoid, String ticketId) {
        this.ssoid = ssoid;
        this.ticketId = ticketId;
    }

    public String getSsoid() {
        return ssoid;
    }

    public String getTicketId() {
        return ticketId;
    }
}
