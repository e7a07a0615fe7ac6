/*
 * Adds a public list of launch image entries to BaseModel, read and written directly.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class LaunchAdImageNet extends BaseModel {

    public List<LaunchImageBean> data;

}
