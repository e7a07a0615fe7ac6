package com.quasanex.app.huov7.model;

/**
 * One task row of DoTaskResultBean. No caller reads its fields yet.
 */
public class DoTaskItem {
}
