package com.ellanor.caigou.model;

import android.text.TextUtils;

/**
 * The result string that Alipay's PayTask.pay returns, "resultStatus={9000};result={...};memo={...}",
 * read into its parts. resultStatus 9000 is a successful payment, 8000 one still being confirmed.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Each part is key={value}; the parts are joined by ";".
        for (String part : rawResult.split("\\};")) {
            int start = part.indexOf("={");
            if (start < 0) {
                continue;
            }
            String key = part.substring(0, start).trim();
            String value = part.substring(start + 2);
            if (value.endsWith("}")) {
                value = value.substring(0, value.length() - 1);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
