package com.example.test.andlang.andlangutil;

/**
 * The result of one request: success with the parsed data, empty when the reply holds no data,
 * error when the server answers with a failing code, fail when it can't be reached or read.
 */
public interface LangHttpInterface<T> {
    void success(T response);

    void empty();

    void error();

    void fail();
}
