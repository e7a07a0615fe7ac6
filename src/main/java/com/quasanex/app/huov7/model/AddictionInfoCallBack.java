/*
 * Declares one callback per real-name verification state, so each state is handled separately.
 */
package com.quasanex.app.huov7.model;

/**
 * 识别实名认证是哪一种状态
 */

public interface AddictionInfoCallBack {
    void underage();

    void matured();

    void notVerify();

    void validationing();
}
