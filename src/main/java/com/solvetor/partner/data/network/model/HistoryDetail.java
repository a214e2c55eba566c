/*
 * Trip detail reply, holding the same fields as a list entry.
 */
package com.solvetor.partner.data.network.model;

public class HistoryDetail extends HistoryList {
}
