/*
 * Plain holder for two lists of strings and a page number that starts at 1.
 */
package com.quasanex.app.huov7.share.model;

import java.util.ArrayList;
import java.util.List;

public class TextAdEvent {
    public List<String> adEntityList = new ArrayList<>();
    public List<String> gameIds = new ArrayList<>();
    public int page = 1;
}
