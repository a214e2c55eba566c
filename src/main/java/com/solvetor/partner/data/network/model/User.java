package com.solvetor.partner.data.network.model;

/**
 * Sign-in reply; the status picks the next screen, and the token and id are kept.
 */
public class User {
    public Integer id;
    public String status;
    public String accessToken;
}
