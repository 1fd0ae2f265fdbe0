// Stand-in for RongCloud IMLib's MessageContent (served by no registry): the base of a message's
// content.
package io.rong.imlib.model;

public abstract class MessageContent {
}
