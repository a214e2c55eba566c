/*
 * Document list reply; each entry's position becomes its row and its picker request code.
 */
package com.solvetor.partner.data.network.model;

import java.util.List;

public class DriverDocumentResponse {
    public List<Document> documents;

    public static class Document {
        public Integer id;
        public String name;
        /** null until uploaded. */
        public String status;
    }
}
