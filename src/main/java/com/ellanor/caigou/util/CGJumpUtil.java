/*
 * Routes in-app navigation: goWhere opens a URL in WebActivity or rejects it, and goHomeActivity
 * returns to MainActivity with a tab choice.
 */
package com.ellanor.caigou.util;

import android.app.Activity;
import android.content.Intent;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.ui.web.WebActivity;

public class CGJumpUtil {
    /**
     * 专门用来处理页面跳转
     * @param adrUrl
     * @return true  代表跳转成功  false 代表跳转失败
     */
    public static boolean goWhere(Activity context, String adrUrl){
        if(BaseLangUtil.isEmpty(adrUrl)){
            return false;
        }
        String gotype = BaseLangUtil.getUrlParma(adrUrl,"gotype");
        // A missing gotype counts as 100, so a URL without one opens in WebActivity; a gotype of 5
        // or of "abc" returns false.
        if(BaseLangUtil.isEmpty(gotype)){
            gotype = "100";
        }
        if(!BaseLangUtil.isNumericStr(gotype)){
            return false;
        }
        if(Integer.parseInt(gotype) != 100){
            return false;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url",adrUrl);
        ActivityUtil.getInstance().start(context,intent);
        return true;
    }


    /**
     * 跳转首页设置tab
     */
    public static void goHomeActivity(Activity context, int goWhere){
        // Stored in MainActivity's static field before the exit, so the tab choice is already set
        // when MainActivity is reached.
        MainActivity.goWhere = goWhere;
        ActivityUtil.getInstance().exitToActivity(context,MainActivity.class);
    }

}
