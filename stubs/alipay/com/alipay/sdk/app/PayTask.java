package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stands for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), which no package
 * registry serves. The real task hands the order string to the Alipay app and blocks until the
 * user has finished there; its answer is "resultStatus={code};memo={text};result={json}". This
 * stand-in reaches no Alipay and takes no money, so every payment comes back unpaid (status 4000,
 * "order payment failed"). Only a test may change the answer, for its next call, through
 * {@link #answerNextPayWith(String)}; nothing in the app calls that.
 */
public class PayTask {

    /** The stand-in's answer: the order was not paid. */
    public static final String UNPAID = "resultStatus={4000};memo={Alipay is not available in this build};result={}";

    private static volatile String nextAnswer;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the raw answer the next pay() call gives (one call; then unpaid again).
     */
    public static void answerNextPayWith(String rawResult) {
        nextAnswer = rawResult;
    }

    /**
     * Blocks like the real task would and answers in its format; unpaid unless a test set the
     * next answer.
     */
    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        // orderInfo and isShowPayLoading are ignored here, while the real PayTask pays the given
        // order and can show a loading view.
        String answer = nextAnswer;
        nextAnswer = null;
        return answer != null ? answer : UNPAID;
    }
}
