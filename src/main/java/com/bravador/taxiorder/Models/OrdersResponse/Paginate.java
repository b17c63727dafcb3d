package com.bravador.taxiorder.Models.OrdersResponse;

/**
 * Same shape as com.bravador.taxiorder.Models.Paginate.
 */
public class Paginate extends com.bravador.taxiorder.Models.Paginate {
}
