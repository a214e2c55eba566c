package com.solvetor.partner.data.network.model;

import java.io.Serializable;

public class HistoryList implements Serializable {
    public Integer id;
    public String bookingId;
    public String status;
    public String sAddress;
    public String dAddress;
    public String scheduleAt;
    public UserResponse user;
}
