package com.solvetor.partner.data.network.model;

public class HistoryDetail extends HistoryList {
    public String finishedAt;
    public String paymentMode;
    public String userComment;
    public Payment payment;

    public static class Payment {
        public double fixed;
        public double distance;
        public double tax;
        public double total;
    }
}
