/*
 * A plain holder for a status name, order id, status id and count, all strings.
 */
package com.evravan.jewelflowpro.models;

public class OrderStatus {
    public String name, orderId, statusId, count;
}
