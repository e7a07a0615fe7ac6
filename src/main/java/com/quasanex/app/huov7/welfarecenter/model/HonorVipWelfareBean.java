/*
 * Declares an empty public model class with no fields or methods.
 */
package com.quasanex.app.huov7.welfarecenter.model;

public class HonorVipWelfareBean {
}
