package com.login.nativesso.model;

/**
 * A fresh ticket from the sign-in service.
 */
public class TokenResult {

    private final String ticketId;

    public TokenResult(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketId() {
        return ticketId;
    }
}
