package com.brimevex.dese.bean;

/**
 * Alipay app-pay result JSON; only the order number is read.
 */
public class AliResult {

    private PayResponse alipay_trade_app_pay_response;

    public PayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class PayResponse {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
