/*
 * One trip entry; Gson fills s_address into sAddress and so on.
 */
package com.solvetor.partner.data.network.model;

public class HistoryList {
    public Integer id;
    public String bookingId;
    public String sAddress;
    public String dAddress;
    public String scheduleAt;
}
