// Stand-in for the payment SDKs (WeChat Pay, Alipay), which can't be used here: no payment is ever made.
package billing;

/**
 * Takes an order made by the server and answers whether it was paid. It never is.
 */
public final class Billing {

    private Billing() {
    }

    public static boolean pay(String order) {
        return false;
    }
}
