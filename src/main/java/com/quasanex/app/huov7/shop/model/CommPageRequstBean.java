package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * The common request body that carries only the user's token (login checks, config loads);
 * list requests extend it with their own fields.
 */
public class CommPageRequstBean extends BaseRequestBean {
}
