package com.rensaNex.view.entity;

/**
 * RxBus event: the comments of the open object changed and its comment list should be reloaded.
 */
public class CommentListReload {
}
