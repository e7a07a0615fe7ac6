/*
 * Wraps one list of FootprintBean items, which stays null until setList stores a reference.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * 足迹数据返回实体类
 */

public class FootprintResultBean {

	private List<FootprintBean> list;

	public List<FootprintBean> getList() {
		return list;
	}

	public void setList(List<FootprintBean> list) {
		this.list = list;
	}

}
