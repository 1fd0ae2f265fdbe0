/*
 * Declares a serializable type with no fields, so instances carry no state.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class XunjiaBean implements Serializable {
}
