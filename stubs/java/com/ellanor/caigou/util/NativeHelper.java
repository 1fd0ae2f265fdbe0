// Stand-in for the app's native library behind NativeHelper, which holds the hidden WeChat app
// id. The library is not here; this stand-in decodes nothing and gives no id (null, which the
// WeChat SDK takes as no app id), so no WeChat payment can start.
package com.ellanor.caigou.util;

public class NativeHelper {

    public static String getWXAPPID() {
        return null;
    }
}
