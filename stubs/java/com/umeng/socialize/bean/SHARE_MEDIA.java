// Stand-in for Umeng's SHARE_MEDIA (sign-in service, served by no registry): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN
}
