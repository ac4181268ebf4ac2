package com.jm.qingmishejiao.bean;

/**
 * One entry of the account-cancel list (account/cancelList). The code parses the list but reads
 * no field of its entries yet.
 */
public class CancelAccountBean {
}
