/*
 * Runs one Alipay mobile payment. The constructor stores the order's subject, body, amount and
 * trade number, and the optional setters adjust the request. pay() starts a worker thread that
 * builds the order string, signs it with a key from the config properties and hands it to the
 * Alipay SDK's PayTask. The blocking SDK result is posted back through a Handler bound to the
 * constructing thread, where handleMessage maps the result status onto one of the three
 * AliPayCallBack methods. Setters take effect only if called before pay(), because the worker
 * reads the fields when it runs.
 */
package com.alsavo.palmcity.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.Toolkit;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

public class AliPay implements Handler.Callback,Runnable {

    /**
     * Message code that marks the payment result; handleMessage ignores any other code.
     */
    private final int WHAT = 35;
    private String total_fee;//总金额
    private String subject;//商品名称
    private String body;//商品详情
    private String out_trade_no;//商品编号
    private boolean expressGateway;//设置是否使用网银直连
    private String outTime = "30";//超时时间（单位分钟）
    private String extern_token;//授权令牌
    private String return_url = "m.alipay.com";//支付结束返回的url
    private String notify_url = "http://notify.msp.hk/notify.htm";//当支付结束，服务器异步调用的url，可以自己设定
    /**
     * Created with the constructing thread's Looper, so the instance must be built on a thread
     * that has one, and results are delivered on that thread.
     */
    private Handler handler = new Handler(this);
    /**
     * Started by pay(); a Java Thread can start only once, so a second pay() on the same instance
     * throws IllegalThreadStateException.
     */
    private Thread thread = new Thread(this);
    /**
     * Stays null when the four-argument constructor is used; handleMessage checks for null, so the
     * result is then dropped without any call.
     */
    private AliPayCallBack payCallBack;

    public  AliPay(String subject,String body,String total_fee,String out_trade_no){
        this.total_fee = total_fee;
        this.subject = subject;
        this.body = body;
        this.out_trade_no = out_trade_no;
    }
    public  AliPay(String subject,String body,String total_fee,String out_trade_no,AliPayCallBack callBack){
        this.total_fee = total_fee;
        this.subject = subject;
        this.body = body;
        this.out_trade_no = out_trade_no;
        this.payCallBack = callBack;
    }


    public void setNotifyUrl(String url){
        notify_url = url;
    }
    public void setOutTime(String min){
        outTime = min;
    }
    public void setExtern_token(String token){
        extern_token = token;
    }
    public void setReturn_url(String return_url){
        this.return_url = return_url;
    }
    public void setIsUserExpressGateway(boolean isExpressGateway){
        expressGateway = isExpressGateway;
    }

    /**
     * Builds the unsigned order as key="value" pairs joined by &. Partner and seller come from the
     * config properties. A generated trade number, or a fixed default subject or body, replaces
     * any of those that is empty. extern_token and the express gateway method are added only when
     * set, while total_fee and notify_url are inserted as stored, with no default.
     */
    private String getOrderInfo() {
        String orderInfo = "partner=" + "\"" + Toolkit.getConfigProperties("DEFAULT_PARTNER") + "\"";
        orderInfo += "&seller_id=" + "\"" + Toolkit.getConfigProperties("DEFAULT_SELLER") + "\"";
        orderInfo += "&out_trade_no=" + "\"" + (TextUtils.isEmpty(out_trade_no) ? getOutTradeNo() : out_trade_no) + "\"";
        orderInfo += "&subject=" + "\"" + (TextUtils.isEmpty(subject) ? "充值金额" : subject) + "\"";
        orderInfo += "&body=" + "\"" + (TextUtils.isEmpty(body) ? "充值" : body) + "\"";
        orderInfo += "&total_fee=" + "\"" + total_fee + "\"";
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        // The timeout is sent as minutes with an "m" suffix, so the default "30" becomes
        // it_b_pay="30m".
        orderInfo += "&it_b_pay=\"" + outTime + "m\"";
        if(!TextUtils.isEmpty(extern_token)){
            orderInfo += "&extern_token=" + "\"" + extern_token + "\"";
        }
        orderInfo += "&return_url=\""+return_url+"\"";
        if (expressGateway){
            orderInfo += "&paymethod=\"expressGateway\"";
        }
        Logger.e(orderInfo);
        return orderInfo;
    }

    /**
     * Builds a fallback trade number from the time as MMddHHmmss (ten digits) plus a random int,
     * cut to 15 characters and stripped of non-digits. For example, "0312143005" + "-987654321" is
     * cut to "0312143005-9876" and then becomes "03121430059876", because the minus sign is
     * removed.
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);

        String regEx = "[^0-9]"; // 正则表达式
        Pattern p = Pattern.compile(regEx);
        return p.matcher(key).replaceAll("").trim();

    }
    /**
     * Delegates to SignUtils with the key stored under "PRIVATE" in the config properties; it
     * returns the raw signature, which run() URL-encodes afterwards.
     */
    public String sign(String content) {
        return SignUtils.sign(content, Toolkit.getConfigProperties("PRIVATE"));
    }

    /**
     * Appended after the signature in run(), so it is not part of the signed content.
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Uses the top activity from AppManger both for PayTask and for the toast, so it needs a
     * foreground activity and a thread that can show toasts.
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(AppManger.getInstance().getTopActivity());
        String version = payTask.getVersion();
        Toast.makeText(AppManger.getInstance().getTopActivity(), version, Toast.LENGTH_SHORT).show();
    }
    public void pay() {
        thread.start();
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    if(payCallBack != null){
                        payCallBack.onComplete();
                    }
                } else if (TextUtils.equals(resultStatus, "8000")) {

                    if(payCallBack != null){
                        payCallBack.onProcessing();
                    }
                } else {
                    // 其余resultStatus 代表支付失败
                    if(payCallBack != null){
                        payCallBack.onFailure();
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }
    @Override
    public void run() {
        String orderInfo = getOrderInfo();
        String sign = sign(orderInfo);
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, sign keeps its unencoded value and the payment still goes ahead
            // with it.
            e.printStackTrace();
        }

        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        // PayTask is given the activity on top of the AppManger stack, which must exist at the
        // moment this thread reaches here.
        PayTask alipay = new PayTask(AppManger.getInstance().getTopActivity());

        String result = alipay.pay(payInfo);

        Log.i("Alipay", "result = " + result);

        // The result string travels to the Handler's thread as msg.obj with code WHAT, so the
        // callbacks never run on the worker thread.
        Message msg = new Message();
        msg.what = WHAT;
        msg.obj = result;
        handler.sendMessage(msg);

    }

    /**
     * Receives the outcome on the thread that built the AliPay, with one of the three methods
     * called for each result that comes back.
     */
    public interface AliPayCallBack{
        void onComplete();

        void onFailure();

        void onProcessing();
    }
}
