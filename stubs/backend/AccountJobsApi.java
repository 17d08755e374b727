package backend;

// Stand-in for the app's own server: the Alipay order that pays for an account retrieval (SDK and H5
// routes). The order is created unpaid and stays so; only a test's BackendStub.setPaid(payer,
// "retrieval:ORDERNO") marks it paid, which AccountApi's retrieval endpoints then accept.

import java.util.Arrays;

import static backend.BackendStub.on;
import static backend.Store.obj;

public final class AccountJobsApi {
    private AccountJobsApi() {
    }

    static void register() {
        for (String path : Arrays.asList("/ely/aliPay/accountRetrievalByAlipay", "/ely/aliPay/createOrderByAlipayH5")) {
            on(path, c -> {
                String no = "RT" + Store.digits(12);
                Store.misc.put("retrieval:last", no);
                return obj("orderNo", no, "orderString", "out_trade_no=" + no + "&subject=account+retrieval&total_amount=1.00");
            });
        }
        on("/ely/aliPay/queryAlipayOrder", c -> obj("payStatus", PayApi.orderPaid(c.s("orderNo")) || paid(c.s("orderNo")) ? "3" : "0"));
    }

    static boolean paid(String no) {
        for (String p : Store.paid) if (!no.isEmpty() && p.endsWith("|retrieval:" + no)) return true;
        return false;
    }

    /** The retrieval order created last (tests pay it with BackendStub.setPaid). */
    public static String lastRetrievalOrder() {
        synchronized (Store.class) {
            return Store.misc.get("retrieval:last");
        }
    }
}
