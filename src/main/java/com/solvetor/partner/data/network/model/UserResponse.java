package com.solvetor.partner.data.network.model;

import java.io.Serializable;

/** A provider's profile; also the rider of a trip. */
public class UserResponse implements Serializable {
    public String firstName;
    public String lastName;
    public String mobile;
    public String status;
    public float rating;
}
