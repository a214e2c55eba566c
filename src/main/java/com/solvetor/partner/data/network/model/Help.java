/*
 * Help reply; the number is dialled through a tel: link.
 */
package com.solvetor.partner.data.network.model;

public class Help {
    public String contactNumber;
}
