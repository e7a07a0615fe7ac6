/*
 * Lets Luban compress a path only when it is neither null nor empty, since TextUtils.isEmpty
 * counts null as empty.
 */
package com.quasanex.app.huov7.util;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

final class ImageCompressPredicate implements CompressionPredicate {
    @Override
    public boolean apply(String path) {
        if(TextUtils.isEmpty(path)){
            return false ;

        }
        return true;
    }
}
