package com.example.test.andlang.andlangutil;

/**
 * The result of an upload: the stored file's URL.
 */
public interface LangImageUpInterface {
    void success(String url);
}
