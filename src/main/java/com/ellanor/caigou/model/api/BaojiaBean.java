/*
 * Declares a serializable type with no fields or methods of its own.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class BaojiaBean implements Serializable {
}
