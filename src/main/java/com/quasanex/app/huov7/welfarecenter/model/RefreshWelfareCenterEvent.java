package com.quasanex.app.huov7.welfarecenter.model;

//福利中心刷新
public class RefreshWelfareCenterEvent {}
