// Stand-in for RongCloud IMLib's RongIMClient (served by no registry): only the error code type
// that send callbacks take. The stand-in never fails a send, so it names no code.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
    }
}
