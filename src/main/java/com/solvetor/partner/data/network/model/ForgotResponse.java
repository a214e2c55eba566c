/*
 * Password reset reply; its message is shown as a toast.
 */
package com.solvetor.partner.data.network.model;

public class ForgotResponse {
    public String message;
}
