package com.quasanex.app.huov7.model;

/**
 * List item for a divider row between groups of a list.
 */
public class SplitLine {
}
