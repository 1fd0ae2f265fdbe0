package com.example.test.andlang.widget.dialogview;

/**
 * What a ConfirmDialog's two buttons do.
 */
public interface ConfirmOKI {
    void executeOk();

    void executeCancel();
}
