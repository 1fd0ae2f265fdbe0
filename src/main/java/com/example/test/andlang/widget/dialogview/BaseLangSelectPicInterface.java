package com.example.test.andlang.widget.dialogview;

/**
 * The two choices of a BaseLangSelectPicDialog: the album (btn1) and the camera (btn2).
 */
public interface BaseLangSelectPicInterface {
    void executeBtn1();

    void executeBtn2();
}
