package com.solvetor.partner.data.network.model;

/**
 * Profile reply; a status other than "document" opens the main screen.
 */
public class UserResponse {
    public String status;
}
