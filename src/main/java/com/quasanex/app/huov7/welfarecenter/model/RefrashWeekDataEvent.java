package com.quasanex.app.huov7.welfarecenter.model;

//刷新七天签到数据
public class RefrashWeekDataEvent {}
