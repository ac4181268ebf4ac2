package com.jm.qingmishejiao.bean;

/**
 * One entry the server returns after the phone contacts are uploaded. The code parses the list
 * but reads no field of its entries yet.
 */
public class ContactsBean {
}
